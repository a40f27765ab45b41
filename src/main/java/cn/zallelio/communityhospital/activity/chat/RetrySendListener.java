/*
 * Confirm callback for the retry dialog after an empty text-reply response; sendReply resends
 * whatever text is still in messageInput.
 */
package cn.zallelio.communityhospital.activity.chat;

import cn.zallelio.communityhospital.callback.ClickCallback;

final class RetrySendListener
  implements ClickCallback
{
  final ChatMessageHandler handler;

  RetrySendListener(ChatMessageHandler paramChatMessageHandler)
  {
    this.handler = paramChatMessageHandler;
  }

  public final void onFlishOnclik()
  {
    this.handler.activity.sendReply();
  }
}
