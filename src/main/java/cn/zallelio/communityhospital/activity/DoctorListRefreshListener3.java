/*
 * Drives paging for the doctor list screen's pull-to-refresh list. A refresh resets the screen's
 * page counter to 1 and repeats the first query; loading more increments the counter and sends the
 * department doctor-list request for that page. Both send their replies to the screen's handler,
 * and the screen's page field is the only state these calls change.
 */
package cn.zallelio.communityhospital.activity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import cn.zallelio.communityhospital.api.DoctorListApi;
import cn.zallelio.communityhospital.listview.PullRefreshListener;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.PrefsHelper;

final class DoctorListRefreshListener3 implements PullRefreshListener {
final SaixuanDoctorListActivity activity;

DoctorListRefreshListener3(SaixuanDoctorListActivity saixuandoctorlistactivity) {
    super();
    activity = saixuandoctorlistactivity;
    
}

public final void onRefresh() {
	activity.page = 1;
    // Screens opened with a unit_id extra list doctors by hospital and department with a page
    // number; otherwise requestDoctorListByIll is used, which is given no page.
    if(activity.getIntent().hasExtra("unit_id")) 
    	DoctorListApi.requestDoctorList(activity.activity, 1, activity.unitId, 
    		activity.depId, String.valueOf(activity.page), activity.handler);
    else
    	DoctorListApi.requestDoctorListByIll(activity.activity, activity.unitId, activity.handler);
}

public final void onLoadMore() {
	// The page is advanced before the request is built, so the first onLoadMore after a refresh asks
	// for page 2.
	activity.page = activity.page + 1;
	String cid = "1";
    String apiType = "dep";
    String cmd = "getDocList";
    int searchType = 2;
    String justLocal = "getDocList";
    boolean showToast = false;
    List<BasicNameValuePair> data = new ArrayList<BasicNameValuePair>();
    data.add(new BasicNameValuePair("cid", cid));
    data.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
    PrefsHelper prefsHelper = new PrefsHelper(activity.activity);
    data.add(new BasicNameValuePair("city_id", prefsHelper.getString("city_id")));
    data.add(new BasicNameValuePair("unit_id", activity.unitId));
    data.add(new BasicNameValuePair("dep_id", activity.depId));
    data.add(new BasicNameValuePair("ask", "1"));
    data.add(new BasicNameValuePair("f_id", prefsHelper.get("f_id", "")));
    // p carries the already-incremented page, and psize comes from AppConfig.
    data.add(new BasicNameValuePair("p", String.valueOf(activity.page)));
    data.add(new BasicNameValuePair("psize", AppConfig.pageSize));
    DoctorListApi.sendRequest(activity.activity, apiType, cmd, searchType, data, false, 
    		justLocal, showToast, activity.handler);
}
}
