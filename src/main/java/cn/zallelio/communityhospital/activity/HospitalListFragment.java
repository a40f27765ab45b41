/*
 * Fragment that HospitalListActivity creates for each region; it sends no request of its own and
 * instead filters the activity's stored reply by its region argument.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.HospitalApi;
import cn.zallelio.communityhospital.data.HospitalItem;

import java.util.List;

/**
 * The hospitals of one region (the area_id argument), from the hospital list's reply; a tapped
 * hospital opens its branch page.
 */
public class HospitalListFragment extends Fragment {

	List<HospitalItem> hospitals;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_hospital_list, container, false);
		// The cast ties this fragment to HospitalListActivity, and hospitalResult must already
		// hold the reply when showArea adds the fragment.
		String result = ((HospitalListActivity) getActivity()).hospitalResult;
		hospitals = HospitalApi.parseHospitalsInList(result, getArguments().getString("area_id"));
		ListView list = (ListView) view.findViewById(R.id.hospital_list);
		list.setAdapter(new HospitalListAdapter(this));
		list.setOnItemClickListener(new HospitalItemClickListener(this));
		return view;
	}
}
