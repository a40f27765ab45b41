/*
 * Shows one row for each entry of the fragment's hospitals list, with only the unit name. Rows are
 * reused through a HospitalViewHolder2 kept in each row's tag.
 */
package cn.zallelio.communityhospital.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.HospitalItem;

//实现适配器
public final class HospitalListAdapter extends BaseAdapter {

	final HospitalListFragment fragment;
	
	public HospitalListAdapter(HospitalListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final int getCount() {
		return fragment.hospitals.size();	//医院大小，
	}

	@Override
	public final Object getItem(int position) {
		return fragment.hospitals.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * 配置医院适配器的布局视图
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		HospitalViewHolder2 holder = null;
		// A new row is inflated against the parent without being attached, gets its holder once
		// and stores it as the tag. A recycled row takes the holder back from the tag and skips
		// findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.whhoelistitem, parent, false);//解析布局
			holder = new HospitalViewHolder2(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.wzljname);
			
			convertView.setTag(holder);
		} else {
			holder = (HospitalViewHolder2) convertView.getTag();//获取对象
		}
		
		// The cast assumes every entry in hospitals is a HospitalItem.
		HospitalItem item = (HospitalItem) fragment.hospitals.get(position);
		holder.nameView.setText(item.getUnit_name());//设置名字
		
		return convertView;
	}
	
}
