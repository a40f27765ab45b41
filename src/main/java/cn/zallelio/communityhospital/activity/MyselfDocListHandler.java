/*
 * Handles the private doctor list reply. An empty reply shows a retry-or-close dialog. Otherwise
 * the parsed doctors replace activity.doctors, which MyselfDocAdapter reads on every call.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.zallelio.communityhospital.api.DoctorApi;
import cn.zallelio.communityhospital.data.DoctorItem;
import cn.zallelio.communityhospital.until.StringUtils;

import java.util.ArrayList;

/**
 * 事件处理回调
 */
final class MyselfDocListHandler extends Handler {
	final MyselfDocListActivity activity;

	MyselfDocListHandler(MyselfDocListActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		String jsonString;
		switch (msg.what) {
		case 1:
			jsonString = (String) msg.obj;
			// Both dialog callbacks hold this handler to reach the activity: retry sends the
			// request again, and cancel finishes the screen.
			if (StringUtils.isEmpty(jsonString)) {
				StringUtils.showDialog(activity.activity, "获取咨询信息失败，是否重新获取",
						"提示", "确定", "取消", new MyselfDocListReloadListener(this),new MyselfDocListCancelListener(this));
			} else {
				activity.doctors = DoctorApi.parseDoctorListDetailed(jsonString);
				// A null parse result becomes an empty list, so the adapter's size and get calls
				// never meet null.
				if (activity.doctors == null)
					activity.doctors = new ArrayList<DoctorItem>();
				// The adapter is notified for a non-empty list. An empty list shows the empty view
				// and is notified as well.
				if (activity.doctors != null && activity.doctors.size() > 0) {
					activity.adapter.notifyDataSetChanged();
				}
				if (activity.doctors.size() <= 0) {
					activity.emptyView.setVisibility(View.VISIBLE);
					// Setting the empty view lets the ListView show this message while the adapter
					// count is 0.
					activity.emptyView.setText("亲， 您还没有私人医生哦!");
					activity.listView.setEmptyView(activity.emptyView);
					activity.adapter.notifyDataSetChanged();
				}
			}
			
			break;
		}
	}
}
