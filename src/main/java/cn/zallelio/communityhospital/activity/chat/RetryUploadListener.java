/*
 * Confirm callback for the retry dialog after an empty upload response; uploadImage posts the same
 * imagePath again and reopens the progress dialog.
 */
package cn.zallelio.communityhospital.activity.chat;

import cn.zallelio.communityhospital.callback.ClickCallback;

final class RetryUploadListener
  implements ClickCallback
{
  final ChatMessageHandler handler;

  RetryUploadListener(ChatMessageHandler paramChatMessageHandler)
  {
    this.handler = paramChatMessageHandler;
  }

  public final void onFlishOnclik()
  {
    this.handler.activity.uploadImage();
  }
}
