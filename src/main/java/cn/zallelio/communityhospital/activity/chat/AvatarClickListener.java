/*
 * Click listener that ChatMessageAdapter attaches to each chat row's avatar image, holding a
 * reference to that adapter.
 */
package cn.zallelio.communityhospital.activity.chat;

import android.view.View;

final class AvatarClickListener
  implements View.OnClickListener
{
  final ChatMessageAdapter adapter;

  AvatarClickListener(ChatMessageAdapter paramChatMessageAdapter)
  {
    this.adapter = paramChatMessageAdapter;
  }

  public final void onClick(View paramView)
  {
  }
}
