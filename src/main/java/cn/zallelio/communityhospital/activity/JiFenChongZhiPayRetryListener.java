/*
 * Retry action for the pay handler's failure dialog. It calls UserApi.checkPayPassword again and
 * passes the activity's payHandler as the receiver of the new reply.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.UserApi;
import cn.zallelio.communityhospital.callback.ClickCallback;

final class JiFenChongZhiPayRetryListener implements ClickCallback {
    final JiFenChongZhiPayHandler handler;

    JiFenChongZhiPayRetryListener(JiFenChongZhiPayHandler h) {
	handler = h;
    }

    @Override
    public final void onFlishOnclik() {
	UserApi.checkPayPassword(handler.activity.activity, handler.activity.payHandler);
    }
}
