/*
 * Opens FenYuanActivity for the tapped hospital and passes its unit_id, class_id and unit_name as
 * extras.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zallelio.communityhospital.data.HospitalItem;

//创建点击监听器
final class HospitalItemClickListener implements AdapterView.OnItemClickListener {

	final HospitalListFragment fragment;
	HospitalItemClickListener(HospitalListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(fragment.getActivity(), FenYuanActivity.class);
		//取出点击位置的医院
		HospitalItem item = (HospitalItem) fragment.hospitals.get(position);

		intent.putExtra("unit_id", item.getUnit_id());
		intent.putExtra("class_id", item.getClass_id());
		intent.putExtra("unit_name", item.getUnit_name());
		
		fragment.startActivity(intent);//开始
	}
}
