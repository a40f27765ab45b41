/*
 * Retry callback of the consultation dialog. It issues the list request again with the activity's
 * context and handler, so the reply arrives at the activity's handler field.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.ZixunApi;
import cn.zallelio.communityhospital.callback.ClickCallback;

/**
 * 重新加载咨询列表
 */
final class MyZixunReloadListener implements ClickCallback {
	final MyZixunHandler handler;

	MyZixunReloadListener(MyZixunHandler handler) {
		this.handler = handler;
	}

	// 重新加载
	public void onFlishOnclik() {
		ZixunApi.requestZixunList(handler.activity.activity, handler.activity.handler);
	}
}
