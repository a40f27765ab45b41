/*
 * Handles YiyuanActivity's hospital responses. Message 1 carries the full area-and-hospital reply.
 * If it is empty, a retry-or-cancel dialog opens; otherwise areas and the first area's hospitals
 * are filled in and both lists are refreshed. Message 2 parses hospitals again for the stored
 * areaId and refreshes only the hospital list.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;

import cn.zallelio.communityhospital.api.HospitalApi;
import cn.zallelio.communityhospital.until.StringUtils;

final class YiyuanHandler extends Handler {

	final YiyuanActivity activity;

	YiyuanHandler(final YiyuanActivity act) {
		activity = act;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			if (StringUtils.isEmpty((String) message.obj)) {
				StringUtils.showDialog(activity.activity, "获取医院列表失败，是否重新获取",
						"提示", "确定", "取消", new YiyuanRetryCallback(this),
						new YiyuanCancelCallback(this));
			} else {
				// Areas are parsed before hospitals because the hospital parse needs an area id
				// taken from that list.
				activity.areas = HospitalApi.parseAreas((String) message.obj);
				// show the hospitals of the first area
				activity.hospitals = HospitalApi.parseHospitalsInList(
						(String) message.obj, activity.areas.get(0).getArea_id());
				activity.loadScreenMetrics();
				activity.areaAdapter.notifyDataSetChanged();
				activity.hospitalAdapter.notifyDataSetChanged();
			}
			break;
		case 2:
			// An empty reply is ignored, so the previous hospital list stays on screen.
			if (!StringUtils.isEmpty((String) message.obj)) {
				activity.hospitals = HospitalApi.parseHospitalsInList(
						(String) message.obj, activity.areaId);
				activity.hospitalAdapter.notifyDataSetChanged();
			}
			break;
		}
	}
}
