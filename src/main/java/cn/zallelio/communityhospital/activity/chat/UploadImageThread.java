/*
 * Background thread that posts the chosen image to the mine/reply endpoint as a multipart form and
 * passes the response to ChatMainActivity's handler as what 3. The form fields are doctor_id,
 * f_id, class "2" and type "1", and the file goes under the field content.
 */
package cn.zallelio.communityhospital.activity.chat;

import android.os.Message;

import cn.zallelio.communityhospital.api.MultipartUploader;
import cn.zallelio.communityhospital.until.AppConfig;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

final class UploadImageThread extends Thread
{
  final ChatMainActivity activity;

  UploadImageThread(ChatMainActivity paramChatMainActivity)
  {
    this.activity = paramChatMainActivity;
  }

  public final void run()
  {
    this.activity.paramKeys = new String[] { "doctor_id", "f_id", "class", "type" };
    this.activity.paramValues = new String[] { this.activity.doctorId, this.activity.prefs.getString("f_id"), "2", "1" };
    try
    {
      // urlFormat is filled with "mine" and "reply", the same module and action that sendReply
      // uses for text.
      String str = MultipartUploader.upload(String.format(AppConfig.urlFormat, new Object[] { "mine", "reply" }), this.activity.paramKeys, this.activity.paramValues, new String[] { "content" }, new String[] { this.activity.imagePath });

      this.activity.handler.sendMessage(Message.obtain(this.activity.handler, 3, str));
    } catch (ClientProtocolException localClientProtocolException) {
      // A protocol or IO failure posts a null body, which the handler treats as empty: it
      // dismisses the progress dialog and offers a retry.
      localClientProtocolException.printStackTrace();
      this.activity.handler.sendMessage(Message.obtain(this.activity.handler, 3, null));
    } catch (IOException localIOException) {
      localIOException.printStackTrace();
      this.activity.handler.sendMessage(Message.obtain(this.activity.handler, 3, null));
    }
  }
}
