/*
 * Re-parses departments for KeshiActivity when a what-2 response arrives, filtering by the
 * activity's classId and catId, and refreshes the adapter. Other messages and empty responses are
 * ignored.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;

import cn.zallelio.communityhospital.api.DepartmentApi;
import cn.zallelio.communityhospital.until.CommonUtil;

final class KeshiHandler extends Handler {
	final KeshiActivity activity;

	KeshiHandler(KeshiActivity paramKeshiActivity) {
		this.activity = paramKeshiActivity;
	}

	public final void handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
		case 2:
			if (!CommonUtil.isEmpty((String) paramMessage.obj)) {
				// depItems is replaced rather than changed in place; KeshiAdapter reads the field
				// again on each call, so it picks up the new list.
				this.activity.depItems = DepartmentApi.parseDeps(
						(String) paramMessage.obj, this.activity.classId,
						this.activity.catId);
				this.activity.adapter.notifyDataSetChanged();
			}
			break;
		default:
			break;
		}
	}
}
