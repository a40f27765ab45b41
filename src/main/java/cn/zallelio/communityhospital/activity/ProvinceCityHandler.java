/*
 * Handles the province/city fetch reply. An empty reply opens a dialog offering RetryCityListener
 * or CancelFinishListener. Otherwise it stores the parsed provinces, fills cities with the first
 * province's cities, and refreshes both adapters.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;

import cn.zallelio.communityhospital.api.CityApi;
import cn.zallelio.communityhospital.data.ProvinceCityItem;
import cn.zallelio.communityhospital.data.ProvinceCityItem.City;
import cn.zallelio.communityhospital.until.StringUtils;

import java.util.ArrayList;

class ProvinceCityHandler extends Handler {

	final ProvinceCityActivity activity;

	ProvinceCityHandler(ProvinceCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (StringUtils.isEmpty((String) msg.obj)) {
				StringUtils.showConfirmDialog(activity.mContext, "获取城市失败，是否重新获取", "提示", "确定", "取消",new RetryCityListener(this),new CancelFinishListener(this));
			} else {
				activity.provinces = CityApi
						.parseProvinceCityList((String) msg.obj);
				// A null parse becomes an empty list, so the province adapter can still count it.
				if (activity.provinces == null) activity.provinces = new ArrayList<ProvinceCityItem>();
				activity.provinceAdapter.notifyDataSetChanged();
				// Reads the first province, so at least one province is expected here; its cities
				// are appended to cities without clearing it first.
				for (City city : ((ProvinceCityItem) activity.provinces.get(0)).getCity()) {
					activity.cities.add(city);
				}
				activity.cityAdapter.notifyDataSetChanged();
			}
			break;
		default:
			break;
		}
	}
}
