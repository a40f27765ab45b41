/*
 * Cancel action for the pay-link failure dialog of JiFenChongZhiWechatHandler; choosing it
 * finishes the handler's JiFenChongZhiActivity.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.callback.ClickCallback;

final class JiFenChongZhiWechatCancelListener implements ClickCallback {
    final JiFenChongZhiWechatHandler handler;

    JiFenChongZhiWechatCancelListener(JiFenChongZhiWechatHandler h) {
	handler = h;
    }

    @Override
    public final void onFlishOnclik() {
	handler.activity.finish();
    }
}
