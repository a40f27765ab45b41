/*
 * Adapter that shows each string of XiangQingActivity.stepList as one item_yuyue_steplist row. It
 * reads the activity's list on every call.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;

public final class XiangQingAdapter extends BaseAdapter {

	final XiangQingActivity activity;
	private LayoutInflater inflater;

	public XiangQingAdapter(final XiangQingActivity act, Context context) {
		super();
		activity = act;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount() {
		return activity.stepList.size();
	}

	@Override
	public final Object getItem(int i) {
		return activity.stepList.get(i);
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewGroup) {
		// A fresh row is inflated on every call and the passed view is never reused, so each bind
		// pays a full inflate.
		View item = inflater.inflate(R.layout.item_yuyue_steplist, null);

		TextView dateTimeTxtView = (TextView) item
				.findViewById(R.id.step_text_view);
		dateTimeTxtView.setText(activity.stepList.get(i));

		return item;
	}

	@Override
	public final boolean isEnabled(int position) {
		// Rows of view type 1 are disabled, and all others defer to BaseAdapter. No view-type
		// override appears in this class, so BaseAdapter's default of 0 applies and each row takes
		// the super result.
		return (getItemViewType(position) == 1) ? false : super
				.isEnabled(position);
	}
}
