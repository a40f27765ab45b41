/*
 * Cancel callback of the consultation reload dialog. It closes the consultation screen instead of
 * retrying.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.callback.ClickCallback;

/**
 * 关闭这个Activity
 */
final class MyZixunCancelListener implements ClickCallback {
	final MyZixunHandler handler;

	MyZixunCancelListener(MyZixunHandler handler) {
		this.handler = handler;
	}

	// 关闭页面
	public void onFlishOnclik() {
		handler.activity.finish();
	}
}
