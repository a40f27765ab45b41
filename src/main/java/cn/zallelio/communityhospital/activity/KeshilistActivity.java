/*
 * Shows the hospitals offering a department, reached either by category code (cat_no extra) or by
 * disease id (ill_id extra). Both cases share queryId and catName. onCreate chooses the request
 * with the same hasExtra("cat_no") test it used to read the extras. It builds parameters that
 * include the city id stored in preferences and sends them through ApiClient with this activity's
 * handler. A tap opens the doctor list for the unit and department of the hospitalItems entry at
 * that position.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.data.HospitalItem;
import cn.zallelio.communityhospital.until.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class KeshilistActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{
	
	//上下文
	KeshilistActivity activity;
	
	//列表
	List<HospitalItem> hospitalItems;
	TextView titleView;
	ListView listView;
	DepListAdapter adapter;
	Handler handler = new KeshilistHandler(this);
	
	//科室连带参数
	String queryId = "", catName = "";
	
	TextView backButton;
	
	PrefsHelper helper;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doctor_list);
		
		// Without cat_no the code falls back to ill_id unchecked, so if neither extra exists
		// queryId is null.
		if(getIntent().hasExtra("cat_no")){
			queryId = getIntent().getStringExtra("cat_no");
			catName = getIntent().getStringExtra("cat_name");
		}else{
			queryId = getIntent().getStringExtra("ill_id");
			catName = getIntent().getStringExtra("cat_name");
		}
		
		activity = this;
		
		//顶部标题栏
		titleView = (TextView)findViewById(R.id.top_title);
		titleView.setText(catName);
		
		backButton = (TextView)findViewById(R.id.top_back);
		backButton.setOnClickListener(this);
		
		helper = new PrefsHelper(activity);
		
		//列表
		listView = (ListView)findViewById(R.id.com_list_view);
		hospitalItems = new ArrayList<HospitalItem>();
		adapter = new DepListAdapter(activity, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		
		// This repeats the earlier test, so queryId is always sent under the key it was read from:
		// cat_no here, ill_id below.
		if(getIntent().hasExtra("cat_no")){
			//按科室分类获取医院列表
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("cid", "1"));
			params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
			PrefsHelper cityHelper = new PrefsHelper(activity);
			// Each request is limited to the city id saved in preferences under "city_id".
			params.add(new BasicNameValuePair("city_id", cityHelper.getString("city_id")));
			params.add(new BasicNameValuePair("cat_no", queryId));
			ApiClient.sendRequest(activity, "navi", "getUnitList", 1, params, true, "getUnitList", false, handler);
		}else{
			//按疾病获取科室列表
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("cid", "1"));
			params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
			PrefsHelper cityHelper = new PrefsHelper(activity);
			params.add(new BasicNameValuePair("city_id", cityHelper.getString("city_id")));
			params.add(new BasicNameValuePair("ill_id", queryId));
			ApiClient.sendRequest(activity, "ill", "getDepList", 1, params, true, "getDepList", false, handler);
		}
		
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.top_back:
			finish();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// pos indexes hospitalItems directly, so the adapter's rows must follow that list's order.
		HospitalItem item = hospitalItems.get(pos);
		Intent intent = new Intent(activity, DoctorListActivity.class);
		intent.putExtra("unit_id", item.getUnit_id());
		intent.putExtra("dep_id", item.getDep_id());
		intent.putExtra("dep_name", item.getDep_name());
		startActivity(intent);
	}
	
	
	
}
