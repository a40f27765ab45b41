/*
 * Handles a tap on one area row by recording it as the selection on the hosting screen, redrawing
 * the area list and requesting a new hospital list.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

import cn.zallelio.communityhospital.api.HospitalApi;

final class AreaClickListener2 implements View.OnClickListener {
final AreaListAdapter adapter;
private final int position;

AreaClickListener2(AreaListAdapter areaListAdapter, int position) {
    super();
    adapter = areaListAdapter;
	this.position = position;
    
}

public final void onClick(View view) {
    adapter.activity.selectedIndex = position;
    adapter.activity.selectedId = adapter.activity.areas.get(position).getArea_id();
    adapter.activity.areaAdapter.notifyDataSetChanged();
    // The reply is delivered to the screen's handler rather than returned here.
    HospitalApi.requestMunityList(adapter.activity.activity, adapter.activity.handler);
}
}
