/*
 * Retry action for the schedule failure dialog. It rebuilds the parameters and sends the orderSch
 * request again, with the reply going to the activity's handler. The doctor comes from
 * currentDoctorId, f_id and city_id are read from saved preferences, and psize is fixed at 100.
 */
package cn.zallelio.communityhospital.activity;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import cn.zallelio.communityhospital.api.ScheduleApi;
import cn.zallelio.communityhospital.callback.ClickCallback;
import cn.zallelio.communityhospital.until.PrefsHelper;

final class JiahaoMainScheduleRetryListener implements ClickCallback {
    final JiahaoMainScheduleHandler handler;

    JiahaoMainScheduleRetryListener(JiahaoMainScheduleHandler h) {
	handler = h;
    }

    @Override
    public final void onFlishOnclik() {
	PrefsHelper shared = new PrefsHelper(handler.activity.self);
	 List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("cid", "1"));
        params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
	Log.i("ZinxunRq2", "111111111111111111");
        params.add(new BasicNameValuePair("f_id", shared.getString("f_id")));
        params.add(new BasicNameValuePair("city_id", shared.getString("city_id")));
        params.add(new BasicNameValuePair("doctor_id", handler.activity.currentDoctorId));
        params.add(new BasicNameValuePair("psize", "100"));
        // The 1 passed here is the same number JiahaoMainScheduleHandler checks as its only
        // message case.
        ScheduleApi.sendRequest(handler.activity.self, "sch", "orderSch", 1, params, 
                                        false, "orderSch", false, handler.activity.handler);
    }
}
