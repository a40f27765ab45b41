/*
 * Retry action for the failed schedule dialog: it requests the same hospital and schedule details
 * again, and the reply goes to the screen's handler to be parsed.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.ScheduleDetailApi;
import cn.zallelio.communityhospital.callback.ClickCallback;

final class ScheduleRetryListener implements ClickCallback {
final ScheduleDetailHandler handler;

ScheduleRetryListener(ScheduleDetailHandler scheduledetailhandler) {
    super();
    handler = scheduledetailhandler;
    
}

public final void onFlishOnclik() {
	ScheduleDetailApi.fetchSchDetail(handler.activity.activity, handler.activity.unitId, handler.activity.schId, handler.activity.handler);
}
}
