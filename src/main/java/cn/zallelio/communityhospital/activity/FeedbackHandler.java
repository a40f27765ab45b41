/*
 * Handles the feedback submission reply for message code 0. A non-empty body is parsed, its msg is
 * shown as a toast, and the screen closes only when status is positive. An empty body instead
 * opens a confirm dialog asking whether to resubmit, and FeedbackConfirmListener sends the request
 * again if the user confirms.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.zallelio.communityhospital.until.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class FeedbackHandler extends Handler
{
  final FeedbackActivity activity;
  
  FeedbackHandler(FeedbackActivity activity)
  {
    this.activity = activity;
  }
  
  public final void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    default: 
      return;
    case 0: 
    }
    if (!StringUtils.isEmpty((String)paramMessage.obj)) {
      try
      {
        JSONObject localJSONObject = new JSONObject((String)paramMessage.obj);
        // msg is read before status, so a reply without msg throws here and neither shows a toast
        // nor closes the screen.
        String str = localJSONObject.getString("msg");
        int i = localJSONObject.getInt("status");
        Toast.makeText(this.activity.selfRef, str, Toast.LENGTH_SHORT).show();
        if (i > 0) {
          this.activity.finish();
        }
      }
      catch (JSONException localJSONException)
      {
        localJSONException.printStackTrace();
      }
    } else {
      StringUtils.showConfirmDialog(this.activity.selfRef, "提交失败，是否重新提交?", "提示", "确定", "取消", new FeedbackConfirmListener(this));
    }
  }
}
