/*
 * Returns the tapped hospital to the screen that opened the hospital filter: the unit id and name
 * go back under result code 3, and the filter screen then finishes.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.zallelio.communityhospital.data.HospitalItem;

final class HospitalItemClickListener2 implements AdapterView.OnItemClickListener {
final SaixuanYiyuanActivity activity;

HospitalItemClickListener2(SaixuanYiyuanActivity saixuanyiyuanactivity) {
    super();
    activity = saixuanyiyuanactivity;
}

public final void onItemClick(AdapterView<?> parent, View view,
		int position, long id)
{

	// The intent only carries the result; no activity is started from it.
	Intent intent = new Intent(activity, SaixuanActivity.class);
	HospitalItem item = (HospitalItem)activity.hospitals.get(position);
	Bundle bundle = new Bundle();
	intent.putExtra("unit_id", item.getUnit_id());
	intent.putExtra("unit_name", item.getUnit_name());
	activity.setResult(3, intent);
	activity.finish();
}
}
