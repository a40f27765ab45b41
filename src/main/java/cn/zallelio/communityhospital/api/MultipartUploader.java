package cn.zallelio.communityhospital.api;

import android.content.Context;

import cn.zallelio.communityhospital.until.CodeFormatter;
import cn.zallelio.communityhospital.until.StringUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * Posts forms and files to the API.
 */
public final class MultipartUploader {

	private static final Charset UTF8 = Charset.forName("UTF-8");

	public static boolean isNetworkAvailable(Context context) {
		return StringUtils.isNetworkAvailable(context);
	}

	/** Posts the fields as a form; returns the answer as sent, or null when there is none. */
	public static String post(List<BasicNameValuePair> params, String url) {
		try {
			HttpPost post = new HttpPost(url);
			post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			return execute(post);
		} catch (IOException e) {
			StringUtils.log("post", url + ": " + e);
			return null;
		}
	}

	/**
	 * Posts the text fields and the files in one multipart form; returns the decoded answer. A
	 * file path that is empty or names no file is left out.
	 */
	public static String upload(String url, String[] keys, String[] values, String[] fileKeys,
			String[] filePaths) throws ClientProtocolException, IOException {
		MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, null, UTF8);
		for (int i = 0; i < keys.length; i++) {
			entity.addPart(keys[i], new StringBody(values[i] == null ? "" : values[i], UTF8));
		}
		for (int i = 0; i < fileKeys.length; i++) {
			if (!StringUtils.isEmpty(filePaths[i]) && new File(filePaths[i]).isFile()) {
				entity.addPart(fileKeys[i], new FileBody(new File(filePaths[i])));
			}
		}
		HttpPost post = new HttpPost(url);
		post.setEntity(entity);
		String answer = execute(post);
		return StringUtils.isEmpty(answer) ? answer : CodeFormatter.format(answer.replace('.', '/'));
	}

	private static String execute(HttpPost post) throws IOException {
		HttpClient client = new DefaultHttpClient();
		HttpResponse response = client.execute(post);
		String text = EntityUtils.toString(response.getEntity(), "UTF-8");
		return response.getStatusLine().getStatusCode() == 200 ? text : null;
	}
}
