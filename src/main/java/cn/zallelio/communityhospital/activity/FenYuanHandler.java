/*
 * Processes FenYuanActivity's department-list responses on the handler's thread. Message 1 is the
 * first load: it parses units, selects the first unit's class_id as selectedId, parses that unit's
 * categories and the booking-time hint, then shows or hides the unit grid and the hint. Message 2
 * parses categories again for the current selectedId. An empty body is ignored for message 2 but
 * opens a retry-or-close dialog for message 1.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.zallelio.communityhospital.api.DepartmentApi;
import cn.zallelio.communityhospital.data.CatItem;
import cn.zallelio.communityhospital.until.StringUtils;

import java.util.ArrayList;

/**
 * Handles the class and category list responses for the hospital page.
 */
final class FenYuanHandler extends Handler {
	final FenYuanActivity activity;

	FenYuanHandler(FenYuanActivity paramFenYuanActivity) {
		this.activity = paramFenYuanActivity;
	}

	@Override
	public final void handleMessage(Message paramMessage) {
		String str;
		switch (paramMessage.what) {
		default:
			return;
		case 1:
			if (!StringUtils.isEmpty((String) paramMessage.obj)) {
				this.activity.units = DepartmentApi.parseUnits((String) paramMessage.obj);
				// Null units leave selectedId and categories unchanged. A null category result
				// becomes an empty list so categoryAdapter can count it.
				if (this.activity.units != null) {
					this.activity.selectedId = this.activity.units.get(0).getClass_id();
					this.activity.categories = DepartmentApi.parseCats((String) paramMessage.obj, this.activity.selectedId);
					if (this.activity.categories == null) this.activity.categories = new ArrayList<CatItem>();
				}
				str = DepartmentApi.parseYuyueTime((String) paramMessage.obj);
				// The hint shows the parsed booking time, or is hidden when that text is empty.
				if (!StringUtils.isEmpty(str)) {
					this.activity.hintView.setText(str);
				} else {
					this.activity.hintView.setVisibility(View.GONE);
				}
				// The unit grid is shown only with two or more units; otherwise categoryScroll is
				// hidden.
				if (this.activity.units != null && this.activity.units.size() > 1) {
					this.activity.updateUnitGrid();
					this.activity.unitAdapter.notifyDataSetChanged();
				} else {
					this.activity.categoryScroll.setVisibility(View.GONE);
				}
				this.activity.categoryAdapter.notifyDataSetChanged();
				return;
			}
			StringUtils.showDialog(this.activity.selfRef, "获取医院科室列表失败，是否重新获取", "提示", "确定", "取消",
					new RetryDeptCallback(this), new CloseCallback(this));
			return;
		case 2:
			if (!StringUtils.isEmpty((String) paramMessage.obj)) {
				this.activity.categories = DepartmentApi.parseCats((String) paramMessage.obj,
						this.activity.selectedId);
				if (this.activity.categories == null) this.activity.categories = new ArrayList<CatItem>();
				this.activity.categoryAdapter.notifyDataSetChanged();
				return;
			}
		}
	}
}
