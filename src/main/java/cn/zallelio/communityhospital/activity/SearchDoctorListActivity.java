/*
 * Shows a doctor list with refresh, a search box and a filter button, and opens a doctor's details
 * when a logged-in user taps a row. The list type, read from the launching intent or the saved
 * state, picks which paging listener the list uses. The package-private fields (unit, department,
 * city, keyword, page and sort values) are state that those helper classes can read and change.
 * Filter results arrive in onActivityResult, which empties the list and refreshes it with the new
 * unit, department and city.
 */
package cn.zallelio.communityhospital.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.DoctorItem;
import cn.zallelio.communityhospital.listview.NyListView;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生列表界面
 * 
 */
public class SearchDoctorListActivity extends DoctorListChooiceBaseActivity implements android.view.View.OnClickListener,AdapterView.OnItemClickListener{
	/**
	 * Saved in onSaveInstanceState and read back in onCreate, so a recreated screen keeps the same
	 * paging listener.
	 */
	private String listType;
	SearchDoctorListActivity activity;
	EditText searchInput;
	ImageView clearButton;
	TextView emptyView,filterButton,searchButton;
	NyListView listView;
	List<DoctorItem> doctors;
	SearchDoctorListAdapter adapter;	
	PrefsHelper prefs2;
	/**
	 * When "1", the back key shows an exit alert instead of leaving.
	 */
	String exitOnBack="0";
	String sortType = "1";
	int page = 1;
    String unitId3 ="";
	String depId="";
	String cityId3="";
	String sortOrder2 = "0";
	
	String keyword3 = "";
	@SuppressLint("HandlerLeak")
	Handler handler = new SearchDoctorHandler(SearchDoctorListActivity.this);

	// Ends both the refresh and the load-more state of the list
	static void stopLoading(SearchDoctorListActivity activity) {
		// Both indicators are stopped because a finished request may have been either a refresh or
		// a load-more.
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//筛选结果
		if(resultCode==12){
			// Only result code 12 carries filter extras. Old rows are dropped and the adapter is
			// notified before the refresh, so stale doctors never mix with the new ones.
			doctors.clear();
			adapter.notifyDataSetChanged();
			Bundle bundle = data.getExtras();
			unitId3 = bundle.getString("unit_id");
			depId = bundle.getString("dep_id");
			cityId3 = bundle.getString("city_id");
			// The refresh starts only after the new unit, department and city fields are in place.
			listView.startRefresh();
		}
	}
	
	@Override
	public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear_search:
                searchInput.setText("");
                break;
            default:
                break;
        }
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A saved state wins over the intent, so after recreation the stored list type is used.
		if (savedInstanceState != null){
			listType = savedInstanceState.getString(AppConfig.doctorListKey);
		}
		else{
			listType = getIntent().getStringExtra(AppConfig.doctorListKey);
		}
		
		setContentView(R.layout.activity_doctor_search);
		activity =this;
		prefs2 = new PrefsHelper(this);
		// A city sent by the caller overrides the saved city preference.
		if(getIntent().hasExtra("city_id")){
			cityId3 = getIntent().getStringExtra("city_id");
		}else{
			cityId3 = prefs2.get("city_id");
		}
		
		//控件初始化
		emptyView = (TextView) findViewById(R.id.empty_txt);
		searchInput = (EditText) findViewById(R.id.input_search);
		clearButton = (ImageView) findViewById(R.id.clear_search);
		clearButton.setOnClickListener(this);
		searchButton = (TextView) findViewById(R.id.search);
		filterButton = (TextView) findViewById(R.id.search_filter);
		searchButton.setOnClickListener(new SearchDoctorBackClickListener(this));
		searchInput.setOnEditorActionListener(new SearchDoctorEditorActionListener(this));
		filterButton.setOnClickListener(new SearchDoctorClickListener2(this));
		//加载listView
		listView = (NyListView)findViewById(R.id.lishi_list);
		doctors = new ArrayList<DoctorItem>();
		adapter = new SearchDoctorListAdapter(this, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		// Load-more starts disabled, leaving only refresh until something enables it.
		listView.setLoadMoreEnabled(false);
		
		
        // listType must be non-null here. A value matching none of the three types leaves the list
        // with no paging listener.
        if (listType.equals(AppConfig.doctorListTypeDefault)) {
            listView.setPagingListener(new DoctorPagingListener(this));
        } else if (listType.equals(AppConfig.doctorListTypeQuery)) {
            listView.setPagingListener(new DoctorQueryPagingListener(this));
        } else if (listType.equals(AppConfig.doctorListTypeQueryAlt)) {
            listView.setPagingListener(new DoctorQueryPagingAltListener(this));
        } 
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(AppConfig.doctorListKey, listType);
	}
	


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		 // Only the first back press (repeat count 0) is checked, and only when exitOnBack is "1";
		 // otherwise the default back handling runs.
		 if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			 if(exitOnBack.equals("1")){
				 showExitAlert();
				 return true;
			 }
		 }
		 return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		PrefsHelper prefs = new PrefsHelper(activity);
		
		  // A missing or empty f_id preference means the user is not logged in, so LoginActivity
		  // opens instead of the details.
		  if(prefs.get("f_id")==null||"".equals(prefs.get("f_id"))){
	        	Toast.makeText(activity, "请先登陆", 3000).show();
	        	startActivity(new Intent(SearchDoctorListActivity.this, LoginActivity.class));
	      }else{
		
			// List position p maps to doctors.get(p - 1), so the first doctor row is at position
			// 1.
			DoctorItem item = doctors.get(position-1);
			Intent intent = new Intent(activity, DocDetalActivity.class);
			intent.putExtra("unit_id", item.getUnit_id());
			intent.putExtra("dep_id", item.getDep_id());
			intent.putExtra("doc_id", item.getDoctor_id());
			intent.putExtra("doc_name", item.getDoctor_name());
			startActivity(intent);
	      }
	}

}
