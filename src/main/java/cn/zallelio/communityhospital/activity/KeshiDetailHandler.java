/*
 * Main-thread receiver for Keshi_Activity's loads. A what of 1 carries the full response:
 * categories are parsed for the activity title, and departments are parsed with the current sort
 * and filter keys. Then updateViews runs and both adapters refresh. An empty response instead
 * shows a retry dialog wired to RetryLoadListener and CancelLoadListener. A what of 2 re-parses
 * only the departments and refreshes the list adapter.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;

import cn.zallelio.communityhospital.api.DepartmentApi;
import cn.zallelio.communityhospital.data.CatItem;
import cn.zallelio.communityhospital.until.CommonUtil;

import java.util.ArrayList;

final class KeshiDetailHandler extends Handler {
	final Keshi_Activity activity;

	KeshiDetailHandler(Keshi_Activity paramKeshi_Activity) {
		this.activity = paramKeshi_Activity;
	}

	public final void handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
		case 1:
			if (!CommonUtil.isEmpty((String) paramMessage.obj)) {
				this.activity.catItems = DepartmentApi
						.parseCats((String) paramMessage.obj,
								this.activity.title);
				// A null parse result becomes an empty list, so later readers of catItems see an
				// empty list rather than null.
				if (this.activity.catItems == null) this.activity.catItems = new ArrayList<CatItem>();
				this.activity.depItems = DepartmentApi.parseDeps(
						(String) paramMessage.obj, this.activity.sortKey,
						this.activity.filterKey);
				// updateViews runs before the adapters are notified, so it sees the newly parsed
				// catItems and depItems.
				this.activity.updateViews();
				this.activity.categoryAdapter.notifyDataSetChanged();
				this.activity.listAdapter.notifyDataSetChanged();
				break;
			}
			CommonUtil.showConfirmDialog(this.activity.activity, "获取医院列表失败，是否重新获取",
					"提示", "确定", "取消",
					new RetryLoadListener(this),
					new CancelLoadListener(this));
			break;
		case 2:
			// An empty what-2 response is dropped silently, and the current department list stays
			// on screen.
			if (!CommonUtil.isEmpty((String) paramMessage.obj)) {
				this.activity.depItems = DepartmentApi.parseDeps(
						(String) paramMessage.obj, this.activity.sortKey,
						this.activity.filterKey);
				this.activity.listAdapter.notifyDataSetChanged();
			}
			break;
		default:
			break;
		}
	}
}
