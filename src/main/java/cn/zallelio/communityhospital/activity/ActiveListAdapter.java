/*
 * Shows the activity's items list as list rows, each with the item's text in one text view and its
 * time in another. Count and contents are read from the activity's list on every call, so a
 * replaced or changed list appears after notifyDataSetChanged.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;

public final class ActiveListAdapter extends BaseAdapter {
	final ActiveListActivity activity;

	public ActiveListAdapter(ActiveListActivity paramActiveListActivity, Context paramContext) {
		this.activity = paramActiveListActivity;
		this.inflater = LayoutInflater.from(paramContext);
	}

	@Override
	public final int getCount() {
		return this.activity.items.size();
	}

	@Override
	public final Object getItem(int paramInt) {
		return null;
	}

	@Override
	public final long getItemId(int paramInt) {
		return paramInt;
	}

	@Override
	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		// A new row is inflated on each call and the passed-in view is not reused, so no tag or
		// holder state carries over between positions.
		paramView = this.inflater.inflate(R.layout.listitem_schtime, null);
		TextView localTextView1 = (TextView) paramView.findViewById(R.id.tv);
		TextView localTextView2 = (TextView) paramView.findViewById(R.id.tv_status);
		localTextView1.setText(this.activity.items.get(paramInt).getText());
		localTextView2.setText(this.activity.items.get(paramInt).getTime());
		return paramView;
	}

	private LayoutInflater inflater;
}
