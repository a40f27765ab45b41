/*
 * Handles a tap on a category row in FenYuan_Activity. It makes that category current by copying
 * areaId into classId and the item's cat_no and cat_name into cityId and hospitalId, then requests
 * the unit's department list through unitHandler.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.zallelio.communityhospital.api.DepartmentApi;
import cn.zallelio.communityhospital.data.CatItem;

final class CatItemClickListener implements AdapterView.OnItemClickListener {
	final FenYuan_Activity activity;

	CatItemClickListener(FenYuan_Activity paramFenYuan_Activity) {
		this.activity = paramFenYuan_Activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt,
			long paramLong) {
		CatItem localCatItem = (CatItem) this.activity.categories.get(paramInt);
		this.activity.classId = this.activity.areaId;
		this.activity.cityId = localCatItem.getCat_no();
		this.activity.hospitalId = localCatItem.getCat_name();
		DepartmentApi.requestDepList(this.activity.activity, this.activity.unitId, this.activity.unitHandler);
		this.activity.departmentAdapter.notifyDataSetChanged();
	}
}
