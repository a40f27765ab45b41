/*
 * Retry action of ZixunDocHandler's load-failure dialog. It requests the score again through
 * UserApi.fetchScore, with replies going to the activity's errorHandler.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.UserApi;
import cn.zallelio.communityhospital.callback.ClickCallback;

final class ZixunDocRetryCallback implements ClickCallback {

	final ZixunDocHandler docHandler;

	ZixunDocRetryCallback(final ZixunDocHandler handler) {
		this.docHandler = handler;
	}

	@Override
	public final void onFlishOnclik() {
		UserApi.fetchScore(this.docHandler.activity.activity, true, this.docHandler.activity.errorHandler);
	}

}
