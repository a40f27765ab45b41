/*
 * Lists the doctors for a unit and department passed in the intent, with pull-to-refresh enabled
 * and load-more disabled. DoctorListRefreshListener3 and DoctorListHandler3 are both given this
 * activity, and stopLoading ends the list's refresh and load-more states together. A refresh
 * starts as soon as the screen is created.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.DoctorItem;
import cn.zallelio.communityhospital.listview.NyListView;

import java.util.ArrayList;
import java.util.List;

public class SaixuanDoctorListActivity extends BaseActivity {
	SaixuanDoctorListActivity activity;
	NyListView doctorList;
	List<DoctorItem> doctors;
	DoctorListAdapter2 adapter;
	int page = 1;
	String unitId = "";
	TextView emptyView;
	String depId = "";
	String depName = "";
	String extra = "";
	Handler handler = new DoctorListHandler3(this);

	// Ends the list's refresh and load-more states
	void stopLoading() {
		doctorList.stopRefresh();
		doctorList.stopLoadMore();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doctor_list);
		activity = this;
		// All three values are read only when unit_id is present; otherwise they stay empty, so
		// the title is blank.
		if (this.getIntent().hasExtra("unit_id")) {
			unitId = this.getIntent().getStringExtra("unit_id");
			depId = this.getIntent().getStringExtra("dep_id");
			depName = this.getIntent().getStringExtra("dep_name");
		}

		((TextView) findViewById(R.id.title)).setText(depName);
		findViewById(R.id.cancel).setOnClickListener(new DoctorListBackClickListener(this));
		
		doctorList = (NyListView) findViewById(R.id.noticeList);
		doctors = new ArrayList<DoctorItem>();
		adapter = new DoctorListAdapter2(this);
		doctorList.setAdapter(adapter);
		doctorList.setPullLoadEnabled(false);
		emptyView = (TextView)findViewById(R.id.empty_view);
		emptyView.setText("暂无医生信息~！");
		doctorList.setOnItemClickListener(new DoctorListItemClickListener(this));
		doctorList.setPullRefreshListener(new DoctorListRefreshListener3(this));
		// Triggers the first load right away instead of waiting for the user to pull.
		doctorList.startRefresh();
	}
}
