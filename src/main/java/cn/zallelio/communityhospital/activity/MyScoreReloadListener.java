/*
 * Reload dialog callback that re-requests the score with flag true. The reply goes to the
 * activity's handler field, not directly to the handler this listener holds.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.UserApi;
import cn.zallelio.communityhospital.callback.ClickCallback;

/**
 * 重新加载积分数据
 */
final class MyScoreReloadListener implements ClickCallback {
	final MyScoreHandler handler;

	MyScoreReloadListener(MyScoreHandler handler) {
		this.handler = handler;
	}

	// 重新加载
	public void onFlishOnclik() {
		UserApi.fetchScore(handler.activity.self, true, handler.activity.handler);
	}
}
