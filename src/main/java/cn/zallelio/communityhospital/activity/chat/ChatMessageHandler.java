/*
 * Main-thread handler for ChatMainActivity's network replies, keyed by what: 1 is the history
 * load, 2 a text reply and 3 an image upload. Each reply is a JSON string with an integer status,
 * where a positive value means success. A null or empty reply opens a retry dialog whose confirm
 * repeats the same request through RetryLoadListener, RetrySendListener or RetryUploadListener.
 * Successful sends are echoed locally by appending an InfoItem to the activity's shared list and
 * scrolling to the last row.
 */
package cn.zallelio.communityhospital.activity.chat;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.zallelio.communityhospital.data.InfoItem;
import cn.zallelio.communityhospital.until.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ChatMessageHandler extends Handler
{
  final ChatMainActivity activity;

  ChatMessageHandler(ChatMainActivity paramChatMainActivity)
  {
    this.activity = paramChatMainActivity;
  }

  public final void handleMessage(Message paramMessage)
  {
    String str3;
    switch (paramMessage.what) {
    case 1:
      // Each data entry becomes an InfoItem, and only the keys present in the entry are copied
      // onto it.
      if (!StringUtils.isEmpty((String)paramMessage.obj)) {
        try {
          JSONObject localJSONObject1 = new JSONObject((String)paramMessage.obj);
          String str1 = localJSONObject1.getString("msg");
          int j = localJSONObject1.getInt("status");
          if (j > 0) {
            JSONArray localJSONArray1 = localJSONObject1.getJSONArray("data");
            for (int k = 0; k < localJSONArray1.length(); k++) {
              // Each array element is re-parsed from its string form into its own JSONObject.
              JSONObject localJSONObject3 = new JSONObject(localJSONArray1.get(k).toString());
              InfoItem localInfoItem = new InfoItem();
              if (localJSONObject3.has("msg_id")) localInfoItem.setMsg_id(localJSONObject3.getString("msg_id"));

              if (localJSONObject3.has("type")) localInfoItem.setType(localJSONObject3.getString("type"));

              if (localJSONObject3.has("text")) localInfoItem.setText(localJSONObject3.getString("text"));

              if (localJSONObject3.has("time")) localInfoItem.setTime(localJSONObject3.getString("time"));

              if (localJSONObject3.has("class")) localInfoItem.setClassv(localJSONObject3.getString("class"));

              this.activity.messages.add(localInfoItem);
            }
          } else {
            // A non-positive status shows the server's msg text and adds nothing.
            Toast.makeText(this.activity.hostActivity, str1, 3000).show();
          }
          // The list is refreshed and scrolled to its last row only when it holds at least one
          // message.
          if ((this.activity.messages != null) && (this.activity.messages.size() > 0)) {
            this.activity.messageAdapter.setMessages(this.activity.messages);
            this.activity.messageAdapter.notifyDataSetChanged();
            this.activity.messageList.setSelection(this.activity.messages.size() - 1);
          }
        } catch (Exception localException) {
          localException.printStackTrace();
        }

        // Set even after a parse error, so the "no conversation" text appears whenever the list is
        // empty.
        this.activity.messageList.setEmptyView(this.activity.emptyView);
      }
      else
        StringUtils.showConfirmDialog(this.activity.hostActivity, "获取信息失败，是否重新获取?", "提示", "确定", "取消", new RetryLoadListener(this));

      break;
    case 2:
      if (!StringUtils.isEmpty((String)paramMessage.obj))
        try {
          JSONObject localJSONObject2 = new JSONObject((String)paramMessage.obj);
          int i = localJSONObject2.getInt("status");
          if (i > 0) {
            InfoItem localInfoItem = new InfoItem();
            // The echoed text is read back from messageInput, which sendReply left unchanged; the
            // input is cleared only after this echo. Type "1" and class "1" match the sent reply
            // and put the row on the right.
            localInfoItem.setText(this.activity.messageInput.getText().toString());
            localInfoItem.setType("1");
            // Local send time at minute precision, year first.
            str3 = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
            localInfoItem.setTime(str3);
            localInfoItem.setClassv("1");
            this.activity.messages.add(localInfoItem);

            this.activity.messageAdapter.setMessages(this.activity.messages);
            this.activity.messageAdapter.notifyDataSetChanged();
            this.activity.messageList.setSelection(this.activity.messages.size() - 1);

            this.activity.messageInput.setText("");
          }
        } catch (JSONException localJSONException2) {
          localJSONException2.printStackTrace();
        }
      else
        StringUtils.showConfirmDialog(this.activity.hostActivity, "发送信息失败，是否重新发送?", "提示", "确定", "取消", new RetrySendListener(this));

      break;
    case 3:
      // Dismissed first, so the dialog closes whether the upload succeeded, failed or returned
      // nothing.
      this.activity.uploadDialog.dismiss();
      if (!StringUtils.isEmpty((String)paramMessage.obj))
        try {
          JSONObject localJSONObject3 = new JSONObject((String)paramMessage.obj);
          String str2 = localJSONObject3.getString("msg");
          int m = localJSONObject3.getInt("status");
          if (m > 0) {
            InfoItem localInfoItem = new InfoItem();
            // The sent image is shown from the local imagePath with class "11", so the adapter
            // decodes it from disk instead of loading a URL.
            localInfoItem.setText(this.activity.imagePath);
            localInfoItem.setType("1");
            str3 = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
            localInfoItem.setTime(str3);
            localInfoItem.setClassv("11");
            this.activity.messages.add(localInfoItem);

            this.activity.messageAdapter.setMessages(this.activity.messages);
            this.activity.messageAdapter.notifyDataSetChanged();
            this.activity.messageList.setSelection(this.activity.messages.size() - 1);
          } else {
            Toast.makeText(this.activity.hostActivity, str2, Toast.LENGTH_SHORT).show();
          }
        } catch (JSONException localJSONException1) {
          localJSONException1.printStackTrace();
        }
      else
        StringUtils.showConfirmDialog(this.activity.hostActivity, "提交失败，是否重新提交?", "提示", "确定", "取消", new RetryUploadListener(this));

    }
  }
}
