/*
 * Re-requests the user's score through UserApi.fetchScore after a failed load, and sends the reply
 * to the activity's infoHandler.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.UserApi;
import cn.zallelio.communityhospital.callback.ClickCallback;

class ReloadListener implements ClickCallback {

	final PayHandler handler;

	ReloadListener(PayHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onFlishOnclik() {
		UserApi.fetchScore(handler.activity.self, true,
				handler.activity.infoHandler);
	}

}
