/*
 * Back button handler for the hospital filter screen: a tap finishes that activity, returning to
 * the screen that opened it.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class HospitalBackClickListener implements View.OnClickListener {
final SaixuanYiyuanActivity activity;

HospitalBackClickListener(SaixuanYiyuanActivity saixuanyiyuanactivity) {
    super();
    activity = saixuanyiyuanactivity;
    
}

public final void onClick(View view) {
    activity.finish();
}
}
