/*
 * Receives the text confirmed in an input dialog and posts a customize request under the mine
 * module. The reply goes to the activity's infoHandler.
 */
package cn.zallelio.communityhospital.activity;

import java.util.HashMap;
import java.util.Map;

import cn.zallelio.communityhospital.adapter.InputConfirmCallback;
import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.until.PrefsHelper;

final class CustomizeConfirmListener implements InputConfirmCallback
{
   final RechargeMyselfDocAcyivity activity;

   CustomizeConfirmListener(RechargeMyselfDocAcyivity rechargemyselfdocactivity)
   {
      activity = rechargemyselfdocactivity;
   }

   public final void onComfirmClick2(String newTitle)
   {
       // The typed pay password is kept on the activity, so that a retry sends it again.
       activity.docTitle = newTitle;
		PrefsHelper prefs = new PrefsHelper(activity.self);
		Map<String,String> params = new HashMap<String,String>();
		// f_id and city_id are read from saved preferences, so they must already be stored;
		// doctor_id comes from the activity's current doctor.
		params.put("f_id", prefs.getString("f_id"));
		params.put("city_id", prefs.getString("city_id"));
		params.put("paypwd", newTitle);
		params.put("doctor_id", activity.doctorId);
		ApiClient.sendRequestWithParams(activity.self, params, "customize", "mine", 0, true, activity.infoHandler);
      
   }
}
