/*
 * Retry callback for IdentifyCodeLoadHandler's failure dialog. It calls UserApi.fetchScore with
 * the flag true, and the response returns to the same activity's sendHandler.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.UserApi;
import cn.zallelio.communityhospital.callback.ClickCallback;

//重新加载用户信息
final class IdentifyCodeRetryListener implements ClickCallback {

	final IdentifyCodeLoadHandler handler;
	IdentifyCodeRetryListener(IdentifyCodeLoadHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onFlishOnclik() {
		UserApi.fetchScore(handler.activity.activity, true, handler.activity.sendHandler);
	}

}
