/*
 * Lists the users in JiuZhenListActivity's userList by getTruename. The list is read through the
 * activity, so notifyDataSetChanged shows its current contents.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.User;

public final class JiuZhenListAdapter extends BaseAdapter {
	final JiuZhenListActivity activity;
	private LayoutInflater inflater;

	public JiuZhenListAdapter(
			final JiuZhenListActivity paramJiuzhenxzkeshiActivity,
			Context context) {
		this.activity = paramJiuzhenxzkeshiActivity;
		this.inflater = LayoutInflater.from(context);
	}

	public final int getCount() {
		return this.activity.userList.size();
	}

	public final Object getItem(int paramInt) {
		return this.activity.userList.get(paramInt);
	}

	public final long getItemId(int paramInt) {
		return paramInt;
	}

	public final View getView(final int paramInt, View paramView,
			final ViewGroup paramViewGroup) {
		// A recycled row is reused, and a new one is inflated only when the ListView offers none.
		// Inflating with the parent and false applies the parent's layout params without attaching
		// the row.
		if (paramView == null) {
			paramView = this.inflater.inflate(R.layout.jiuzhenxzkeshi_list_item,
					paramViewGroup, false);
		}
		((TextView) paramView.findViewById(R.id.text))
				.setText(((User) this.activity.userList
						.get(paramInt)).getTruename());
		return paramView;
	}
}
