/*
 * Cancel action for the dialog shown when schedule details fail to load: it closes the schedule
 * detail screen instead of retrying.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.callback.ClickCallback;

final class ScheduleCancelListener implements ClickCallback {
final ScheduleDetailHandler handler;

ScheduleCancelListener(ScheduleDetailHandler scheduledetailhandler) {
    super();
    handler = scheduledetailhandler;
    
}

public final void onFlishOnclik() {
	handler.activity.finish();
}
}
