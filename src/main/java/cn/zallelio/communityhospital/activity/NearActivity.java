/*
 * Shows a Baidu map centred on the location saved in preferences and searches for hospitals near
 * it. onCreate reads latitude and longitude strings from PrefsHelper, draws a MyLocationOverlay
 * there and animates the map to that point. It then starts MKSearch.poiSearchNearBy through the
 * application's mapManager, with a NearSearchListener that gets the overlay and location data.
 * Four action buttons get semi-transparent backgrounds and their own click listeners. onPause,
 * onResume and onDestroy forward to mapView, and onDestroy also releases the search.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.until.PrefsHelper;
import cn.zallelio.communityhospital.until.QDApplicationContext;

import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;

// 百度地图
// NearActivity：周边页面，继承BaseActivity，使用百度地图展示当前位置和附近信息。
// 它使用保存的经纬度定位地图，并借助MKSearch做附近搜索。
public class NearActivity extends BaseActivity {

	PrefsHelper prefs ;
	GeoPoint center;
	MapView mapView = null;
	MKSearch search = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.near_activity);
		((TextView)findViewById(R.id.tv_activity_title)).setText("周边") ;
		findViewById(R.id.tv_activity_left).setOnClickListener(new NearBackClickListener(this));
		// 页面上的操作按钮背景透明度在这里统一设置。
		findViewById(R.id.ll_yuyue).getBackground().setAlpha(220);
		// Alpha 220 out of 255 leaves each button background about 86% opaque; getBackground
		// returns null for a view with no background, so each of these views needs one in the
		// layout.
		findViewById(R.id.ll_order).getBackground().setAlpha(220);
		findViewById(R.id.ll_call).getBackground().setAlpha(220);
		findViewById(R.id.ll_consultation).getBackground().setAlpha(220);
		findViewById(R.id.ll_yuyue).setOnClickListener(new NearHospitalClickListener(this));
		findViewById(R.id.ll_consultation).setOnClickListener(new NearBankClickListener(this));
		findViewById(R.id.ll_order).setOnClickListener(new NearPharmacyClickListener(this));
		findViewById(R.id.ll_call).setOnClickListener(new NearParkingClickListener(this));
		mapView = (MapView)findViewById(R.id.bmapView);
        mapView.getController().enableClick(true);
        mapView.getController().setZoom(15);
        // The cast requires the application class to be QDApplicationContext; its mapManager is
        // handed to MKSearch.init below.
        QDApplicationContext app = (QDApplicationContext)this.getApplicationContext();
		prefs = new PrefsHelper(this) ;
		// Degrees become integer millionths for GeoPoint, e.g. a saved latitude of 30.5 gives
		// (int)(30.5 * 1E6) = 30500000, with any finer digits cut off by the cast. Double.valueOf
		// throws if either saved value is not a number.
		center = new GeoPoint((int)(Double.valueOf(prefs.getString("latitude"))* 1E6), (int)(Double.valueOf(prefs.getString("longitude"))* 1E6)) ;

		// MyLocationOverlay用来在地图上显示当前位置。
        MyLocationOverlay myLocationOverlay = new MyLocationOverlay(mapView);
		// LocationData 设定定位信息
		LocationData locationData = new LocationData();
		locationData.latitude = Double.valueOf(prefs.getString("latitude")) ;
		locationData.longitude = Double.valueOf(prefs.getString("longitude")) ;
		locationData.direction = 2.0f;
		myLocationOverlay.setData(locationData);
		// 添加定位图层
		mapView.getOverlays().add(myLocationOverlay);
		// refresh redraws the map so the overlay just added appears.
		mapView.refresh();
        // 修改地图显示位置，将地图的中心移动到当前位置
		mapView.getController().animateTo(new GeoPoint((int)(locationData.latitude * 1e6), (int)(locationData.longitude * 1e6)));
		
		search  = new MKSearch();
        
        // The listener is given the same overlay and location data drawn above.
        search.init(app.mapManager, new NearSearchListener(this, myLocationOverlay, locationData));

        // 检索附近5公里内的医院。
        search.poiSearchNearBy("医院", center, 5000);
       
	}

	@Override
	protected void onDestroy() {
		// BaiduMap.onDestory
		mapView.destroy();
		// The search is released after the map view and before super.onDestroy.
		search.destory();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// BaiduMap.onPause
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		// BaiduMap.onResume
		mapView.onResume();
		super.onResume();
	}
}
