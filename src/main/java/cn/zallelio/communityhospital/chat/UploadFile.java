/*
 * Uploads one local file as a multipart POST on its own thread and reports back through two
 * Handlers. run calls postDataFile, which wraps the body in a ProgressMultipartEntity so that the
 * progress Handler gets a message each time the whole percent rises, with the percent in what and
 * uploadingId in arg1. A parsed reply with a positive status goes to statusHandler as what 0, with
 * the reply text in obj and uploadingId in arg1. A false result makes run send an empty what 2
 * instead. The HttpClient is shut down after every attempt, whatever the outcome.
 */
package cn.zallelio.communityhospital.chat;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.zallelio.communityhospital.chat.view.ProgressMultipartEntity;
import cn.zallelio.communityhospital.until.CodeFormatter;
import cn.zallelio.communityhospital.until.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class UploadFile extends Thread {

	int temp_precent_ = 0;
	public static final String TAG = "upload";
	Handler updatePro, statusHandler;
	ContentResolver contentResolver;
	public String sendMessageUrl = "";
	String fileMd5 = "";
	boolean isquestion = true;
	int uploadingId;
	int rev_id;
	String filpath;
	Map<String, String> params = new HashMap<String, String>();

	/**
	 * The two shorter constructors leave sendMessageUrl empty and params as the empty map, so the
	 * public sendMessageUrl has to be set before start for the POST to have a target.
	 */
	public UploadFile(String filpath, Handler handler, Handler statusHandler) {
		this.filpath = filpath;
		this.updatePro = handler;
		this.statusHandler = statusHandler;
	}

	public UploadFile(String filpath, Handler handler, Handler statusHandler,
			int uploadingId) {
		this.filpath = filpath;
		this.updatePro = handler;
		this.statusHandler = statusHandler;
		this.uploadingId = uploadingId;
	}

	public UploadFile(String filpath, Handler handler, Handler statusHandler,
			String url, Context context, int uploadingId, int rev_id,
			boolean isquestion) {
		this.filpath = filpath;
		this.updatePro = handler;
		this.statusHandler = statusHandler;
		sendMessageUrl = url;
		contentResolver = context.getContentResolver();
		this.isquestion = isquestion;
		this.uploadingId = uploadingId;
		this.rev_id = rev_id;
	}

	/**
	 * p replaces the default map and is iterated in postDataFile, so a null map throws there and
	 * the upload reports false.
	 */
	public UploadFile(String filpath, Handler handler, Handler statusHandler,
			String url, Context context, int uploadingId, int rev_id,
			boolean isquestion, Map<String, String> p) {
		this.filpath = filpath;
		this.updatePro = handler;
		this.statusHandler = statusHandler;
		sendMessageUrl = url;
		contentResolver = context.getContentResolver();
		this.isquestion = isquestion;
		this.uploadingId = uploadingId;
		this.rev_id = rev_id;
		this.params = p;
	}

	@Override
	public void run() {
		super.run();
		Log.e("Upload", "upload thread start");
		// This runs on the new thread, so the Handlers are the only way results get back to the
		// caller; success is only signalled from inside postDataFile.
		boolean uploadResult = postDataFile(filpath, updatePro, params);
		if (!uploadResult) {
			statusHandler.sendEmptyMessage(2);
		}
	}

	public static String uploadUrl = ChatConfig.requestUrl;

	/**
	 * Holds the last percent sent to the progress Handler. It starts at 0 and is never reset, so a
	 * second postDataFile on the same object only reports percents above the highest one already
	 * sent.
	 */
	int tempPrecent = 0;

	// 上传文件，返回是否成功
	public boolean postDataFile(String fileName, final Handler handler,
			Map<String, String> params2) {
		// A 200 reply whose status is 0 or below returns false. One that does not parse returns true,
		// and in that case statusHandler gets no message at all.
		MultipartEntity multipartEntity = new MultipartEntity();
		HttpClient client = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(sendMessageUrl);
		boolean upload_ok = true;
		try {
			File file = new File(fileName);
			// The long length goes through its decimal text into an int, and is then used as the
			// divisor for the percentage.
			final int fileLength = Integer.parseInt(String.valueOf(file
					.length()));

			multipartEntity = new ProgressMultipartEntity(
					HttpMultipartMode.STRICT,
					new ProgressMultipartEntity.ProgressListener() {
						@Override
						public void transferred(long num) {
							// num counts every byte of the encoded body, including part headers
							// and string fields, so the value can pass 100. The division is
							// integer: num 512 of a 1000-byte file gives 51200 / 1000 = 51. A
							// zero-length file divides by zero here, and the outer catch then
							// returns false.
							int precent = (int) Math.ceil((num * 100)
									/ fileLength);
							// A message goes out only when the percent rises. With tempPrecent at
							// 51, later callbacks that still give 51 are dropped, and the first 52
							// is sent.
							if (precent - tempPrecent > 0) {
								tempPrecent = precent;
								Message message = handler.obtainMessage();
								message.what = precent;
								message.arg1 = uploadingId;
								handler.sendMessage(message);
							}
						}
					});
			multipartEntity.addPart("token", new StringBody("YOUR_UPLOAD_TOKEN"));
			FileBody fileBody = new FileBody(file);
			multipartEntity.addPart("content", fileBody);
			// Caller fields are added after the token and file parts, each as a plain string part
			// named by its key.
			for (String k : params2.keySet()) {
				multipartEntity.addPart(k, new StringBody(params2.get(k)));
			}
			httpPost.setEntity(multipartEntity);
			HttpResponse response = client.execute(httpPost);
			if (response.getStatusLine().getStatusCode() == 200) {
				String result = EntityUtils.toString(response.getEntity(),
						"utf-8");
				if (!StringUtils.isEmpty(result)) {
					// Dots become slashes before the text goes to CodeFormatter.format, and the
					// JSON below is parsed from that formatted text.
					result = CodeFormatter.format(result.replace('.', '/'));
				}
				Log.e(TAG, "result ======= " + result);

				if (result != null && result != "") {
					try {
						JSONObject json = new JSONObject(result);
						int status = json.getInt("status");
						if (status > 0) {
							Message sendMessage = statusHandler.obtainMessage();
							sendMessage.what = 0;
							sendMessage.obj = result;
							sendMessage.arg1 = uploadingId;
							statusHandler.sendMessage(sendMessage);
						} else {
							upload_ok = false;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else {
				Log.e(TAG, "Upload is Ok");
				upload_ok = false;
			}

		} catch (Exception e) {
			Log.e(TAG, "出错了：" + e);
			upload_ok = false;
		} finally {
			// The finally block runs on every path, so the entity content is consumed and the
			// client's connections are closed even after an exception.
			try {
				multipartEntity.consumeContent();
			} catch (UnsupportedOperationException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			client.getConnectionManager().shutdown();
		}

		return upload_ok;
	}

}
