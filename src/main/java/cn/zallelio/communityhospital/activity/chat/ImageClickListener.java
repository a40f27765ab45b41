/*
 * Click listener that ChatMessageAdapter attaches to the image view of server-image rows (class
 * "2"), holding a reference to that adapter.
 */
package cn.zallelio.communityhospital.activity.chat;

import android.view.View;

final class ImageClickListener
  implements View.OnClickListener
{
  final ChatMessageAdapter adapter;

  ImageClickListener(ChatMessageAdapter paramChatMessageAdapter)
  {
    this.adapter = paramChatMessageAdapter;
  }

  public final void onClick(View paramView)
  {
  }
}
