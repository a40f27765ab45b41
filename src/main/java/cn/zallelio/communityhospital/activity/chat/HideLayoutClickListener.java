/*
 * Click listener set on detailLayout in ChatMainActivity; a click hides the doctor panel
 * popupLayout by setting it to GONE, which takes it out of the layout.
 */
package cn.zallelio.communityhospital.activity.chat;

import android.view.View;

final class HideLayoutClickListener
  implements View.OnClickListener
{
  final ChatMainActivity activity;

  HideLayoutClickListener(ChatMainActivity paramChatMainActivity)
  {
    this.activity = paramChatMainActivity;
  }

  public final void onClick(View paramView)
  {
    this.activity.popupLayout.setVisibility(View.GONE);
  }
}
