/*
 * Finishes the province/city activity held by the handler; ProvinceCityHandler passes it as the
 * second callback of its retry dialog.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.callback.ClickCallback;

class CancelFinishListener implements ClickCallback {

	final ProvinceCityHandler handler;

	CancelFinishListener(ProvinceCityHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onFlishOnclik() {
		handler.activity.finish();
	}

}
