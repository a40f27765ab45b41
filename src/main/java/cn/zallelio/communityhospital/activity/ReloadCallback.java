/*
 * Reload action of KeshifenleiHandler's failure dialog. It requests the department list again with
 * the activity's catId and catNo and sends the reply to the same activity handler.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.NavApi;
import cn.zallelio.communityhospital.callback.ClickCallback;

/**
 * 重新加载
 * 
 */
final class ReloadCallback implements ClickCallback {
	final KeshifenleiHandler handler;

	ReloadCallback(KeshifenleiHandler handler) {
		this.handler = handler;
	}

	public final void onFlishOnclik() {
		NavApi.requestDepList(this.handler.activity.activity,
				this.handler.activity.catId, this.handler.activity.catNo,
				this.handler.activity.handler);
	}
}
