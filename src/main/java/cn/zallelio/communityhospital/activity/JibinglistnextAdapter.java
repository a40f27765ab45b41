/*
 * Binds JibinglistnextActivity's diseaseItems to a ListView. Each row shows the item's name in
 * bold text and its category name in a second text view. The list is read through the activity on
 * each call, so changes show after notifyDataSetChanged.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;

public final class JibinglistnextAdapter extends BaseAdapter {
	final JibinglistnextActivity activity;
	private LayoutInflater inflater;

	public JibinglistnextAdapter(final JibinglistnextActivity paramJibinglistnextActivity, Context context) {
		this.activity = paramJibinglistnextActivity;
		this.inflater = LayoutInflater.from(context);
	}

	public final int getCount() {
		return this.activity.diseaseItems.size();
	}

	public final Object getItem(int paramInt) {
		return this.activity.diseaseItems.get(paramInt);
	}

	public final long getItemId(int paramInt) {
		return paramInt;
	}
	
	public final View getView(final int position, final View view, final ViewGroup viewGroup) {
        // A fresh row is inflated for each position and the recycled view is ignored, so both text
        // views are always set from the current item.
        View localView = inflater.inflate(R.layout.jbjj_activity_adapteritem, null);
        TextView textView = (TextView) localView.findViewById(R.id.text);
        textView.getPaint().setFakeBoldText(true);
        
        TextView typeText = (TextView) localView.findViewById(R.id.maintext);
        
        textView.setText(activity.diseaseItems.get(position).getIll_name());
        // The maintext view holds the category name, next to the illness name in text.
        typeText.setText(activity.diseaseItems.get(position).getCat_name());
        return localView;
    }


	@Override
	public final boolean isEnabled(int position) {
		// With BaseAdapter's default view type of 0, every row takes the super.isEnabled result.
		if (getItemViewType(position) == 1) {
			return false;
		} else {
			return super.isEnabled(position);
		}
	}
}
