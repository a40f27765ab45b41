/*
 * Shows a Baidu map centred on the user's stored location, with a marker and a popup naming the
 * destination passed in the intent. The destination comes from the map extra as longitude then
 * latitude. The user position comes from the latitude and longitude preferences. Both are turned
 * into GeoPoints in millionths of a degree. The map view is told about pause, resume and destroy
 * before the superclass handles each.
 */
package cn.zallelio.communityhospital.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.until.PrefsHelper;

import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapActivity extends BaseActivity {
	MapActivity mapActivity;
	GeoPoint destination;
	GeoPoint userLocation;
	double longitude;
	double latitude;
	MapView mapView = null;
	PopupOverlay popup;
	View popupView;
	TextView popupText;
	Button leftButton;
	Button rightButton;
	PrefsHelper prefs;
	String name = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map);
		mapActivity = this;
		TextView title = (TextView) findViewById(R.id.titleTxt);
		title.setText("地图");
		String strValue = getIntent().getStringExtra("map");
		// The map extra is read as longitude,latitude: 114.05,22.54 gives longitude 114.05 and
		// latitude 22.54. A missing extra throws here, and fewer than two parts throws when the
		// second one is read.
		String[] strArray = strValue.split(",");
		name = getIntent().getStringExtra("name");
		longitude = Double.valueOf(strArray[0]);
		latitude = Double.valueOf(strArray[1]);

		leftButton = (Button) findViewById(R.id.mapBtnLeft);
		leftButton.setOnClickListener(new RouteButtonClickListener(this));
		rightButton = (Button) findViewById(R.id.mapBtnRight);
		rightButton.setOnClickListener(new DetailButtonClickListener(this));
		findViewById(R.id.backTxt).setOnClickListener(new BackClickListener2(this));
		// GeoPoint takes latitude first, in millionths of a degree, so 22.54 becomes 22540000.
		destination = new GeoPoint((int) (latitude * 1E6),
				(int) (longitude * 1E6));
		mapView = (MapView) findViewById(R.id.bmapView);
		mapView.getController().enableClick(true);
		mapView.getController().setZoom(12);

		prefs = new PrefsHelper(this);
		// Both preferences must hold numeric text; Double.valueOf throws on anything else.
		userLocation = new GeoPoint((int) (Double
				.valueOf(prefs.getString("latitude")) * 1E6), (int) (Double
				.valueOf(prefs.getString("longitude")) * 1E6));
		// 定位图层初始化
		MyLocationOverlay myLocationOverlay = new MyLocationOverlay(mapView);

		LocationData locData = new LocationData();

		locData.latitude = Double.valueOf(prefs.getString("latitude"));
		locData.longitude = Double.valueOf(prefs.getString("longitude"));
		locData.direction = 2.0f;
		myLocationOverlay.setData(locData);
		mapView.getOverlays().add(myLocationOverlay);
		 mapView.refresh();
		// 移动地图到定位点
		mapView.getController().setCenter(userLocation);
		
		
		
		Drawable mark = getResources().getDrawable(R.drawable.map_marker);
		OverlayItem item1 = new OverlayItem(destination, "item2", "item2");
		// The destination marker gets its own overlay, added after the location overlay so both
		// are drawn.
		LocationOverlay itemOverlay = new LocationOverlay(this, mark, mapView);
		mapView.getOverlays().add(itemOverlay);
		itemOverlay.addItem(item1);
		mapView.refresh();
		// 弹出自定义气泡显示组件
		popup = new PopupOverlay(mapView, new PopupClickListener(mapActivity));
		popupView = getLayoutInflater().inflate(R.layout.baidu_popview_yuyue, null);

		// 获取到自定义popup中TextView的句柄
		popupText = (TextView) popupView.findViewById(R.id.popUpTxt);
		popupText.setText(name);

		// The popup showing name is anchored at the destination, while the map itself is centred
		// on the user's position.
		popup.showPopup(popupView, destination, 80);
	}

	@Override
	protected void onDestroy() {
		// The map view is released before the activity itself is torn down.
		mapView.destroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}
}
