/*
 * Handles MoreActivity's code-1 replies, ignoring other codes and empty replies. A non-empty reply
 * is parsed as JSON and its status and msg fields are read. A parse failure or a missing field is
 * logged as a stack trace.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;

import cn.zallelio.communityhospital.until.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class StatusHandler extends Handler
{
  StatusHandler(MoreActivity ma)
  {
    this.activity = ma;
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
    switch(paramMessage.what)
    {
    default:
      return;
    // Case 1 falls out of the switch into the parsing below.
    case 1:
    }
    if (StringUtils.isEmpty((String)paramMessage.obj))
      return;
    try
    {
      Object localObject = new JSONObject((String)paramMessage.obj);
      ((JSONObject)localObject).getInt("status");
      ((JSONObject)localObject).getString("msg");
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      return;
    }
  }

  final MoreActivity activity;
}
