/*
 * Lists doctors available for consultation, with filter popups for hospital, department, area and
 * sort built by DoctorListChooiceBaseActivity. Requests go through DoctorApi, and results arrive
 * at listHandler. That handler and the paging listener share doctors, pageNumber and the filter
 * fields held here. Tapping a doctor opens ZixunDocActivity with type 1 and the item, but only
 * when a user id (f_id) is stored; otherwise the login screen opens. The search button is gated
 * the same way.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.DoctorApi;
import cn.zallelio.communityhospital.data.DoctorItem;
import cn.zallelio.communityhospital.listview.NyListView;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public class ZixunDocListActivity extends DoctorListChooiceBaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	NyListView listView;
	DocListAdapter2 adapter;
	List<DoctorItem> doctors;
	ZixunDocListActivity activity;
	PrefsHelper prefs4;
	/**
	 * Page index sent with each list request; it starts at 1.
	 */
	int pageNumber = 1;
	String status = "0", keyword4 = "";
	String listType = "0";
	String depId = "";
	String unitId5 = "";
	String cityId5 = "";

	TextView cityText;
	TextView homeButton;
	TextView emptyText;
	TextView accountButton;

	Handler listHandler = new DocListHandler2(this);

	// Ends the list's refresh and load-more states
	static void stopLoading(ZixunDocListActivity activity) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Result code 11 carries a new unit, department and city selection. The list is cleared
		// and the current pageNumber, which is not reset here, is requested with those filters.
		if (resultCode == 11) {
			doctors.clear();
			Bundle bundle = data.getExtras();
			unitId5 = bundle.getString("unit_id");
			depId = bundle.getString("dep_id");
			cityId5 = bundle.getString("city_id");

			DoctorApi.requestDoctorList(activity, 1, unitId5,
					depId, cityId5, status, keyword4,
					String.valueOf(pageNumber),
					listHandler);
			// Notifying right after the clear shows an empty list until listHandler delivers the
			// new page.
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.leftup_go:

			Intent intent = new Intent(ZixunDocListActivity.this,
					TabMainActivity.class);
			TabMainActivity.selectTab(0);
			startActivity(intent);
			break;
		case R.id.navigathion_edit_img:
			PrefsHelper prefs = new PrefsHelper(activity);
			String fId = prefs.getString("f_id");
			// A null or empty f_id counts as logged out and sends the user to LoginActivity
			// instead of search.
			if (fId == null || "".equals(fId)) {
				Toast.makeText(activity, "请先登陆", 3000).show();
				startActivity(new Intent(ZixunDocListActivity.this, LoginActivity.class));
			} else {
				 Intent intentSearch = new Intent(
				 ZixunDocListActivity.this,
				 SearchDoctorListActivity.class);
				 intentSearch.putExtra(AppConfig.doctorListKey,
				 AppConfig.doctorListTypeQuery);
				 startActivity(intentSearch);
			 }
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zixun_doctor);
		activity = this;
		cityText = (TextView) findViewById(R.id.navigathion_title);
		// The title shows fixed text, while the city filter itself comes from the stored city_id
		// below.
		cityText.setText("深圳");
		homeButton = (TextView) findViewById(R.id.leftup_go);
		homeButton.setOnClickListener(this);
		accountButton = (TextView) findViewById(R.id.rightup_clin);
		accountButton.setOnClickListener(this);
		accountButton.setText("我的");
		accountButton.setVisibility(View.GONE);

		ImageView search = (ImageView) findViewById(R.id.navigathion_edit_img);
		search.setVisibility(View.VISIBLE);
		search.setOnClickListener(this);
		search.setImageResource(R.drawable.top_search);

		 prefs4 = new PrefsHelper(this);
		 cityId5 = prefs4.getString("city_id");

		listView = (NyListView) findViewById(R.id.doctor_list);
		doctors = new ArrayList<DoctorItem>();
		adapter = new DocListAdapter2(ZixunDocListActivity.this,
				this);
		listView.setAdapter(adapter);

		emptyText = (TextView) findViewById(R.id.empty);
		listView.setOnItemClickListener(this);
		// Load-more starts disabled; DocListPagingListener receives the list's refresh and
		// load-more events.
		listView.setPullLoadEnable(false);
		listView.setListViewListener(new DocListPagingListener(this));
		listView.startRefresh();

		// hospitalRow, keShiRow and sortRow are not assigned in this class and are used only after
		// initViews("ask").
		initViews("ask");
		callback = new DocListAreaFilterListener(this);

		hospitalRow.setOnClickListener(new HospitalPopClickListener2(this));

		// Each create call is given the listener for choices made in that popup, paired exactly as
		// written; for example, the hospital popup gets DepartmentFilterListener.
		createHospitalPopup(new DepartmentFilterListener(this));
		createKeShiPopup(new HospitalFilterListener(this));
		createCategoryPopup(new RegionFilterListener(this));
		createSortPopup(new SortFilterListener(this));
		keShiRow.setOnClickListener(new DepartmentPopClickListener(this));
		sortRow.setOnClickListener(new SortPopClickListener2(this));

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		PrefsHelper prefs = new PrefsHelper(activity);
		String fId = prefs.getString("f_id");
		if (fId != null && !"".equals(fId)) {
			Intent intent = new Intent(ZixunDocListActivity.this,
					ZixunDocActivity.class);
			// List positions are offset by one from doctors, so position 1 maps to doctors.get(0).
			DoctorItem item = doctors.get(position - 1);
			intent.putExtra("type", "1");
			intent.putExtra("item", item);
			intent.putExtra("docmain", "docmain");// 主要用于返回键的操作
			startActivity(intent);
		}else{
			Toast.makeText(activity, "请先登陆", 3000).show();
			startActivity(new Intent(ZixunDocListActivity.this, LoginActivity.class));
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Only the first Back press, not key repeats, opens TabMainActivity on tab 0, and
		// super.onKeyDown still receives the event.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			Intent intent = new Intent(ZixunDocListActivity.this,
					TabMainActivity.class);
			TabMainActivity.selectTab(0);
			this.startActivity(intent);
		}

		return super.onKeyDown(keyCode, event);
	}
}
