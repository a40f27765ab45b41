/*
 * Cancel action of the retry dialog that YiyuanHandler shows when the hospital list fails to load;
 * it finishes YiyuanActivity.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.callback.ClickCallback;

final class YiyuanCancelCallback implements ClickCallback {

	final YiyuanHandler yiyuanHandler;

	YiyuanCancelCallback(final YiyuanHandler yiyuanHandler) {
		super();
		this.yiyuanHandler = yiyuanHandler;
	}

	@Override
	public final void onFlishOnclik() {
		yiyuanHandler.activity.finish();
	}
}
