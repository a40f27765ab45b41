/*
 * Requests the hospital units of the city saved in preferences and shows them in two lists:
 * regions through AreaListAdapter2 and hospitals through HospitalListAdapter4. A single request
 * goes out in onCreate, and YiyuanHandler receives its answer with what 1. Both lists start empty
 * and fill only when that answer arrives. Taps on hospital rows go to YiyuanItemClickListener.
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
import cn.zallelio.communityhospital.until.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * Hospital picker of quick booking: the city's regions on the left, the chosen region's hospitals
 * on the right. A tapped hospital goes back to the caller with RESULT_OK.
 */
public class YiyuanActivity extends BaseActivity {

	YiyuanActivity activity;

	List<AreaItem> areas;

	List<HospitalItem> hospitals;

	/**
	 * Starts at the first region.
	 */
	int areaIndex = 0;

	String areaId = "";

	AreaListAdapter2 areaAdapter;

	HospitalListAdapter4 hospitalAdapter;

	/**
	 * Built by the field initializer before onCreate runs, so it exists when the request is sent.
	 */
	Handler handler = new YiyuanHandler(this);

	public final void loadScreenMetrics() {
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yiyuan);
		// Must be set before sendRequest, which receives it as the context.
		activity = this;

		((TextView) findViewById(R.id.top_title)).setText("选择医院");
		findViewById(R.id.top_back).setOnClickListener(new YiyuanBackListener(this));

		// Created before the adapters and the request, so they exist before any answer arrives.
		areas = new ArrayList<AreaItem>();
		hospitals = new ArrayList<HospitalItem>();

		ListView areaList = (ListView) findViewById(R.id.areaList);
		areaAdapter = new AreaListAdapter2(this);
		areaList.setAdapter(areaAdapter);

		ListView hospitalList = (ListView) findViewById(R.id.noticeList);
		hospitalAdapter = new HospitalListAdapter4(this);
		hospitalList.setAdapter(hospitalAdapter);
		hospitalList.setOnItemClickListener(new YiyuanItemClickListener(this));

		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("cid", "1"));
		params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		// The city comes from what PrefsHelper stored earlier under city_id.
		params.add(new BasicNameValuePair("city_id", new PrefsHelper(this).getString("city_id")));
		// The answer reaches handler with what 1.
		ApiClient.sendRequest(activity, "unit", "getUnitList", 1, params, true, "getUnitList", false, handler);
	}
}
