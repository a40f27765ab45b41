/*
 * Retry callback for PointsRechargeHandler's dialog. It calls UserApi.fetchScore with the flag
 * true and sends the response to the activity's rechargeHandler.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.UserApi;
import cn.zallelio.communityhospital.callback.ClickCallback;

final class RetryPointsRechargeListener implements ClickCallback {

	final PointsRechargeHandler handler;
	RetryPointsRechargeListener(PointsRechargeHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onFlishOnclik() {
		UserApi.fetchScore(handler.activity.activity, true, handler.activity.rechargeHandler);
	}

}
