// Stand-in for Baidu's map search service. It answers nearby searches from a small local list of
// hospitals, pharmacies, parking and banks around the app's default location (Futian, Shenzhen,
// 22.543 N 114.058 E, where the location stand-in places the user). A place matches when its kind
// or name holds the keyword and it lies within the radius; the result, nearest first, reaches the
// listener on the main thread as the real service's would.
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
		{"医院", "福田社区健康服务中心", "福田区福华路3号", "22.5376", "114.0579"},
		{"医院", "福田区第二人民医院", "福田区福华三路118号", "22.5480", "114.0650"},
		{"医院", "莲花社区健康服务中心", "福田区莲花路2008号", "22.5560", "114.0560"},
		{"医院", "香蜜湖社区医院", "福田区香蜜湖路16号", "22.5420", "114.0260"},
		{"医院", "深圳市人民医院", "罗湖区东门北路1017号", "22.5587", "114.1229"},
		{"药店", "海王星辰药店福华店", "福田区福华路66号", "22.5405", "114.0590"},
		{"药店", "大参林药店华强北店", "福田区华强北路1002号", "22.5460", "114.0860"},
		{"药店", "一致药店莲花店", "福田区红荔路3009号", "22.5570", "114.0530"},
		{"药店", "老百姓大药房东门店", "罗湖区东门中路20号", "22.5480", "114.1250"},
		{"停车场", "会展中心停车场", "福田区福华三路会展中心北侧", "22.5340", "114.0590"},
		{"停车场", "市民中心地下停车场", "福田区福中三路市民中心", "22.5450", "114.0590"},
		{"停车场", "华强北公共停车场", "福田区华强北路南段", "22.5440", "114.0880"},
		{"停车场", "东门公共停车场", "罗湖区东门北路", "22.5470", "114.1200"},
		{"银行", "中国银行福田支行", "福田区福华一路88号", "22.5420", "114.0600"},
		{"银行", "招商银行深圳分行", "福田区深南大道7088号", "22.5390", "114.0550"},
		{"银行", "工商银行华强北支行", "福田区华强北路3019号", "22.5460", "114.0850"},
		{"银行", "建设银行罗湖支行", "罗湖区人民北路2010号", "22.5460", "114.1180"},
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
