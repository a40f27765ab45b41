/*
 * Handles doctor-list replies: code 1 replaces activity.doctors with the parsed first page, code 2
 * appends a further page. Both stop the loading indicator first, set hasMore from whether a full
 * page came back, and notify SearchDoctorListAdapter, which reads activity.doctors directly.
 * Failed load-more replies undo the page increment made by the paging listeners.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import cn.zallelio.communityhospital.api.DoctorApi2;
import cn.zallelio.communityhospital.data.DoctorItem;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class SearchDoctorHandler extends Handler {

	final SearchDoctorListActivity activity;

	SearchDoctorHandler(SearchDoctorListActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			SearchDoctorListActivity.stopLoading(activity);
			if (!StringUtils.isEmpty((String) msg.obj)) {
				activity.doctors = DoctorApi2.parseDoctors((String) msg.obj);

				if (activity.doctors != null && activity.doctors.size() > 0) {
					// A full page means more may follow: with a page size of 10, 10 doctors turn
					// load-more on and 7 turn it off.
					if (activity.doctors.size() == Integer
							.valueOf(AppConfig.pageSize)) {
						activity.listView.setHasMore(true);
					} else {
						activity.listView.setHasMore(false);
					}

					activity.emptyView.setVisibility(View.GONE);
					activity.adapter.notifyDataSetChanged();
				} else {
					activity.listView.setHasMore(false);
					activity.emptyView.setVisibility(View.VISIBLE);
					activity.emptyView.setText("亲,暂时还没有医生哦!");
					activity.listView.setEmptyView(activity.emptyView);
					// The adapter's getCount calls doctors.size(), so a null list is replaced by
					// an empty one before notifying.
					if (activity.doctors == null)
						activity.doctors = new ArrayList<DoctorItem>();
					activity.adapter.notifyDataSetChanged();
				}
			} else {
				// page is left at 1 here, so a new pull reloads the first page.
				Toast.makeText(activity.activity, "您的网络不给力，请上拉重新加载",
						Toast.LENGTH_SHORT).show();
			}

			break;
		case 2:
			SearchDoctorListActivity.stopLoading(activity);
			if (!StringUtils.isEmpty((String) msg.obj)) {
				try {
					JSONObject object = new JSONObject((String) msg.obj);
					// A negative status carries a server message; returning skips the append after
					// page is rolled back.
					if (object.getInt("status") < 0) {
						Toast.makeText(activity.activity,
								object.getString("msg"), Toast.LENGTH_SHORT)
								.show();
						activity.page--;
						return;
					}

					List<DoctorItem> doctors = DoctorApi2
							.parseDoctors((String) msg.obj);
					if (doctors != null && doctors.size() > 0) {
						if (doctors.size() == Integer
								.valueOf(AppConfig.pageSize)) {
							activity.listView.setHasMore(true);
						} else {
							activity.listView.setHasMore(false);
						}
						activity.doctors.addAll(doctors);
						activity.adapter.notifyDataSetChanged();
					} else {
						activity.listView.setHasMore(false);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					activity.page--;
				}
			} else {
				activity.page--;
				Toast.makeText(activity.activity, "您的网络不给力，请上拉重新加载",
						Toast.LENGTH_SHORT).show();
			}

			break;
		}
	}

}
