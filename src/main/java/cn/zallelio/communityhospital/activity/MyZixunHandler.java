/*
 * Handles the consultation list reply. An empty reply shows a retry-or-close dialog. A non-empty
 * reply replaces the activity's items and refreshes the adapter.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.zallelio.communityhospital.api.ZixunApi;
import cn.zallelio.communityhospital.data.MyZixun;
import cn.zallelio.communityhospital.until.StringUtils;

import java.util.ArrayList;

/**
 * 事件处理回调
 */
final class MyZixunHandler extends Handler {
	final MyZixun_Activity activity;

	MyZixunHandler(MyZixun_Activity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			String jsonString = (String) msg.obj;
			if (StringUtils.isEmpty(jsonString)) {
				StringUtils.showDialog(activity.activity, "获取咨询信息失败，是否重新获取",
						"提示", "确定", "取消", new MyZixunReloadListener(this),new MyZixunCancelListener(this));
			} else {
				activity.items = ZixunApi.parseZixunList(jsonString);
				// A null parse result becomes an empty list, so the adapter's size and get calls
				// stay valid. An empty list then shows the empty view with a no-consultations
				// message.
				if (activity.items == null) activity.items = new ArrayList<MyZixun>();
				if (activity.items.size() <= 0) {
					activity.emptyView.setVisibility(View.VISIBLE);
					activity.emptyView.setText("亲，您还没有咨询过医生哦!");
					activity.listView.setEmptyView(activity.emptyView);
				}
				activity.adapter.notifyDataSetChanged();
			}
			break;
		}
	}
	
}
