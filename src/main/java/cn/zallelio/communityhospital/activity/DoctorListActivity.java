/*
 * Lists the doctors of a department, or of an illness, in a pull-to-refresh list. onCreate picks
 * its keys from the intent and binds the header and list. It then starts a refresh handled by
 * DoctorListRefreshListener, while replies are sent to DoctorListHandler.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.DoctorItem;
import cn.zallelio.communityhospital.listview.NyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生列表
 *
 */
public class DoctorListActivity extends BaseActivity {
	String unitId = "",
			depId = "",
			depName = "";
	TextView emptyView;
	NyListView listView;
	DoctorListAdapter adapter;
	List<DoctorItem> doctors;
	int page = 1;
	Handler handler = new DoctorListHandler(this);
	DoctorListActivity self;

	// 结束列表的刷新与加载状态
	static void stopLoading(DoctorListActivity activity) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lay_cmty_doctor_list);
		self = this;
		// When "unit_id" is present, unit, department and name all come from the intent. Otherwise
		// "ill_id" is stored in unitId and depId stays empty.
		if (getIntent().hasExtra("unit_id")) {
			unitId = getIntent().getStringExtra("unit_id");
			depId = getIntent().getStringExtra("dep_id");
			depName = getIntent().getStringExtra("dep_name");
		} else {
			unitId = getIntent().getStringExtra("ill_id");
			depName = getIntent().getStringExtra("dep_name");
		}
		TextView headerTitle = (TextView) findViewById(R.id.header_title);
		headerTitle.setText(depName);
		View headerBack = findViewById(R.id.header_back);
		headerBack.setOnClickListener(new BackClickListener(self));
		// 下拉刷新
		listView = (NyListView) findViewById(R.id.listview);
		doctors = new ArrayList<DoctorItem>();
		// The adapter receives only the activity, not the doctors list.
		adapter = new DoctorListAdapter(self);
		listView.setAdapter(adapter);
		listView.setPullLoadEnabled(false);
		emptyView = (TextView) findViewById(R.id.empty_item_tv);
		emptyView.setText("暂无医生信息~！");
		listView.setOnItemClickListener(new DoctorItemClickListener(self));
		listView.setPullRefreshListener(new DoctorListRefreshListener(self));
		// Pull-to-load is disabled above; this call makes the first load happen without any
		// gesture.
		listView.startRefresh();
	}

}
