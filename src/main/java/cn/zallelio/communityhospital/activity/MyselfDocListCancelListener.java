/*
 * Cancel callback of the private doctor list's reload dialog. It closes the list screen rather
 * than retrying the request.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.callback.ClickCallback;

/**
 * 关闭这个Activity
 */
final class MyselfDocListCancelListener implements ClickCallback {
	final MyselfDocListHandler handler;

	MyselfDocListCancelListener(MyselfDocListHandler handler) {
		this.handler = handler;
	}

	// 关闭页面
	public void onFlishOnclik() {
		handler.activity.finish();
	}
}
