/*
 * Applies doctor-list replies on the main thread. Message 1 is a refresh: the parsed list replaces
 * doctors, and an empty result shows the subtitle as the list's empty view. Message 2 is a further
 * page: its doctors are appended. On an empty reply, a negative status or bad JSON, pageNo is
 * stepped back so the next load-more asks for the same page again. In both cases a page exactly
 * pageSize long sets hasMore, and a shorter one clears it.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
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

final class JiaHaoDoctorListHandler extends Handler {
    final JiaHaoDoctorListActivity activity;

    JiaHaoDoctorListHandler(JiaHaoDoctorListActivity a) {
	activity = a;
    }

    @Override
    public final void handleMessage(Message msg) {
	switch (msg.what) {
	case 1:
	    // onLoad runs before any check, so it is reached for every refresh reply, failures
	    // included.
	    activity.onLoad();
	    if (!StringUtils.isEmpty((String) msg.obj)) {
		activity.doctors = DoctorApi2.parseDoctors((String) msg.obj);
		if (activity.doctors != null && activity.doctors.size() > 0) 
		{
		    // With a pageSize of 10, a page of 10 doctors sets hasMore, while a page of 7 clears
		    // it.
		    if (activity.doctors.size() == Integer.valueOf(AppConfig.pageSize).intValue())
                        activity.doctorList.setHasMore(true);
		    else
			activity.doctorList.setHasMore(false);
		    activity.adapter.notifyDataSetChanged();
		}
		else
		{
                    activity.doctorList.setHasMore(false);
		    Log.i("9999999992222", (new StringBuilder()).append(activity.doctors == null ? 0 : activity.doctors.size()).toString());
		    // The subtitle also serves as the list's empty view.
		    activity.subtitleText.setVisibility(View.VISIBLE);
		    activity.subtitleText.setText("亲,暂时还没有医生哦!");
		    activity.doctorList.setEmptyView(activity.subtitleText);
		    // A null parse result is replaced with an empty list, because getCount in the adapter
		    // calls doctors.size().
		    if (activity.doctors == null)
			activity.doctors = new ArrayList<DoctorItem>();
		    activity.adapter.notifyDataSetChanged();
		}
	    }
	    else {
		// On a failed refresh, doctors keeps its earlier contents.
		Toast.makeText(activity.context, "您的网络不给力，请上拉重新加载", Toast.LENGTH_SHORT).show();
	    }

	    return;

	case 2:
	    activity.onLoad();
	    if (!StringUtils.isEmpty((String) msg.obj)) {
		List<DoctorItem> doctors;
		try {
		    JSONObject json = new JSONObject((String) msg.obj);
		    // Only page loads check status; a negative status shows the server's msg text.
		    if (json.getInt("status")< 0) {
			Toast.makeText(activity.context, json.getString("msg"), Toast.LENGTH_SHORT).show();
			// Undoes the increment made by onLoadMore before this request.
			activity.pageNo--;
			return;
		    }
		    doctors = DoctorApi2.parseDoctors((String) msg.obj);
		}
		catch (JSONException e) {
		    e.printStackTrace();
		    activity.pageNo--;
		    return;
		}
		if (doctors != null && doctors.size() > 0) 
		{
		    if (doctors.size() == Integer.valueOf(AppConfig.pageSize).intValue())
                        activity.doctorList.setHasMore(true);
		    else
		        activity.doctorList.setHasMore(false);
		    activity.doctors.addAll(doctors);
		    activity.adapter.notifyDataSetChanged();
		    return;
		}
		// A page with no doctors clears hasMore but keeps pageNo, since that page was fetched.
		activity.doctorList.setHasMore(false);
		return;
	    }
	    else {
		activity.pageNo--;
		Toast.makeText(activity.context, "您的网络不给力，请上拉重新加载", Toast.LENGTH_SHORT).show();
	    }
	    return;

	}

    }
}
