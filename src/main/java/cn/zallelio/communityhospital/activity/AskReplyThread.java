/*
 * Background thread that uploads a reply for a question as a multipart request to the
 * "ask"/"doReply" URL built from AppConfig.urlFormat. It reports the outcome to the activity's
 * requestHandler as message 3. The form fields are written into the activity's imageUrls and
 * imageNames arrays before the upload, so those fields hold the form of the last upload.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Message;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

import cn.zallelio.communityhospital.api.MultipartUploader;
import cn.zallelio.communityhospital.until.AppConfig;

final class AskReplyThread extends Thread {

	final WeixinChatDemoActivity activity;

	AskReplyThread(final WeixinChatDemoActivity act) {
		activity = act;
	}

	@Override
	public final void run() {
		// imageUrls holds field names and imageNames the matching values, index by index: city_id
		// and f_id from prefs, class "2", type "1", ask_id the questionId.
		activity.imageUrls = new String[]{"city_id", "f_id", "class", "type", "ask_id"};
		activity.imageNames = new String[]{activity.prefs.getString("city_id"),
				activity.prefs.getString("f_id"), "2", "1", activity.questionId};
		String[] contentKeys = new String[]{"content"};
		// There is a single file part: the file at activity.imagePath is sent under the key
		// "content".
		String[] imagePaths = new String[]{activity.imagePath};
		try {
			String response = MultipartUploader.upload(String.format(
					AppConfig.urlFormat, "ask", "doReply"), activity.imageUrls,
					activity.imageNames, contentKeys, imagePaths);
			// The response reaches requestHandler as message 3; on an exception an empty one does.
			activity.requestHandler.sendMessage(Message.obtain(activity.requestHandler, 3, response));
		} catch (ClientProtocolException e) {
			// ClientProtocolException extends IOException, so this narrower catch must come before
			// the IOException one; both paths behave the same.
			e.printStackTrace();
			activity.requestHandler.sendMessage(Message.obtain(activity.requestHandler, 3, null));
		} catch (IOException e) {
			e.printStackTrace();
			activity.requestHandler.sendMessage(Message.obtain(activity.requestHandler, 3, null));
		}
	}
}
