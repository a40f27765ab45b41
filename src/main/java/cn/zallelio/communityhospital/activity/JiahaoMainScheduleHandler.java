/*
 * Applies the schedule reply for one doctor on the main thread. For message 1, a non-empty reply
 * replaces items with the parsed schedule and redraws the list. An empty or null parse result
 * shows emptyText as the list's empty view. An empty reply opens a dialog whose confirm repeats
 * the request and whose cancel closes the screen.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.zallelio.communityhospital.api.ScheduleApi;
import cn.zallelio.communityhospital.data.HaoyuanItem;
import cn.zallelio.communityhospital.until.StringUtils;

import java.util.ArrayList;

final class JiahaoMainScheduleHandler extends Handler {
    final JiahaoMainActivity activity;

    JiahaoMainScheduleHandler(JiahaoMainActivity a) {
	activity = a;
    }

    @Override
    public final void handleMessage(Message msg) {
	switch (msg.what) {
	case 1:
	    if (!StringUtils.isEmpty((String) msg.obj)) {
		activity.items = ScheduleApi.parseScheduleList((String) msg.obj);
		if (activity.items != null && activity.items.size() > 0) {
		    activity.adapter.notifyDataSetChanged();
		}
		else
		{
		    activity.emptyText.setVisibility(View.VISIBLE);
		    activity.emptyText.setText("亲，该医生暂时没有号源哦!");
		    activity.listView.setEmptyView(activity.emptyText);
		    // A null parse result is replaced with an empty list so the adapter always has a list
		    // to size.
		    if (activity.items == null)
			activity.items = new ArrayList<HaoyuanItem>();
		    activity.adapter.notifyDataSetChanged();
		}
	    }
	    else
	    {
		StringUtils.showConfirmDialog(activity.self, "获取号源信息失败，是否重新获取", "提示", "确定", "取消", 
                                              new JiahaoMainScheduleRetryListener(this),
                                              new JiahaoMainCancelListener(this));
	    }
	    // Any what value other than 1 is ignored.
	    return;
	}
    }
}
