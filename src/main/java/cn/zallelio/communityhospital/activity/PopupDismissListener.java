/*
 * Calls the activity's resetFilterChecks whenever the popup it is registered on closes, including
 * the dismiss() calls made by the selection listeners.
 */
package cn.zallelio.communityhospital.activity;

import android.widget.PopupWindow;

final class PopupDismissListener
  implements PopupWindow.OnDismissListener
{
  final DoctorListChooiceBaseActivity activity;

  PopupDismissListener(DoctorListChooiceBaseActivity paramDoctorListChooiceBaseActivity)
  {
    this.activity = paramDoctorListChooiceBaseActivity;
  }

  @Override
  public final void onDismiss()
  {
    this.activity.resetFilterChecks();
  }
}
