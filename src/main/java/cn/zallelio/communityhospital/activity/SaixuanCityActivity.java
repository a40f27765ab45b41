/*
 * Loads a city list through CityApi, with the reply going to a CityListHandler bound to this
 * activity, and returns the tapped city to the activity that started this one. onItemClick indexes
 * cities by the tapped position, so cities has to match the adapter's rows. A tap finishes with
 * RESULT_OK plus city_id and city_name, which SaixuanActivity reads as its city choice.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.CityApi;
import cn.zallelio.communityhospital.data.CityItem;

import java.util.ArrayList;
import java.util.List;

public class SaixuanCityActivity extends BaseActivity implements OnClickListener, OnItemClickListener{
	SaixuanCityActivity activity;
	TextView titleView;
	TextView backView;
	ListView cityList;
	CityAdapter2 adapter;
	List<CityItem> cities;
	Handler handler = new CityListHandler(this);
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city_list);
		activity = this;
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText("城市选择");
		backView = (TextView) findViewById(R.id.cancel);
		backView.setOnClickListener(this);

		cityList = (ListView) findViewById(R.id.noticeList);
		cities = new ArrayList<CityItem>();
		adapter = new CityAdapter2(this, this);
		cityList.setAdapter(adapter);
		cityList.setOnItemClickListener(this);
		// The request is sent after the adapter and click listener are set, and its reply is
		// delivered to handler.
		CityApi.requestCityList(activity, handler);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel:
			this.finish();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// The class named in the intent plays no part in routing; only setResult returns it to the
		// caller.
		Intent intent=new Intent(this, SaixuanActivity.class);
		CityItem city = cities.get(position);
		Bundle bd = new Bundle();
		intent.putExtra("city_id", city.getCity_id());
		intent.putExtra("city_name", city.getCity_name());
		Log.i("CityActivity", city.getCity_id());
		setResult( RESULT_OK, intent );
		finish( );
	}
}
