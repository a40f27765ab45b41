/*
 * Confirm callback for ChatMessageHandler's retry dialog after an empty history reply; it reloads
 * the whole list with the same flag onCreate uses.
 */
package cn.zallelio.communityhospital.activity.chat;

import cn.zallelio.communityhospital.callback.ClickCallback;

final class RetryLoadListener
  implements ClickCallback
{
  final ChatMessageHandler handler;

  RetryLoadListener(ChatMessageHandler paramChatMessageHandler)
  {
    this.handler = paramChatMessageHandler;
  }

  public final void onFlishOnclik()
  {
    this.handler.activity.loadMessages(true);
  }
}
