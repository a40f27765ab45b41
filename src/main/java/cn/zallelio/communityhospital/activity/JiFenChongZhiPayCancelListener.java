/*
 * Cancel action for the dialog that JiFenChongZhiPayHandler shows when a reply is empty; choosing
 * it finishes the handler's JiFenChongZhiActivity instead of repeating the request.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.callback.ClickCallback;

final class JiFenChongZhiPayCancelListener implements ClickCallback {
    final JiFenChongZhiPayHandler handler;

    JiFenChongZhiPayCancelListener(JiFenChongZhiPayHandler h) {
	handler = h;
    }

    @Override
    public final void onFlishOnclik() {
	handler.activity.finish();
    }
}
