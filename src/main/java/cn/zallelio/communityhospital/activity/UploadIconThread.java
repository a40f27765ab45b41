package cn.zallelio.communityhospital.activity;

import android.os.Message;

import cn.zallelio.communityhospital.api.MultipartUploader;
import cn.zallelio.communityhospital.until.AppConfig;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

/**
 * Uploads selectedPhotoPath as the "icon" file part, with keys and values as form fields, off the main
 * thread.
 */
final class UploadIconThread extends Thread
{
  UploadIconThread(MyEditActivity ea, String[] keys2, String[] values2)
  {
    this.activity = ea;
    this.keys = keys2;
    this.values = values2;
  }

  @Override
  public final void run()
  {
    try
    {
      AppConfig.uploadPath = activity.selectedPhotoPath;
      // urlFormat is filled with module "user" and action "doIcon".
      String str = MultipartUploader.upload(String.format(AppConfig.urlFormat, new Object[] { "user", "doIcon" }), this.keys, this.values, new String[] { "icon" }, new String[] { activity.selectedPhotoPath });
      // A what of 2 routes the reply to the upload branch of EditResultHandler.
      Message localMessage = Message.obtain(activity.saveHandler, 2, str);
      activity.saveHandler.sendMessage(localMessage);
      return;
    }
    catch (ClientProtocolException localClientProtocolException)
    {
        localClientProtocolException.printStackTrace();
        return;
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
     
    }
  }

  final MyEditActivity activity;
  private final String[] keys;
  private final String[] values;
}
