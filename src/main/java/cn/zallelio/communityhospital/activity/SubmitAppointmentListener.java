/*
 * Submits the appointment from JiahaopayActivity. On click it copies the activity's unit,
 * schedule, detail, member, doctor, again, intent, illness name, last unit and more fields into
 * name-value pairs. It adds the stored city_id and f_id preferences and sends the doSubmit action
 * of the sch module through BookingResultApi. The activity's resultHandler receives the reply.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import cn.zallelio.communityhospital.api.BookingResultApi;
import cn.zallelio.communityhospital.until.PrefsHelper;

final class SubmitAppointmentListener implements View.OnClickListener {
	final JiahaopayActivity activity;

	SubmitAppointmentListener(final JiahaopayActivity paramJiahaopayActivity) {
		this.activity = paramJiahaopayActivity;
	}

	public final void onClick(final View paramView) {
		final JiahaopayActivity localJiahaopayActivity = this.activity.activity;
		String unit_id = this.activity.unitId;
		String sch_id = this.activity.schId;
		String detl_id = this.activity.detailId;
		String again = this.activity.againFlag;
		String intentType = this.activity.intentType;
		String illness_name = this.activity.illName;
		String last_unit = this.activity.lastUnitId;
		String more = this.activity.more;
		// memberId is first set by JiahaopayActivityHandler from counter and then replaced by each
		// pick in MemberSelectListener, so it follows the last member chosen.
		String memberId = activity.memberId;
		final String doc_id = this.activity.doctorId;
		final Handler handler = activity.resultHandler;
		// Every value is read at click time, so changes made to the activity's fields before the
		// tap are included.
		final List<BasicNameValuePair> localList = new ArrayList<BasicNameValuePair>();
		localList.add(new BasicNameValuePair("cid", "1"));
		localList.add(new BasicNameValuePair("token",
				"API_TOKEN_PLACEHOLDER"));
		PrefsHelper prefs = new PrefsHelper(
				localJiahaopayActivity);
		localList.add(new BasicNameValuePair("city_id", prefs.getString("city_id")));
		// f_id falls back to an empty string, while city_id is read without a default.
		localList.add(new BasicNameValuePair("f_id", prefs.getStringOrDefault("f_id", "")));
		localList.add(new BasicNameValuePair("unit_id", unit_id));
		localList.add(new BasicNameValuePair("sch_id", sch_id));
		localList.add(new BasicNameValuePair("detl_id", detl_id));
		localList.add(new BasicNameValuePair("member_id", memberId));
		localList.add(new BasicNameValuePair("doctor_id", doc_id));
		localList.add(new BasicNameValuePair("again", again));
		localList.add(new BasicNameValuePair("intent", intentType));
		localList.add(new BasicNameValuePair("ill_name", illness_name));
		localList.add(new BasicNameValuePair("last_unit", last_unit));
		localList.add(new BasicNameValuePair("more", more));
		// Module sch, action doSubmit; the reply goes to resultHandler, which is captured at the
		// start of this click.
		BookingResultApi.sendRequest(localJiahaopayActivity, "sch", "doSubmit",
				2, localList, true, "doSubmit", false, handler);
	}
}
