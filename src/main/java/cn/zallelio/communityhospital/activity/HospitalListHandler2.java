/*
 * Receives hospital-list replies on the main thread and updates the hospital filter screen's areas
 * and hospitals, then redraws the affected lists.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;

import cn.zallelio.communityhospital.api.HospitalApi;
import cn.zallelio.communityhospital.until.StringUtils;

final class HospitalListHandler2 extends Handler {
final SaixuanYiyuanActivity activity;

HospitalListHandler2(SaixuanYiyuanActivity saixuanyiyuanactivity) {
    super();
    activity = saixuanyiyuanactivity;
    
}

public final void handleMessage(Message msg) {
	switch (msg.what) {
	// A full load: the same reply is parsed into areas and into the hospitals of the selected
	// area, then screen metrics are read and both lists redrawn.
	case 1:
		if (!StringUtils.isEmpty((String) msg.obj)) {
			activity.areas = HospitalApi.parseAreas((String) msg.obj);
			activity.hospitals = HospitalApi.parseHospitalsInList((String) msg.obj, activity.selectedId);
			activity.readDisplayMetrics();
			activity.areaAdapter.notifyDataSetChanged();
			activity.hospitalAdapter.notifyDataSetChanged();
		} else {
			// An empty reply opens a dialog whose two actions either retry the request or close
			// the screen.
			StringUtils.showConfirmDialog(activity.activity, "获取医院列表失败，是否重新获取", "提示", "确定", "取消", new HospitalRetryListener(this), new HospitalCancelListener(this));
		}
		break;
	// Only the hospitals for the current selection are refreshed; an empty reply is ignored and
	// the old list stays.
	case 2:
		if (!StringUtils.isEmpty((String) msg.obj)) {
			activity.hospitals = HospitalApi.parseHospitalsInList((String) msg.obj, activity.selectedId);
			activity.hospitalAdapter.notifyDataSetChanged();
		}
		break;	
	default:
		break;
	}
}
}
