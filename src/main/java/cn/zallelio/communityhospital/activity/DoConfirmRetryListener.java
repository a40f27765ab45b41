package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.OrderApi;
import cn.zallelio.communityhospital.callback.ClickCallback;

class DoConfirmRetryListener implements ClickCallback {
	
	final DoConfirmHandler handler;
	
	DoConfirmRetryListener(DoConfirmHandler nessagehandler) {
		super();
		handler = nessagehandler;
	}
	
	/**
	 * Repeats the confirm request with the same unitId, schId and depId, answered to the same handler.
	 */
	public void onFlishOnclik() {
		OrderApi.requestConfirm(handler.activity.self,handler.activity.unitId, handler.activity.schId, handler.activity.depId, handler.activity.handler);
	}

}
