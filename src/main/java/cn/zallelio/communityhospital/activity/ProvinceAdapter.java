/*
 * Lists the activity's provinces by area name and highlights one selected row. The list is read
 * through the activity on each call, so a newly parsed provinces list appears after
 * notifyDataSetChanged. setSelectedPosition moves the highlight and redraws.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.ProvinceCityItem;

/**
 * 省份列表适配器
 */
public class ProvinceAdapter extends BaseAdapter {

	/**
	 * Starts at 0, so the first province is highlighted before any tap, matching the cities that
	 * ProvinceCityHandler loads from the first province.
	 */
	private int selectedPosition = 0;
	private LayoutInflater inflater;
	final ProvinceCityActivity activity;

	public ProvinceAdapter(ProvinceCityActivity activity, Context context) {
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return activity.provinces.size();
	}

	public Object getItem(int position) {
		return getItemAt(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * 获取列表条目内容
	 */
	private ProvinceCityItem getItemAt(int position) {
		return (ProvinceCityItem) activity.provinces.get(position);
	}

	/**
	 * 设置当前选中的省份
	 */
	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public boolean isEnabled(int position) {
		// Rows of view type 1 are disabled; this class does not override getItemViewType, whose
		// BaseAdapter default is 0, so here every row stays enabled.
		int type = getItemViewType(position);
		return type == 1 ? false : super.isEnabled(position);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated fresh each time, so the background set below never carries over from
		// another row.
		View view = inflater.inflate(R.layout.city_item, parent, false);

		TextView provinceName = (TextView) view
				.findViewById(R.id.tv_city_province);
		provinceName.setText(getItemAt(position).getArea_name());

		// Only the selected row gets city_bg_selected; every other row is set to city_bg.
		if (position == selectedPosition) {
			view.setBackgroundColor(activity.getResources().getColor(
					R.color.city_bg_selected));
		} else {
			view.setBackgroundColor(activity.getResources().getColor(
					R.color.city_bg));
		}
		return view;
	}
}
