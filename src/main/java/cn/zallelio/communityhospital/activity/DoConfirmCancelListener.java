/*
 * Cancel callback of DoConfirmHandler's retry dialog that finishes DoConfirmActivity when the user
 * declines to fetch the details again.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.callback.ClickCallback;

class DoConfirmCancelListener implements ClickCallback {
	
	final DoConfirmHandler handler;
	
	DoConfirmCancelListener(DoConfirmHandler nessagehandler) {
		super();
		handler = nessagehandler;
	}
	
	public void onFlishOnclik() {
		handler.activity.finish();
	}

}
