/*
 * Lists consumption records from UserYuYueItem objects, showing order id, date, type and amount in
 * recycled item_consumption rows. The list is read live, so after setItems the caller must call
 * notifyDataSetChanged for the list to redraw.
 */
package cn.zallelio.communityhospital.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.UserYuYueItem;

import java.util.List;

public final class OrderListAdapter extends BaseAdapter{
	
	private Context context;
	private List<UserYuYueItem> items;
	
	public OrderListAdapter(Context context, List<UserYuYueItem> items) {
		this.items = items;
		this.context = context;
	}
	
	public final void setItems(List<UserYuYueItem> items) {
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
	public final View getView(int position, View view, ViewGroup parent) {
		// A recycled row is reused as is; all four fields are overwritten below, so no old values
		// remain.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_consumption, null);
		}
		
		TextView order_id = (TextView) view.findViewById(R.id.tv_dingdanhao);
		TextView item_title = (TextView) view.findViewById(R.id.tv_paytype);
		TextView item_time = (TextView) view.findViewById(R.id.tv_date);
		TextView item_money = (TextView) view.findViewById(R.id.price);

		UserYuYueItem item = items.get(position);

		order_id.setText(item.getOrder_id());
		item_time.setText(item.getDate());
		item_title.setText(item.getType());
		// Money is in hundredths and integer division drops the remainder: "12345" shows as 123元
		// and "99" as 0元. A non-numeric value throws NumberFormatException.
		item_money.setText(Integer.valueOf(item.getMoney())/100 + "元");
		
		return view;
	}
}
