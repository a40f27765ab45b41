/*
 * Retry action for the confirm dialog shown after a feedback submission fails. It rebuilds the
 * request from the contact field, the stored city_id and the activity's content, then sends it as
 * the feedback call in the sys module. The reply goes to the activity's submitHandler.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.callback.ClickCallback;
import cn.zallelio.communityhospital.until.PrefsHelper;

import java.util.HashMap;
import java.util.Map;

final class FeedbackConfirmListener
  implements ClickCallback
{
  final FeedbackHandler handler;
  
  FeedbackConfirmListener(FeedbackHandler handler)
  {
    this.handler = handler;
  }
  
  public final void onFlishOnclik()
  {
    PrefsHelper prefs = new PrefsHelper(this.handler.activity.selfRef);
    Map<String, String> localMap = new HashMap();
    // The phone is read from the field at retry time, so edits made before confirming are sent.
    localMap.put("phone", this.handler.activity.contactEdit.getText().toString());
    localMap.put("city_id", prefs.getString("city_id"));
    localMap.put("content", this.handler.activity.content);
    ApiClient.sendRequestWithParams(this.handler.activity.selfRef, localMap, "feedback", "sys", 0, true, this.handler.activity.submitHandler);
  }
}
