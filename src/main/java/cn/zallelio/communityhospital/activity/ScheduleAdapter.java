/*
 * Lists DocDetalActivity's scheduleItems, one row per item showing its date and y_tips text, with
 * a y_state of "0" drawn in red. Rows read the activity's list directly, so it must be updated
 * before the adapter is notified.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;

public final class ScheduleAdapter extends BaseAdapter {
	final DocDetalActivity activity;
	private LayoutInflater inflater;

	public ScheduleAdapter(DocDetalActivity activity, Context context) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
	}
	
	public final int getCount() {
		return activity.scheduleItems.size();
	}

	public final Object getItem(int position) {
		return activity.scheduleItems.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	// 绘制Item的函数
	public final View getView(int position, View convertView, ViewGroup parent) {

		// A fresh view is inflated on every call and convertView is not reused, so a row never
		// carries another item's color or text.
		convertView = inflater.inflate(R.layout.docschedule_list_item, null);

		TextView date = (TextView) convertView.findViewById(R.id.sch_date);
		date.setText(activity.scheduleItems.get(position).getDate());
		TextView nameAndNum = (TextView) convertView.findViewById(R.id.sch_name);
		
		//if yState exists and 'false'
		if (null != activity.scheduleItems.get(position).getY_state() &&
				activity.scheduleItems.get(position).getY_state().equals("0")){
			
			//set text color to red
			nameAndNum.setTextColor(activity.getResources().getColor(R.color.red));
		}
		nameAndNum.setText(activity.scheduleItems.get(position).getY_tips());

		return convertView;
	}
	
	/**
	 * BaseAdapter's getItemViewType returns 0 for every position and is not overridden here, so
	 * enablement follows the base class.
	 */
	public final boolean isEnabled(int position){
		return getItemViewType(position)==1 ? false : super.isEnabled(position);
	}
}
