/*
 * Click action for one unit cell of ClassGridAdapter, fixed to the position it was bound at.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

import cn.zallelio.communityhospital.api.DepartmentApi;

final class ClassGridClickListener implements View.OnClickListener {
	final ClassGridAdapter adapter;
	private final int position;

	ClassGridClickListener(ClassGridAdapter paramClassGridAdapter, int paramInt) {
		this.adapter = paramClassGridAdapter;
		this.position = paramInt;
	}

	@Override
	public final void onClick(View paramView) {
		// The selection moves to this cell and areaId becomes the unit's class_id, then all three
		// adapters refresh. The request result goes to departmentHandler, which parses with
		// classId and cityId, not areaId.
		this.adapter.activity.selectedIndex = this.position;
		this.adapter.activity.areaId = this.adapter.activity.units.get(this.position)
				.getClass_id();
		this.adapter.activity.unitAdapter.notifyDataSetChanged();
		this.adapter.activity.categoryAdapter.notifyDataSetChanged();
		this.adapter.activity.departmentAdapter.notifyDataSetChanged();
		DepartmentApi.requestDepList(this.adapter.activity.activity, this.adapter.activity.unitId,
				this.adapter.activity.departmentHandler);
	}
}
