package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.HospitalApi;
import cn.zallelio.communityhospital.callback.ClickCallback;

final class YiyuanRetryCallback implements ClickCallback {

	final YiyuanHandler yiyuanHandler;

	YiyuanRetryCallback(final YiyuanHandler yiyuanHandler) {
		this.yiyuanHandler = yiyuanHandler;
	}

	@Override
	public final void onFlishOnclik() {
		// Retries by requesting the regions and their hospitals again; the result goes to the
		// activity's handler.
		HospitalApi.requestMunityListWithDialog(this.yiyuanHandler.activity.activity, true, this.yiyuanHandler.activity.handler);
	}
}
