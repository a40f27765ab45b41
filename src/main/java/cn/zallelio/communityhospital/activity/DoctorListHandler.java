/*
 * Receives doctor list pages for DoctorListActivity. Message 1 is a first load or refresh and
 * replaces the doctors list; message 2 is a further page and is appended to it. Both stop the
 * loading indicator first and enable load more only when the page came back with exactly
 * AppConfig.pageSize items. Whenever message 2 returns early, the page counter is decremented, so
 * the caller must increment it before requesting.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.zallelio.communityhospital.api.DoctorListApi;
import cn.zallelio.communityhospital.data.DoctorItem;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.StringUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class DoctorListHandler extends Handler {
	final DoctorListActivity activity;

	DoctorListHandler(DoctorListActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		String response;
		JSONObject jo;
		List<DoctorItem> items;

		switch (msg.what) {
		case 1:

			DoctorListActivity.stopLoading(activity);

			// the Internet is bad.
			if (StringUtils.isEmpty((String) msg.obj)) {
				Toast.makeText(activity.self,
						"\u60a8\u7684\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u4e0b\u62c9\u91cd\u65b0\u5237\u65b0", Toast.LENGTH_SHORT).show();
				return;
			}

			// parse data
			activity.doctors = DoctorListApi.parseDoctors((String) msg.obj);
			// A full page enables paging: with a pageSize of "10", 10 items enable load more and 7
			// disable it. Without a unit_id extra, load more is always off.
			if (activity.doctors != null && activity.doctors.size() > 0) {
				if (activity.doctors.size() == Integer.valueOf(
						AppConfig.pageSize).intValue()) {
					activity.listView.setLoadMoreEnabled(true);
				} else {
					activity.listView.setLoadMoreEnabled(false);
				}
				
				if(!activity.getIntent().hasExtra("unit_id")){
					activity.listView.setLoadMoreEnabled(false);
				}
				
				activity.adapter.notifyDataSetChanged();

			} else {
				// When there is no data to load more, the 'load more' view
				// should be removed.
				activity.listView.setLoadMoreEnabled(false);
				activity.adapter.notifyDataSetChanged();
			}

			// The empty view is set only after a reply, so it can appear only once a load has
			// finished.
			activity.listView.setEmptyView(activity.emptyView);
			break;

		case 2:

			DoctorListActivity.stopLoading(activity);
			if (StringUtils.isEmpty((String) msg.obj)) {
				// Undoing the increment lets the next pull-up request the same page again.
				activity.page--;
				Toast.makeText(activity.self,
						"\u60a8\u7684\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u4e0a\u62c9\u91cd\u65b0\u52a0\u8f7d", Toast.LENGTH_SHORT).show();
				return;
			}

			try {
				response = (String) msg.obj;
				jo = new JSONObject(response);

				int status = jo.getInt("status");

				// A negative status carries a server message, which is shown as it is, and items
				// are not parsed. A status of 0 is still parsed.
				if (status < 0) {
					Toast.makeText(activity.self,
							jo.getString("msg"), Toast.LENGTH_SHORT).show();
					activity.page--;
					return;
				}

				items = DoctorListApi.parseDoctors((String) msg.obj);

				if (items != null && items.size() > 0) {

					if (items.size() == Integer.valueOf(
							AppConfig.pageSize).intValue()) {
						// When there is data to load more, display the 'load
						// more' view.
						activity.listView.setLoadMoreEnabled(true);
					} else {
						activity.listView.setLoadMoreEnabled(false);
					}

					// New items are appended to the list set by the most recent message 1.
					activity.doctors.addAll(items);
					activity.adapter.notifyDataSetChanged();
				} else {

					// When there is no data to load more, the 'load more' view
					// should be removed.
					activity.listView.setLoadMoreEnabled(false);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				activity.page--;
				return;
			}
			break;
		}
	}
}
