/*
 * On a tap, if StringUtils.checkLogin passes for the activity, builds the parameters for a doMark
 * call in the user module and sends it through ApiClient, with the reply going to the activity's
 * collectHandler.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.until.StringUtils;

import java.util.HashMap;
import java.util.Map;

final class CollectClickListener
  implements View.OnClickListener
{
  final DoctorjieshaoActivity activity;
  
  CollectClickListener(DoctorjieshaoActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(View v)
  {
    // When checkLogin returns false no request is sent.
    if (StringUtils.checkLogin(this.activity.selfRef))
    {
      Map<String, String> localMap = new HashMap();
      localMap.put("city_id", this.activity.prefs.getString("city_id"));
      localMap.put("f_id", this.activity.prefs.getString("f_id"));
      // type is fixed to "1", and type_id carries the shown doctor's id; city_id and f_id come
      // from the stored preferences.
      localMap.put("type", "1");
      localMap.put("type_id", this.activity.doctor.getDoctor_id());
      ApiClient.sendRequestWithParams(this.activity.selfRef, localMap, "doMark", "user", 1, true, this.activity.collectHandler);
    }
  }
}
