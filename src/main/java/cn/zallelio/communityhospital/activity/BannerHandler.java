/*
 * Receives server answers for the main screen on the handler's thread. Message 2 parses the hot
 * list into AppConfig.hotList. Message 1 reads the home data, stores the ad flag and rebuilds the
 * banner list from data.list. It then sets the indicator's page count and refreshes the pager
 * adapter, so the pager and the dots match the new list.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;

import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.api.HotApi;
import cn.zallelio.communityhospital.data.Banner;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class BannerHandler extends Handler {
	final MainActivity activity;

	BannerHandler(MainActivity activity) {
		this.activity = activity;
	}

	/** 处理消息 */
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 2:
			if (!StringUtils.isEmpty((String) msg.obj)) {
				MainActivity localTabMainActivity = this.activity.activity;
				AppConfig.hotList = HotApi.parseHotList((String) msg.obj);
			}
			break;
		case 1:
			if (!StringUtils.isEmpty((String) msg.obj)) {
				try {
					JSONObject obj = new JSONObject((String) msg.obj);
					// Only a positive status is used. The v_status, v_text and v_link reads throw
					// JSONException when a key is missing, which ends the update before the banner
					// list is touched.
					if (obj.getInt("status") > 0) {
						JSONObject data = obj.getJSONObject("data");
						String vStatus = data.getString("v_status");
						data.getString("v_text");
						data.getString("v_link");
						// isshowad is optional. When it is absent or null, AppConfig.isShowAd
						// keeps its previous value.
						if (!data.isNull("isshowad")) {
							AppConfig.isShowAd = data.getString("isshowad");
						}
						if (vStatus.equals("0"));
						// The list is cleared before parsing. If a later item fails to parse, only
						// the earlier banners remain, and the indicator and adapter are not
						// refreshed.
						activity.banners.clear();
						JSONArray bannerList = data.getJSONArray("list");
						for (int i = 0; i < bannerList.length(); i++) {
							Banner banner = (Banner) ApiClient
									.parseJsonObject(
											bannerList.getJSONObject(i),
											Banner.class);
							activity.banners.add(banner);
						}
						// The page count comes from the JSON array length, which equals
						// banners.size() once the loop has finished.
						activity.indicatorView
								.setTotalPage(bannerList.length());
						activity.pagerAdapter
								.notifyDataSetChanged();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;
		default:
			break;
		}
	}
}
