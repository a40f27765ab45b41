/*
 * Confirm action of the retry dialog that JiahaopayActivityHandler shows. It rebuilds the
 * doctor-detail request from the activity's unit, department and doctor ids plus the stored
 * city_id and f_id preferences. It then sends the request through DoctorDetailApi, with the
 * activity's confirmHandler as the receiver.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import cn.zallelio.communityhospital.api.DoctorDetailApi;
import cn.zallelio.communityhospital.callback.ClickCallback;
import cn.zallelio.communityhospital.until.PrefsHelper;

final class RefetchDoctorListener implements ClickCallback {
	final JiahaopayActivityHandler handler;

	RefetchDoctorListener(JiahaopayActivityHandler paramJiahaopayActivityHandler) {
		this.handler = paramJiahaopayActivityHandler;
	}

	public final void onFlishOnclik() {
		JiahaopayActivity localJiahaopayActivity = this.handler.activity.activity;
		String unit_id = this.handler.activity.unitId;
		// The activity's depId is sent under the dep_id key; the local name sch_id has no effect
		// on the request.
		String sch_id = this.handler.activity.depId;
		String docId = this.handler.activity.doctorId;
		Handler localHandler = this.handler.activity.confirmHandler;
		List<BasicNameValuePair> localList = new ArrayList<BasicNameValuePair>();
		localList.add(new BasicNameValuePair("cid", "1"));
		localList.add(new BasicNameValuePair("token",
				"API_TOKEN_PLACEHOLDER"));
		PrefsHelper prefs = new PrefsHelper(
				localJiahaopayActivity);
		localList.add(new BasicNameValuePair("city_id", prefs.getString("city_id")));
		localList.add(new BasicNameValuePair("unit_id", unit_id));
		localList.add(new BasicNameValuePair("dep_id", sch_id));
		// f_id falls back to an empty string when it is absent, while city_id is read with
		// getString and has no default here.
		localList.add(new BasicNameValuePair("f_id", prefs.getStringOrDefault("f_id", "")));
		localList.add(new BasicNameValuePair("doc_id", docId));
		// The request targets module doc with action getDocDetal, and its reply is delivered to
		// confirmHandler.
		DoctorDetailApi.sendRequest(localJiahaopayActivity, "doc", "getDocDetal", 1,
				localList, true, "getDocDetal", false, localHandler);
	}
}
