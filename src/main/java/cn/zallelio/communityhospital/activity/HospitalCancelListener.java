/*
 * Cancel action for the dialog shown when the hospital list fails to load: it closes the hospital
 * filter screen instead of retrying.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.callback.ClickCallback;

final class HospitalCancelListener implements ClickCallback {
final HospitalListHandler2 handler;

HospitalCancelListener(HospitalListHandler2 hospitallisthandler2) {
    super();
    handler = hospitallisthandler2;
    
}

public final void onFlishOnclik() {
	handler.activity.finish();
}
}
