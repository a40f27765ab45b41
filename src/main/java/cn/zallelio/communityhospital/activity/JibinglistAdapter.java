/*
 * Binds JibinglistActivity's diseases list to a ListView, with one bold text row per disease
 * showing getIll_name. The list is read through the activity on every call, so a replaced or
 * changed diseases list shows after notifyDataSetChanged.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;

public final class JibinglistAdapter extends BaseAdapter {
	final JibinglistActivity activity;
	private LayoutInflater inflater;

	public JibinglistAdapter(final JibinglistActivity paramJibinglistActivity, Context context) {
		this.activity = paramJibinglistActivity;
		this.inflater = LayoutInflater.from(context);
	}

	public final int getCount() {
		return this.activity.diseases.size();
	}

	public final Object getItem(int paramInt) {
		return this.activity.diseases.get(paramInt);
	}

	public final long getItemId(int paramInt) {
		return paramInt;
	}
	
	public final View getView(final int position, final View view, final ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view parameter is ignored, so no
        // row carries state over from an earlier position.
        View localView = inflater.inflate(R.layout.jiuzhenxzkeshi_list_item, null);
        TextView textView = (TextView) localView.findViewById(R.id.text);
        textView.getPaint().setFakeBoldText(true);
        
        textView.setText(activity.diseases.get(position).getIll_name());
        return localView;
    }


	@Override
	public final boolean isEnabled(int position) {
		// BaseAdapter's default getItemViewType returns 0, so unless a view type of 1 is produced,
		// every row falls through to super.isEnabled.
		if (getItemViewType(position) == 1) {
			return false;
		} else {
			return super.isEnabled(position);
		}
	}
}
