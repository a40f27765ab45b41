/*
 * Click handler for the header row of a health news group that has several entries. It opens
 * WebzixunActivity with the group's first HealthItem as the "item" extra, started through the
 * HealListActivity held by the adapter.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;

import cn.zallelio.communityhospital.data.HealthItem;

final class HeaderItemClickListener implements View.OnClickListener {

	final HealListAdapter adapter;
	private final HealthItem item;
	
	HeaderItemClickListener(HealListAdapter adapter, HealthItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public final void onClick(View v) 
	{
		Intent intent = new Intent(adapter.activity.activity, WebzixunActivity.class);
		intent.putExtra("item", item);
		adapter.activity.startActivity(intent);
	}

}
