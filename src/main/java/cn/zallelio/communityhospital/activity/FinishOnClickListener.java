/*
 * Dialog callback used alongside DoctorInfoRetryListener: finishes the ZixunDocActivity reached
 * through its DoctorInfoHandler2.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.callback.ClickCallback;

final class FinishOnClickListener implements ClickCallback {
	final DoctorInfoHandler2 handler;

	FinishOnClickListener(DoctorInfoHandler2 handler) {
		this.handler = handler;
	}

	@Override
	public final void onFlishOnclik() {
		handler.activity.finish();
	}
}
