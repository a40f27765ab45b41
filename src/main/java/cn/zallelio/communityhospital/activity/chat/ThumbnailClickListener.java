/*
 * Click listener that ChatMessageAdapter attaches to the image view of locally decoded rows (class
 * "11"), holding a reference to that adapter.
 */
package cn.zallelio.communityhospital.activity.chat;

import android.view.View;

final class ThumbnailClickListener
  implements View.OnClickListener
{
  final ChatMessageAdapter adapter;

  ThumbnailClickListener(ChatMessageAdapter paramChatMessageAdapter)
  {
    this.adapter = paramChatMessageAdapter;
  }

  public final void onClick(View paramView)
  {
  }
}
