/*
 * Lists chat messages in two bubble layouts chosen by item type. A message shows as text, or, when
 * classv is "2", as an image loaded with its text as the URI; tapping that image opens it full
 * screen through InfoItemImageClickListener. getView inflates a fresh row on every call, so no row
 * state carries over. The list is read live, so after setItems the caller must call
 * notifyDataSetChanged for the list to redraw.
 */
package cn.zallelio.communityhospital.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.InfoItem;

import java.util.List;

public final class InfoItemAdapter extends BaseAdapter {

	Context context;
	private List<InfoItem> items;

	public InfoItemAdapter(Context context, List<InfoItem> items) {
		this.items = items;
		this.context = context;
	}
	
	public final void setItems(List<InfoItem> items) {
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	/**
	 * Returns null and 0 for every position, so getItem and item ids carry no data.
	 */
	@Override
	public final Object getItem(int id) {
		return null;
	}

	@Override
	public final long getItemId(int id) {
		return 0;
	}

	@Override
	public final int getViewTypeCount() {
        return 2;  
    }

	/**
	 * Type "2" maps to view type 0, drawn with item_duihuamy; any other type maps to 1,
	 * item_duihuaother. Values must stay within 0 to getViewTypeCount()-1.
	 */
	@Override
	public final int getItemViewType(int position) { 
		return items.get(position).getType().equals("2")?0:1;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		// The recycled view is ignored and a new one inflated each time, so the text view hidden
		// in image rows never leaks into text rows.
		if (getItemViewType(position) == 0) {
			view = LayoutInflater.from(context).inflate(R.layout.item_duihuamy, null);
		} else {
			view = LayoutInflater.from(context).inflate(R.layout.item_duihuaother, null);
		}

		TextView textview = (TextView) view.findViewById(R.id.infoText);
		TextView textview_time = (TextView) view.findViewById(R.id.infoTime);

		InfoItem item = items.get(position);
		// Image message: the text field holds the image URI, and the text view is hidden in its
		// favour.
		if(item!=null&&item.getClassv()!=null&&item.getClassv().equals("2")){
			ImageView imageview = (ImageView) view.findViewById(R.id.infoImage);
			textview.setVisibility(View.GONE);
			imageview.setVisibility(View.VISIBLE);
			DoctorApplication.imageLoader.displayImage(item.getText(), imageview);
			imageview.setOnClickListener(new InfoItemImageClickListener(this, item));
		}else{
			textview.setText(item.getText());
		}
		textview_time.setText(item.getTime());
		return view;
	}
}
