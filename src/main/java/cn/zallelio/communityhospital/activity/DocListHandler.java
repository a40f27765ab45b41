/*
 * Receives doctor-list replies for SirenDocListActivity. what 1 is a refresh that replaces
 * doctors, and what 2 is a load-more that appends to it. Both paths first end the loading state,
 * enable load-more only when a full page arrived, and call notifyDataSetChanged so DocListAdapter
 * rereads the list. DocListRefreshListener raises page before each load-more, so every failed
 * load-more here lowers it by one, and the next attempt asks for the same page.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import cn.zallelio.communityhospital.api.DoctorApi;
import cn.zallelio.communityhospital.data.DoctorItem;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class DocListHandler extends Handler {
    final SirenDocListActivity activity;

    DocListHandler(SirenDocListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                SirenDocListActivity.finishLoading(activity);

                // An empty body means no reply: the old list stays and a toast asks the user to
                // pull again.
                if (!StringUtils.isEmpty((String) msg.obj)) {
                    // The whole list is replaced, so the adapter, which reads activity.doctors
                    // directly, shows only this first page.
                    activity.doctors = DoctorApi.parseDoctorListWithScore((String) msg.obj);
                    if (activity.doctors != null && activity.doctors.size() > 0) {
                        // Only a page exactly pageSize long can have more after it. For example,
                        // if pageSize were 10, then 10 items enable load-more and 9 disable it.
                        if (activity.doctors.size() == Integer.valueOf(AppConfig.pageSize)) {
                            activity.listView.setLoadMoreEnabled(true);
                        } else {
                            activity.listView.setLoadMoreEnabled(false);
                        }
                        activity.doctorAdapter.notifyDataSetChanged();
                    } else {
                        // When there are no doctors, the header view becomes the list's empty view
                        // and shows the no-doctors text.
                        activity.listView.setLoadMoreEnabled(false);
                        activity.headerView.setVisibility(View.VISIBLE);
                        activity.headerView.setText("亲,暂时还没有医生哦!");
                        activity.listView.setEmptyView(activity.headerView);
                        // A null parse result is replaced by an empty list so that the adapter's
                        // getCount can still call size().
                        if (activity.doctors == null)
                            activity.doctors = new ArrayList<DoctorItem>();
                        activity.doctorAdapter.notifyDataSetChanged();
                    }
                } else {
                    Toast.makeText(activity.activity,
                            "您的网络不给力，请上拉重新加载", Toast.LENGTH_SHORT).show();
                }

                break;
            case 2:
                SirenDocListActivity.finishLoading(activity);

                if (!StringUtils.isEmpty((String) msg.obj)) {
                    try {
                        JSONObject json = new JSONObject((String) msg.obj);
                        int status = json.getInt("status");
                        // A negative status means the server refused: its msg is shown and page is
                        // rolled back. A status of 0 is parsed as data, the same as a positive
                        // one.
                        if (status < 0) {
                            Toast.makeText(activity.activity, json.getString("msg"), Toast.LENGTH_SHORT).show();
                            activity.page--;
                        } else {
                            List<DoctorItem> doctorlist = DoctorApi.parseDoctorListWithScore((String) msg.obj);
                            if (doctorlist != null && doctorlist.size() > 0) {
                                if (doctorlist.size() == Integer.valueOf(AppConfig.pageSize)) {
                                    activity.listView.setLoadMoreEnabled(true);
                                } else {
                                    activity.listView.setLoadMoreEnabled(false);
                                }
                                // Appends after the existing rows; this relies on doctors being
                                // non-null, which case 1 ensures after any non-empty reply.
                                activity.doctors.addAll(doctorlist);
                                activity.doctorAdapter.notifyDataSetChanged();
                            } else {
                                // An empty page only stops further load-more; page is not rolled
                                // back in this case.
                                activity.listView.setLoadMoreEnabled(false);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Unparseable JSON is treated like a failed request, so the page is rolled
                        // back.
                        activity.page--;
                    }
                } else {
                    activity.page--;
                    Toast.makeText(activity.activity,
                            "您的网络不给力，请上拉重新加载", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
