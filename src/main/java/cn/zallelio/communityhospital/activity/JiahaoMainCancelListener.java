/*
 * Cancel action for the schedule failure dialog of JiahaoMainScheduleHandler; choosing it finishes
 * the handler's JiahaoMainActivity.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.callback.ClickCallback;

final class JiahaoMainCancelListener implements ClickCallback {
    final JiahaoMainScheduleHandler handler;

    JiahaoMainCancelListener(JiahaoMainScheduleHandler h) {
        handler = h;
    }

    @Override
    public final void onFlishOnclik() {
       handler.activity.finish();
    }
}
