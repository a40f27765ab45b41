/*
 * Selects a category. It stores the clicked index and its cat_no as the activity's position and
 * title, and redraws the grid so the highlight moves. It then requests the department list for the
 * activity's unitId, and the reply goes to the activity's handler.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

import cn.zallelio.communityhospital.api.DepartmentApi;

/**
 * 点击事件-分类
 * 
 */
final class CategoryClickListener implements View.OnClickListener {
    final CategoryAdapter adapter;
	private final int position;

	CategoryClickListener(CategoryAdapter paramInt, int position) {
	    this.adapter = paramInt;
		this.position = position;
	}

	public final void onClick(View paramAnonymousView) {
		this.adapter.activity.position = this.position;
		// title is also read by KeshiImageHandler to build image view tags.
		this.adapter.activity.title = this.adapter.activity.catItems.get(position).getCat_no();
		this.adapter.activity.categoryAdapter.notifyDataSetChanged();
		DepartmentApi.requestDepList(this.adapter.activity.activity,this.adapter.activity.unitId, this.adapter.activity.handler);
	}
}
