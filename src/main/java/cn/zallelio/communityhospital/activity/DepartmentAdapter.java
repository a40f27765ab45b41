/*
 * Lists FenYuan_Activity's departments, one row per department showing its dep_name. The list is
 * read from the activity on each call, so when a handler replaces departments,
 * notifyDataSetChanged is enough to show the new list.
 */
package cn.zallelio.communityhospital.activity;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;

public final class DepartmentAdapter extends BaseAdapter {
	final FenYuan_Activity activity;

	public DepartmentAdapter(FenYuan_Activity paramFenYuan_Activity) {
		this.activity = paramFenYuan_Activity;
		// The constructor reads departments.size(), so the activity's departments list must be
		// non-null before this adapter is built.
		Log.i("111", new StringBuilder().append(paramFenYuan_Activity.departments.size())
				.toString());
		this.inflater = LayoutInflater.from(paramFenYuan_Activity.activity);
	}

	@Override
	public final int getCount() {
		Log.i("111",
				new StringBuilder().append(this.activity.departments.size()).append("aaaaaa")
						.toString());
		return this.activity.departments.size();
	}

	@Override
	public final Object getItem(int paramInt) {
		return this.activity.departments.get(paramInt);
	}

	@Override
	public final long getItemId(int paramInt) {
		return paramInt;
	}

	@Override
	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		Log.i("111", new StringBuilder().append(this.activity.departments.size())
				.append("+++++++-------------------").toString());
		// A new row is inflated on every call, and the passed-in view is not reused.
		paramView = this.inflater.inflate(R.layout.listitem_fenyuan, null);
		((TextView) paramView.findViewById(R.id.tv))
				.setText(this.activity.departments.get(paramInt).getDep_name());
		Log.i("111", new StringBuilder().append(this.activity.departments.size())
				.append("-------------------").toString());
		return paramView;
	}

	private LayoutInflater inflater;
}
