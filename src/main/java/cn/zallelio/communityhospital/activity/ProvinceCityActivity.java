package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.CityApi;
import cn.zallelio.communityhospital.data.ProvinceCityItem;
import cn.zallelio.communityhospital.data.ProvinceCityItem.City;
import cn.zallelio.communityhospital.until.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * City picker in two columns, provinces and the chosen province's cities. The type extra works as
 * in CityActivity: "1" has no back button and goes on to the tabs, "3" leaves the saved city as it
 * is.
 */
public class ProvinceCityActivity extends BaseActivity implements View.OnClickListener {

	String type = "0";

	PrefsHelper prefs;

	List<ProvinceCityItem> provinces = new ArrayList<ProvinceCityItem>();

	/** Filled in place with the chosen province's cities; cityAdapter keeps this list. */
	List<City> cities = new ArrayList<City>();

	ProvinceAdapter provinceAdapter;

	CityAdapter cityAdapter;

	Handler handler = new ProvinceCityHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_twolayer_city);
		if (getIntent().hasExtra("type")) {
			type = getIntent().getStringExtra("type");
		}
		prefs = new PrefsHelper(this);

		((TextView) findViewById(R.id.top_title)).setText("选择城市");
		View back = findViewById(R.id.top_back);
		back.setOnClickListener(this);
		if (type.equals("1")) {
			back.setVisibility(View.GONE);
		}

		ListView provinceList = (ListView) findViewById(R.id.province_list);
		provinceAdapter = new ProvinceAdapter(this, this);
		provinceList.setAdapter(provinceAdapter);
		provinceList.setOnItemClickListener(new ProvinceItemClickListener(this));

		ListView cityList = (ListView) findViewById(R.id.city_list);
		cityAdapter = new CityAdapter(this, this, cities);
		cityList.setAdapter(cityAdapter);
		cityList.setOnItemClickListener(new CityItemClickListener(this));

		CityApi.requestProvinceCity(mContext, handler);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
