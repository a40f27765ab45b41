package cn.zallelio.communityhospital.activity;

import android.widget.CompoundButton;

/**
 * Every checked-state change, on or off, calls MoreActivity.updatePushState; the new value is not
 * passed on.
 */
final class CheckChangeListener
  implements CompoundButton.OnCheckedChangeListener
{
  CheckChangeListener(MoreActivity ma)
  {
    this.activity = ma;
  }

  @Override
  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    MoreActivity.updatePushState(activity);
  }

  final MoreActivity activity;
}
