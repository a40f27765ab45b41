/*
 * Click action for one unit cell of ClassAdapter2, fixed to the position it was bound at.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

import cn.zallelio.communityhospital.api.DepartmentApi;

final class ClassClickListener2 implements View.OnClickListener {
	final ClassAdapter2 adapter;
	private final int position;

	ClassClickListener2(ClassAdapter2 paramClassAdapter2, int paramInt) {
		this.adapter = paramClassAdapter2;
		this.position = paramInt;
	}

	@Override
	public final void onClick(View paramView) {
		// Stores the new selection and records that unit's class_id as selectedId. It redraws the
		// unit grid to move the highlight, then requests the department list for unitId through
		// dataHandler.
		this.adapter.activity.selectedIndex = this.position;
		this.adapter.activity.selectedId = this.adapter.activity.units.get(this.position)
				.getClass_id();
		this.adapter.activity.unitAdapter.notifyDataSetChanged();
		DepartmentApi.requestDepList(this.adapter.activity.selfRef, this.adapter.activity.unitId,
				this.adapter.activity.dataHandler);
	}
}
