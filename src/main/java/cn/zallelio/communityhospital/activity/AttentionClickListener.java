/*
 * Handles clicks on the doctor page's follow label. When the network is available, it sends a
 * doMark request for the current doctor with the city_id and f_id stored in prefs, and the reply
 * goes to the activity's handler field; with no network the click does nothing.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import cn.zallelio.communityhospital.until.StringUtils;
import cn.zallelio.communityhospital.api.ApiClient;

final class AttentionClickListener implements View.OnClickListener {
    final DoctorInfoHandler handler;

    AttentionClickListener(DoctorInfoHandler handler) {
            this.handler = handler;
    }

    public final void onClick(View v) {


            if (StringUtils.isNetworkAvailable(handler.activity.self)) {
                    Map<String, String> params = new HashMap<>();
                    params.put("city_id", handler.activity.prefs.getString("city_id"));
                    params.put("f_id", handler.activity.prefs.getString("f_id"));
                    params.put("type", "1");
                    params.put("type_id", handler.activity.doctorDetail.getDoctor_id());
                    // This listener changes no local state. The follow flag and label are updated
                    // only by whichever handler receives this reply.
                    ApiClient.sendRequestWithParams(handler.activity.self, params, "doMark", "user", 1, true, handler.activity.handler);
            }

    }
}
