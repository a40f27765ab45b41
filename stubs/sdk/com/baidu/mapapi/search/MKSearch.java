// Stand-in for Baidu's map search service. It answers nearby searches from a small local list of
// places around the app's default location (Beijing, 39.915 N 116.404 E): hospitals, pharmacies,
// parking and banks. A place matches when its kind or name holds the keyword and it lies within
// the radius; the result, nearest first, reaches the listener on the main thread as the real
// service's would.
package com.baidu.mapapi.search;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.BMapManager;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class MKSearch {

	/** The error code of a search that found nothing. */
	private static final int ERROR_NOT_FOUND = 1;
	private static final int TYPE_POI_LIST = 0;
	private static final int TYPE_POI_DETAIL = 1;

	/** kind, name, address, latitude, longitude */
	private static final String[][] PLACES = {
		{"医院", "东城区第一人民医院", "东城区东单北大街12号", "39.9172", "116.4172"},
		{"医院", "东华门社区卫生服务中心", "东城区东华门大街31号", "39.9141", "116.3985"},
		{"医院", "前门社区医院", "东城区前门东大街8号", "39.9008", "116.4051"},
		{"医院", "西城区妇幼保健医院", "西城区西长安街55号", "39.9093", "116.3812"},
		{"医院", "朝阳区中医医院", "朝阳区望京西路2号", "39.9962", "116.4701"},
		{"药店", "同仁堂药店王府井店", "东城区王府井大街118号", "39.9152", "116.4108"},
		{"药店", "金象大药房东单店", "东城区东单北大街60号", "39.9189", "116.4180"},
		{"药店", "永安堂药店", "西城区西单北大街9号", "39.9110", "116.3749"},
		{"药店", "国大药房望京店", "朝阳区望京街16号", "39.9955", "116.4733"},
		{"停车场", "王府井地下停车场", "东城区王府井大街东侧", "39.9135", "116.4115"},
		{"停车场", "东单公共停车场", "东城区东单三条", "39.9163", "116.4192"},
		{"停车场", "前门大街停车场", "东城区前门大街西侧", "39.8993", "116.3974"},
		{"停车场", "望京公共停车场", "朝阳区望京东路5号", "39.9978", "116.4812"},
		{"银行", "中国银行东单支行", "东城区东单北大街30号", "39.9178", "116.4169"},
		{"银行", "工商银行王府井支行", "东城区王府井大街88号", "39.9146", "116.4106"},
		{"银行", "建设银行西单支行", "西城区西单北大街120号", "39.9128", "116.3741"},
		{"银行", "农业银行望京支行", "朝阳区望京街10号", "39.9960", "116.4740"},
	};

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private MKSearchListener listener;

	public boolean init(BMapManager manager, MKSearchListener listener) {
		this.listener = listener;
		return true;
	}

	public int poiSearchNearBy(String key, final GeoPoint center, int radius) {
		final ArrayList<MKPoiInfo> found = new ArrayList<MKPoiInfo>();
		for (int i = 0; i < PLACES.length; i++) {
			String[] p = PLACES[i];
			if (!p[0].contains(key) && !p[1].contains(key)) {
				continue;
			}
			MKPoiInfo info = place(i);
			if (distance(center, info.pt) <= radius) {
				found.add(info);
			}
		}
		Collections.sort(found, new Comparator<MKPoiInfo>() {
			@Override
			public int compare(MKPoiInfo a, MKPoiInfo b) {
				return Double.compare(distance(center, a.pt), distance(center, b.pt));
			}
		});
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (listener == null) {
					return;
				}
				if (found.isEmpty()) {
					listener.onGetPoiResult(null, TYPE_POI_LIST, ERROR_NOT_FOUND);
				} else {
					listener.onGetPoiResult(new MKPoiResult(found), TYPE_POI_LIST, 0);
				}
			}
		});
		return 0;
	}

	/** Only a place with catering details has a detail page; none of the local places has one. */
	public int poiDetailSearch(String uid) {
		boolean known = false;
		for (int i = 0; i < PLACES.length; i++) {
			MKPoiInfo info = place(i);
			known |= info.uid.equals(uid) && info.hasCaterDetails;
		}
		final int error = known ? 0 : ERROR_NOT_FOUND;
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetPoiDetailSearchResult(TYPE_POI_DETAIL, error);
				}
			}
		});
		return 0;
	}

	public void destory() {
		listener = null;
	}

	private static MKPoiInfo place(int index) {
		String[] p = PLACES[index];
		MKPoiInfo info = new MKPoiInfo();
		info.uid = "poi" + index;
		info.name = p[1];
		info.address = p[2];
		info.pt = new GeoPoint((int) (Double.parseDouble(p[3]) * 1E6), (int) (Double.parseDouble(p[4]) * 1E6));
		return info;
	}

	/** Great-circle distance in metres. */
	private static double distance(GeoPoint a, GeoPoint b) {
		double lat1 = Math.toRadians(a.getLatitudeE6() / 1E6);
		double lat2 = Math.toRadians(b.getLatitudeE6() / 1E6);
		double dLat = lat2 - lat1;
		double dLon = Math.toRadians((b.getLongitudeE6() - a.getLongitudeE6()) / 1E6);
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(h));
	}
}
