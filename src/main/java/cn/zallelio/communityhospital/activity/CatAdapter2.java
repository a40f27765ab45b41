/*
 * Feeds FenYuanActivity's categories list into a list view, with one row per CatItem showing its
 * cat_name. Rows are recycled through a CatViewHolder2 kept as the view's tag, so findViewById
 * runs only when a row is first inflated.
 */
package cn.zallelio.communityhospital.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.CatItem;

public final class CatAdapter2 extends BaseAdapter {
	final FenYuanActivity activity;

	public CatAdapter2(FenYuanActivity paramFenYuanActivity) {
		this.activity = paramFenYuanActivity;
	}

	@Override
	public final int getCount() {
		return this.activity.categories.size();
	}

	@Override
	public final Object getItem(int paramInt) {
		// Returns the CatItem at that position; item ids are simply the positions.
		return this.activity.categories.get(paramInt);
	}

	@Override
	public final long getItemId(int paramInt) {
		return paramInt;
	}

	@Override
	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		CatViewHolder2 localCatViewHolder2;
		// A null view means there is nothing to recycle: inflate a row and cache its text view in
		// a holder tag. Otherwise the holder is read back from the tag.
		if (paramView == null) {
			paramView = LayoutInflater.from(this.activity.selfRef).inflate(R.layout.listitem_city, null);
			localCatViewHolder2 = new CatViewHolder2(this);
			localCatViewHolder2.textView = ((TextView) paramView.findViewById(R.id.tv));
			paramView.setTag(localCatViewHolder2);
		} else {
			localCatViewHolder2 = (CatViewHolder2) paramView.getTag();
		}
		CatItem localCatItem = (CatItem) this.activity.categories.get(paramInt);
		localCatViewHolder2.textView.setText(localCatItem.getCat_name());
		return paramView;
	}

	@Override
	public final boolean isEnabled(int paramInt) {
		return super.isEnabled(paramInt);
	}
}
