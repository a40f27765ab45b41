package cn.zallelio.communityhospital.activity;

import android.widget.CompoundButton;

/**
 * Every checked-state change, on or off, calls MoreActivity.access$1200; the new value is not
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
    MoreActivity.access$1200(activity);
  }

  final MoreActivity activity;
}
