/*
 * Lists the schedule detail screen's time slots, showing each slot's begin time and number in its
 * own row.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;

public final class ScheduleListAdapter extends BaseAdapter {
final SchDetlActivity activity;
private LayoutInflater inflater;

public ScheduleListAdapter(SchDetlActivity schdetlactivity, Context context) {
    super();
    activity = schdetlactivity;
    inflater = LayoutInflater.from(context);
}

public final int getCount() {
    // Reads the screen's list on each call, so the handler can swap in a whole new list and then
    // call notifyDataSetChanged.
    return activity.schedules.size();
}

public final Object getItem(int position) {
    return activity.schedules.get(position);
}

public final long getItemId(int position) {

    return position;
}

public final View getView(int position, View convertView, ViewGroup parent) {
    // convertView is ignored and a new row is inflated for every position, so no view state
    // carries over between rows.
    View sieveItemView = inflater.inflate(R.layout.sch_detl_item, null);
    TextView time = (TextView) sieveItemView.findViewById(R.id.textView1);
    TextView number = (TextView) sieveItemView.findViewById(R.id.textView2);
    
    time.setText((activity.schedules.get(position)).getBegin_time());
    number.setText((activity.schedules.get(position)).getNum());
    return sieveItemView;
}
}
