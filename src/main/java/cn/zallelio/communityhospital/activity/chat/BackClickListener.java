/*
 * Click listener for the title bar's back button in ChatMainActivity; a click finishes the
 * activity, closing the chat screen.
 */
package cn.zallelio.communityhospital.activity.chat;

import android.view.View;

final class BackClickListener
  implements View.OnClickListener
{
  final ChatMainActivity activity;

  BackClickListener(ChatMainActivity paramChatMainActivity)
  {
    this.activity = paramChatMainActivity;
  }

  public final void onClick(View paramView)
  {
    this.activity.finish();
  }
}
