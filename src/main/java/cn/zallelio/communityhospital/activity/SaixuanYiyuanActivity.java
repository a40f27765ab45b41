/*
 * Lists hospital units in the chosen city for the filter screen. onCreate reads city_id from the
 * intent and sends a getUnitList request through ApiClient, with the reply going to a
 * HospitalListHandler2 bound to this activity. The hospital adapter is also the list's scroll
 * listener, and taps go to HospitalItemClickListener2. An area list with its own adapter sits
 * beside it.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.data.AreaItem;
import cn.zallelio.communityhospital.data.HospitalItem;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class SaixuanYiyuanActivity extends BaseActivity {
	SaixuanYiyuanActivity activity;

	List<AreaItem> areas;
	List<HospitalItem> hospitals;
	ListView areaList;
	ListView hospitalList;
	AreaListAdapter areaAdapter;
	HospitalListAdapter2 hospitalAdapter;
	int selectedIndex = 0;
	String selectedId = "0";
	String cityId;
	Handler handler = new HospitalListHandler2(this);
	/**
	 * Fills a DisplayMetrics from the default display; the result stays local to this method and
	 * is not stored.
	 */
	public final void readDisplayMetrics() {
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hospital_list);
		getIntent().getExtras();
		
		activity = this;
		((TextView) findViewById(R.id.title)).setText("医院列表");
		findViewById(R.id.cancel).setOnClickListener(
				new HospitalBackClickListener(this));
		areas = new ArrayList<AreaItem>();
		hospitals = new ArrayList<HospitalItem>();
		areaList = (ListView) this.findViewById(R.id.areaList);
		areaAdapter = new AreaListAdapter(this);
		areaList.setAdapter(areaAdapter);
		readDisplayMetrics();
		cityId=getIntent().getStringExtra("city_id");
		hospitalList = (ListView) findViewById(R.id.noticeList);
		hospitalAdapter = new HospitalListAdapter2(this);
		hospitalList.setAdapter(hospitalAdapter);
		// The adapter is also the scroll listener, so it gets scroll events for the same list it
		// renders.
		hospitalList.setOnScrollListener(hospitalAdapter);
		hospitalList.setOnItemClickListener(new HospitalItemClickListener2(this));
		
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("cid", "1"));
		params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		// cityId comes from SaixuanActivity, which opens this screen only after a city has been
		// chosen.
		params.add(new BasicNameValuePair("city_id", cityId));
		// The list is requested only once, here; nothing else in this class reloads it.
		ApiClient.sendRequest(activity, "unit", "getUnitList", 1, params, true, "getUnitList", false, handler);
	}

}
