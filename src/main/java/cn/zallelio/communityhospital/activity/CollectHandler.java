/*
 * Processes the server reply to a follow request from the doctor detail screen. Only message code
 * 1 is handled; an empty body is ignored, and a JSONException is printed and otherwise swallowed.
 * The server's msg is shown as a long toast for every reply that parses, including one with a
 * status of zero or below.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class CollectHandler extends Handler
{
  final DoctorjieshaoActivity activity;

  CollectHandler(DoctorjieshaoActivity activity)
  {
    this.activity = activity;
  }

  public final void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    // Any other what value is ignored; the empty case 1 falls through to the code after the
    // switch.
    default:
      return;
    case 1:
    }
    if (!StringUtils.isEmpty((String)paramMessage.obj)) {
      try
      {
        JSONObject localJSONObject = new JSONObject((String)paramMessage.obj);
        int i = localJSONObject.getInt("status");
        // A positive status flips the collect flag between "0" and "1", updates the button text,
        // and sets AppConfig.collectionChanged.
        if (i > 0)
        {
          // Any collect value other than "0" counts as followed and is switched to "0".
          if (this.activity.doctor.getCollect().equals("0"))
          {
            this.activity.doctor.setCollect("1");
            this.activity.collectButton.setText("已关注");
          }
          else
          {
            this.activity.doctor.setCollect("0");
            this.activity.collectButton.setText("关注");
          }
          AppConfig.collectionChanged = "have";
        }
        // msg is read after the toggle, so a reply without msg has already changed the flag and
        // the button when the JSONException skips the toast.
        String str = localJSONObject.getString("msg");
        Toast.makeText(this.activity.selfRef, str, Toast.LENGTH_LONG).show();
      }
      catch (JSONException localJSONException)
      {
        localJSONException.printStackTrace();
      }
    }
  }
}
