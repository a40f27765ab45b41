/*
 * Updates three unread-count badges on DynamicActivity from a server reply. For message code 1
 * with a non-empty body, the raw text is kept in noticeExtra. On a positive status with a data
 * object, the counts syst_num, news_num and mine_num are stored on the activity, and each one
 * drives its own badge. A JSONException is printed and leaves the badges as they were.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.zallelio.communityhospital.until.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class DynamicHandler extends Handler
{
  final DynamicActivity activity;

  DynamicHandler(DynamicActivity activity)
  {
    this.activity = activity;
  }

  public final void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    default:
      return;
    case 1:
    }
    if (StringUtils.isEmpty((String)paramMessage.obj)) {
      return;
    }
    // The raw reply is stored before parsing, so noticeExtra holds it even when parsing then
    // fails.
    this.activity.noticeExtra = ((String)paramMessage.obj);
    try
    {
      JSONObject localJSONObject1 = new JSONObject(this.activity.noticeExtra);
      int i = localJSONObject1.getInt("status");
      // A status of zero or below, or a data key that is absent or null, returns without touching
      // the badges.
      if ((i <= 0) || (localJSONObject1.isNull("data"))) {
            return;
      }
      JSONObject localJSONObject2 = localJSONObject1.getJSONObject("data");
      // All three counts are read before any badge changes, so a missing key throws here and no
      // badge is updated.
      activity.noticeUnread = localJSONObject2.getString("syst_num");
      activity.healExtra = localJSONObject2.getString("news_num");
      activity.activeUnread = localJSONObject2.getString("mine_num");
      // Only the exact string "0" hides a badge; any other value, for example "3", is shown as the
      // badge text.
      if (!activity.noticeUnread.equals("0"))
      {
        activity.noticeBadge.setVisibility(View.VISIBLE);
        activity.noticeBadge.setText(activity.noticeUnread);
      }else
        activity.noticeBadge.setVisibility(View.GONE);
      if (!activity.healExtra.equals("0"))
      {
        activity.healBadge.setVisibility(View.VISIBLE);
        activity.healBadge.setText(activity.healExtra);
      }else
        activity.healBadge.setVisibility(View.GONE);
      if (!activity.activeUnread.equals("0"))
      {
        activity.activeBadge.setVisibility(View.VISIBLE);
        activity.activeBadge.setText(activity.activeUnread);
      }
      else
      {
        activity.activeBadge.setVisibility(View.GONE);
        return;
      }
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      return;
    }
  }
}
