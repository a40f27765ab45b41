/*
 * Follow button action for the doctor shown on a RechargeMyselfDocAcyivity. A click sends a doMark
 * request under the user module, and the reply goes to the activity's docHandler.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.until.StringUtils;

import java.util.HashMap;
import java.util.Map;

final class FollowClickListener implements View.OnClickListener
{
   final RechargeDocInfoHandler handler;

   FollowClickListener(RechargeDocInfoHandler rechargedocinfohandler)
   {
      handler = rechargedocinfohandler;
   }

   public final void onClick(View view)
   {
       // Nothing is sent unless StringUtils.checkLogin passes. The request carries type 1 and the
       // doctor id from docDetail, so docDetail must already be loaded.
       if (StringUtils.checkLogin(handler.activity.self)) {
		  Map<String,String> params = new HashMap<String,String>();
		  params.put("city_id", handler.activity.prefs.getString("city_id"));
		  params.put("f_id", handler.activity.prefs.getString("f_id"));
    	  params.put("type",  "1");
		  params.put("type_id", handler.activity.docDetail.getDoctor_id());
		  ApiClient.sendRequestWithParams(handler.activity.self, params, "doMark", "user", 1, true, handler.activity.docHandler);
		}
      
   }
}
