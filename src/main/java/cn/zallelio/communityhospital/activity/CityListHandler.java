/*
 * Main-thread handler for the city list reply. A non-empty reply with what 1 is parsed into the
 * activity's cities and the adapter is refreshed. An empty reply opens a dialog whose confirm
 * repeats the request and whose cancel closes the screen.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;

import cn.zallelio.communityhospital.api.CityApi;
import cn.zallelio.communityhospital.data.CityItem;
import cn.zallelio.communityhospital.until.StringUtils;

import java.util.ArrayList;

final class CityListHandler extends Handler {
	final SaixuanCityActivity activity;
	
	CityListHandler(SaixuanCityActivity citylistactivity) {  this.activity = citylistactivity; }

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (!StringUtils.isEmpty((String) msg.obj)) {
				
					this.activity.cities = CityApi.parseCityList((String) msg.obj);
					// A null parse result becomes an empty list, so the adapter's size() calls
					// keep working.
					if (this.activity.cities == null) this.activity.cities = new ArrayList<CityItem>();
					this.activity.adapter.notifyDataSetChanged();
					
		
			}else {
			StringUtils.showDialog(this.activity.activity, "获取城市失败，是否重新获取", "提示", "确定", "取消", new ReloadCityCallback(this), new CloseCityCallback(this));
			}
			break;

		default:
			break;
		}
	
	}
}
