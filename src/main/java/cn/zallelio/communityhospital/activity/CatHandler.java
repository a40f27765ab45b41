/*
 * Takes the server's department-list responses for FenYuan_Activity on the handler's thread and
 * writes the parsed units, categories and ids into the activity's fields, which the adapters then
 * read. Message 1 is the first load: it parses the units, takes the first unit's class_id as
 * areaId and parses that area's categories. Both message 1 and message 2 then make the first
 * category current, store its cat_no and cat_name in cityId and hospitalId, and request the unit's
 * department list through unitHandler.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import cn.zallelio.communityhospital.api.DepartmentApi;
import cn.zallelio.communityhospital.data.CatItem;
import cn.zallelio.communityhospital.until.StringUtils;

import java.util.ArrayList;

/**
 * Handles the class and category list responses; selects the first category
 * and requests its departments.
 */
final class CatHandler extends Handler {
	final FenYuan_Activity activity;

	CatHandler(FenYuan_Activity paramFenYuan_Activity) {
		this.activity = paramFenYuan_Activity;
	}

	@Override
	public final void handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
		default:
			return;
		case 1:
			// An empty body falls to the else branch, which shows a dialog offering to retry or to
			// close the screen.
			if (!StringUtils.isEmpty((String) paramMessage.obj)) {
				this.activity.units = DepartmentApi.parseUnits((String) paramMessage.obj);
				// Stops with a toast if parsing gave no units or the first unit has no class id;
				// no other field is updated then.
				if ((this.activity.units == null) || (this.activity.units.get(0).getClass_id() == null)) {
					Toast.makeText(this.activity.activity, "该医院没有科室信息", 3000).show();
					return;
				}
				this.activity.areaId = this.activity.units.get(0).getClass_id();
				// Categories are filtered by the first unit's areaId. A null result becomes an
				// empty list so the size checks and the adapters below can read it.
				this.activity.categories = DepartmentApi.parseCats((String) paramMessage.obj, this.activity.areaId);
				if (this.activity.categories == null) this.activity.categories = new ArrayList<CatItem>();
				DepartmentApi.parseYuyueTime((String) paramMessage.obj);
				// The unit grid is laid out, and all three adapters refreshed, only when there are
				// two or more units; with one unit, scrollView is hidden instead.
				if (this.activity.units.size() > 1) {
					this.activity.setupGridLayout();
					this.activity.unitAdapter.notifyDataSetChanged();
					this.activity.categoryAdapter.notifyDataSetChanged();
					this.activity.departmentAdapter.notifyDataSetChanged();
				} else {
					this.activity.scrollView.setVisibility(View.GONE);
				}
				// The first category becomes the selection: classId copies areaId, cityId takes
				// cat_no and hospitalId takes cat_name. DepartmentHandler later parses departments
				// with classId and cityId.
				if (this.activity.categories.size() > 0) {
					CatItem localCatItem2 = this.activity.categories.get(0);
					this.activity.classId = this.activity.areaId;
					this.activity.cityId = localCatItem2.getCat_no();
					this.activity.hospitalId = localCatItem2.getCat_name();
					DepartmentApi.requestDepList(this.activity.activity, this.activity.unitId, this.activity.unitHandler);
					this.activity.categoryAdapter.notifyDataSetChanged();
					this.activity.departmentAdapter.notifyDataSetChanged();
					return;
				}
				return;
			} else {
				StringUtils.showDialog(this.activity.activity, "获取医院科室列表失败，是否重新获取", "提示", "确定",
						"取消", new RetryCatCallback(this), new CloseCatCallback(this));
				return;
			}
		case 2:
			if (!StringUtils.isEmpty((String) paramMessage.obj)) {
				this.activity.categories =
						DepartmentApi.parseCats((String) paramMessage.obj, this.activity.areaId);
				if (this.activity.categories == null) this.activity.categories = new ArrayList<CatItem>();
				this.activity.categoryAdapter.notifyDataSetChanged();
				this.activity.departmentAdapter.notifyDataSetChanged();
			}
			// This runs even when the body was empty, and then reuses the categories already held.
			if (this.activity.categories.size() > 0) {
				CatItem localCatItem1 = this.activity.categories.get(0);
				this.activity.classId = this.activity.areaId;
				this.activity.cityId = localCatItem1.getCat_no();
				this.activity.hospitalId = localCatItem1.getCat_name();
				DepartmentApi.requestDepList(this.activity.activity, this.activity.unitId, this.activity.unitHandler);
				this.activity.categoryAdapter.notifyDataSetChanged();
				this.activity.departmentAdapter.notifyDataSetChanged();
				return;
			}
		}
	}
}
