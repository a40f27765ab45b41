/*
 * Receives schedule detail replies on the main thread, parses them into the screen's schedule list
 * and redraws it, or offers retry or close when the reply is empty.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;

import cn.zallelio.communityhospital.api.ScheduleDetailApi;
import cn.zallelio.communityhospital.data.SchDetlItem;
import cn.zallelio.communityhospital.until.StringUtils;

import java.util.ArrayList;

final class ScheduleDetailHandler extends Handler {
final SchDetlActivity activity;

ScheduleDetailHandler(SchDetlActivity schdetlactivity) {
    super();
    activity = schdetlactivity;
    
}

public final void handleMessage(Message message) {
	switch (message.what) {
	case 1:
		if (!StringUtils.isEmpty((String) message.obj)) {
			activity.schedules = ScheduleDetailApi.parseSchDetails((String) message.obj);
			// A null parse result is replaced by an empty list, so the adapter's getCount never
			// calls size on null.
			if (activity.schedules == null) activity.schedules = new ArrayList<SchDetlItem>();
			activity.adapter.notifyDataSetChanged();
		} else {
			StringUtils.showConfirmDialog(activity.activity, "获取信息失败，是否重新获取", "提示", "确定", "取消", new ScheduleRetryListener(this), new ScheduleCancelListener(this));
		}
		break;
	default:
		break;
	}
}
}
