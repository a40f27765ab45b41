/*
 * The second action of the dialog that CatHandler shows after an empty first response; it finishes
 * FenYuan_Activity.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.callback.ClickCallback;

final class CloseCatCallback implements ClickCallback {
	CloseCatCallback(CatHandler handler) {
		this.handler = handler;
	}
	final CatHandler handler;

	@Override
	public final void onFlishOnclik() {
		this.handler.activity.finish();
	}
}
