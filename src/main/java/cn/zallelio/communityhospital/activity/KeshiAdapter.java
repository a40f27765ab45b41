/*
 * Binds KeshiActivity's depItems to a ListView; each row shows a department's name and, in a
 * second text view, its getLeft_num value. The list is read through the activity, so
 * KeshiHandler's reassignment of depItems shows after notifyDataSetChanged.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;

public final class KeshiAdapter extends BaseAdapter {
	final KeshiActivity activity;
	private LayoutInflater inflater;

	public KeshiAdapter(KeshiActivity paramKeshiActivity,
			Context paramContext) {
		this.activity = paramKeshiActivity;
		this.inflater = LayoutInflater.from(paramContext);
	}

	public final int getCount() {
		return this.activity.depItems.size();
	}

	public final Object getItem(int i) {
		return this.activity.depItems.get(i);
	}

	public final long getItemId(int i) {
		return i;
	}

	public final View getView(int i, View view, ViewGroup viewgroup) {
		// The recycled view parameter is overwritten by a fresh inflation on every call, so rows
		// are never reused.
		view = inflater.inflate(R.layout.jbjj_activity_adapteritem, null);
		TextView textview = (TextView) view.findViewById(R.id.text);
		textview.setText(activity.depItems.get(i).getDep_name());
	
		textview = (TextView) view.findViewById(R.id.maintext);
		textview.setText(activity.depItems.get(i).getLeft_num());
		return view;
	}
}
