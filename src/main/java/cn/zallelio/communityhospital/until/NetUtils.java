package cn.zallelio.communityhospital.until;

import java.net.HttpURLConnection;
import java.net.URL;

public final class NetUtils {

	/** The length of the file at url, or -1 when it can't be had. */
	public static int getContentLength(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("HEAD");
			int length = connection.getResponseCode() == 200 ? connection.getContentLength() : -1;
			connection.disconnect();
			return length;
		} catch (Exception e) {
			return -1;
		}
	}
}
