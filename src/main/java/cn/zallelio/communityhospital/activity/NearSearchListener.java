/*
 * Search listener for the nearby screen. Only the POI result and POI detail callbacks act, and the
 * rest are empty. A POI hit redraws the map with the user location overlay and a PoiSearchOverlay
 * of the results, whose taps can start a detail search answered in onGetPoiDetailSearchResult. A
 * city-list hit only names the cities in a toast.
 */
package cn.zallelio.communityhospital.activity;

import android.widget.Toast;

import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * 实现附近搜索监听器
 */
final class NearSearchListener implements MKSearchListener {
	final NearActivity activity;
	/**
	 * The overlay and location are supplied by the activity. The overlay is re-added after each
	 * clear so the user's position stays on the map.
	 */
	private final MyLocationOverlay locationOverlay;
	private final LocationData location;

	NearSearchListener(NearActivity activity, MyLocationOverlay locationOverlay, LocationData location) {
		this.activity = activity;
		this.locationOverlay = locationOverlay;
		this.location = location;
	}

	public final void onGetAddrResult(MKAddrInfo info, int error) {
	}

	public final void onGetBusDetailResult(MKBusLineResult result, int error) {
	}

	public final void onGetDrivingRouteResult(MKDrivingRouteResult result, int error) {
	}

	public final void onGetPoiDetailSearchResult(int type, int iError) {
		// Any nonzero error code gives the not-found toast, and 0 gives the success toast.
		if (iError != 0) {
			Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, "成功，查看详情页面", Toast.LENGTH_SHORT).show();
		}
	}

	public final void onGetPoiResult(MKPoiResult res, int type, int iError) {
		// A null result or any nonzero error stops here with a toast, before res is used.
		if (iError != 0 || res == null) {
			Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_LONG).show();
			return;
		}
		// 找到地点信息
		if (res.getCurrentNumPois() > 0) {
			PoiSearchOverlay poiOverlay = new PoiSearchOverlay(activity, activity.mapView, activity.search);
			poiOverlay.setData(res.getAllPoi());
			// Old overlays are cleared first so results from an earlier search vanish. The
			// location overlay is added back before the POI overlay, so it comes first in the
			// list.
			activity.mapView.getOverlays().clear();
			activity.mapView.getOverlays().add(locationOverlay);
			activity.mapView.refresh();
			// Degrees are scaled to integer micro-degrees for GeoPoint, e.g. latitude 39.915
			// becomes 39915000.
			activity.mapView.getController().animateTo(
				new GeoPoint((int) (location.latitude * 1e6), (int) (location.longitude * 1e6)));
			activity.mapView.getOverlays().add(poiOverlay);
			activity.mapView.refresh();
			// If any result has a point, the map then moves to activity.center. If no result has a
			// point, the map stays at the user's location.
			for (MKPoiInfo info : res.getAllPoi()) {
				if (info.pt != null) {
					activity.mapView.getController().animateTo(activity.center);
					break;
				}
			}
		} else if (res.getCityListNum() > 0) {
			// Each city is followed by a comma, so cities A and B give "在A,B,找到结果". With no POIs
			// and no cities, nothing is shown.
			String strInfo = "在";
			for (int i = 0; i < res.getCityListNum(); i++) {
				strInfo += res.getCityListInfo(i).city;
				strInfo += ",";
			}
			strInfo += "找到结果";
			Toast.makeText(activity, strInfo, Toast.LENGTH_LONG).show();
		}
	}

	public final void onGetShareUrlResult(MKShareUrlResult res, int type, int iError) {
		// 获取分享链接结果
	}

	public final void onGetSuggestionResult(MKSuggestionResult result, int error) {
	}

	public final void onGetTransitRouteResult(MKTransitRouteResult result, int error) {
	}

	public final void onGetWalkingRouteResult(MKWalkingRouteResult result, int error) {
	}
}
