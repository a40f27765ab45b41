/*
 * Opens KeshiActivity for a tapped category in FenYuanActivity. It passes the hospital's unit_id,
 * the selected unit's class id from selectedId, and the category's cat_no and cat_name. No request
 * is made here; the new screen starts right away.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zallelio.communityhospital.data.CatItem;

final class FenYuanCategoryClickListener implements AdapterView.OnItemClickListener {
	final FenYuanActivity activity;

	FenYuanCategoryClickListener(FenYuanActivity paramFenYuanActivity) {
		this.activity = paramFenYuanActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt,
			long paramLong) {
		Intent localIntent = new Intent(this.activity.selfRef, KeshiActivity.class);
		CatItem localCatItem = (CatItem) this.activity.categories.get(paramInt);
		localIntent.putExtra("unit_id", this.activity.unitId);
		localIntent.putExtra("class_id", this.activity.selectedId);
		localIntent.putExtra("cat_id", localCatItem.getCat_no());
		localIntent.putExtra("cat_name", localCatItem.getCat_name());
		this.activity.startActivity(localIntent);
	}
}
