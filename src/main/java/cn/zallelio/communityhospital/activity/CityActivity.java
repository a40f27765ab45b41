/*
 * Lets the user pick a city from a list requested through CityApi.sendRequest ("base"/"getCity"),
 * with the reply handled by a CityHandler. The type extra decides what a pick does. "1" is the
 * entry mode: it stores the city and opens TabMainActivity. "2" and "3" return the choice to the
 * caller as an activity result. "0" only stores it. When the "guide" preference is still "0",
 * ViewPagerImgActivity is opened on top.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.CityApi;
import cn.zallelio.communityhospital.data.CityItem;
import cn.zallelio.communityhospital.until.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class CityActivity extends BaseActivity implements OnClickListener,OnItemClickListener{
	ListView cityList;
	CityListAdapter adapter;
	CityActivity context;
	List<CityItem> cities;
	String type="0";
	Handler handler = new CityHandler(this);
	TextView titleView;
	TextView backView;
	String service="";
    PrefsHelper prefs;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.city_layout);
		if (this.getIntent().hasExtra("type")) {
			// Only "1", "2" and "3" are accepted; any other value, or no extra at all, leaves type
			// at "0".
			if (this.getIntent().getStringExtra("type").equals("1")) {
				type = "1";
			} else if (this.getIntent().getStringExtra("type").equals("2")) {
				type = "2";
			} else if (this.getIntent().getStringExtra("type").equals("3")) {
				type = "3";
			}
		}

		if ( this.getIntent().hasExtra("service"))
			service =  this.getIntent().getStringExtra("service");
		context = this;
		titleView = (TextView) this.findViewById(R.id.title_title);
		titleView.setText("选择城市");
		backView = (TextView) this.findViewById(R.id.title_cancle);
		// Entry mode has no back button; leaving goes through the exit alert in onKeyDown instead.
		if(type.equals("1")){
			backView.setVisibility(View.GONE);
		}
		backView.setOnClickListener(this);
	    prefs=new PrefsHelper(this);
		cityList = (ListView) this.findViewById(R.id.listview);
		// Starts empty. onItemClick indexes it by list position, so it must hold the same items,
		// in the same order, as the adapter displays.
		cities = new ArrayList<CityItem>();
		adapter = new CityListAdapter(this, context);
		cityList.setAdapter(adapter);
		cityList.setOnItemClickListener(this);
		
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// The request always sends cid "1", together with the service value taken from the intent
		// (empty if none was given).
		params.add(new BasicNameValuePair("cid", "1"));
		params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		params.add(new BasicNameValuePair("service", service));
		CityApi.sendRequest(context, "base", "getCity", 1, params, true, "getCity", false, handler);

        // The preference defaults to "0" when unset, so a fresh install opens the guide as soon as
        // this screen is created.
        if(prefs.getStringOrDefault("guide", "0").equals("0")){
        	Intent i=new Intent(context,ViewPagerImgActivity.class);
        	startActivity(i);
        }
	}


	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.title_cancle:
				this.finish();
				break;
		}
	}


	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// Mode "3" picks a city for the caller only and leaves the saved "city"/"city_id"
		// preferences untouched.
		if(!type.equals("3")) {
			prefs.putString("city", cities.get(position).getCity_name());
		    prefs.putString("city_id", cities.get(position).getCity_id());
		}
		
		if (type.equals("1")) {
			Intent i = new Intent(context, TabMainActivity.class);
			startActivity(i);
		} else if(type.equals("2")){
			Intent intent = new Intent(this, SaixuanActivity.class);
			 CityItem city_item = (CityItem) cities.get(position);
			 Bundle bundle = new Bundle();
			 intent.putExtra("city_id", city_item.getCity_id());
			 intent.putExtra("city_name", city_item.getCity_name());
			 Log.i("CityActivity", city_item.getCity_id()+""+type);
			 // Result code 2 carries city_id and city_name back to the screen that started this
			 // one.
			 setResult(2, intent);
			 this.finish();
		} else if(type.equals("3")){
			Intent intent = new Intent();
			 CityItem city_item = (CityItem) cities.get(position);
			 intent.putExtra("city_id", city_item.getCity_id());
			 intent.putExtra("city_name", city_item.getCity_name());
			// Result code 10001 carries the same two extras, without touching preferences.
			setResult(10001, intent);
		}
		// Every mode closes this screen after a pick, including mode "1" after TabMainActivity has
		// been started.
		this.finish();
	}
	@Override  
	public boolean onKeyDown(int keyCode, KeyEvent event) {  

	        // Only in entry mode does back ask to leave the app; in the other modes it simply
	        // closes the picker.
	        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && type.equals("1")) {  
            showExitAlert();
            return true;
	        }  
	  
	        return super.onKeyDown(keyCode, event);  
   }  

}
