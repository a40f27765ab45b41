/*
 * Handles a tap on one area row: it stores the row position and that area's id on YiyuanActivity,
 * redraws the area list so the highlight moves, then requests the hospital list with replies going
 * to the activity's handler.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

import cn.zallelio.communityhospital.api.HospitalApi;

final class AreaClickListener3 implements View.OnClickListener {

	final AreaListAdapter2 adapter;

	private final int position;

	AreaClickListener3(final AreaListAdapter2 areaListAdapter2, final int i) {
		this.adapter = areaListAdapter2;
		this.position = i;
	}

	@Override
	public final void onClick(View view) {
		// areaIndex drives the highlight in AreaListAdapter2, and areaId is what YiyuanHandler
		// uses for message 2, so both are set before the redraw and the request.
		adapter.activity.areaIndex = position;
		adapter.activity.areaId = (adapter.activity.areas.get(position))
				.getArea_id();
		adapter.activity.areaAdapter.notifyDataSetChanged();

		HospitalApi.requestMunityList(adapter.activity.activity,
				adapter.activity.handler);
	}
}
