package cn.zallelio.communityhospital.api;

import static cn.zallelio.communityhospital.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.until.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(StandInTestRunner.class)
public class RequestPathTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final List<Message> answers = new ArrayList<Message>();
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Message.obtain(msg) copies the message, because the looper recycles the original
			// once handleMessage returns.
			answers.add(Message.obtain(msg));
		}
	};
	/**
	 * Captured when the test object is built, before any test changes the URL format.
	 */
	private final String urlFormat = AppConfig.urlFormat;

	@After
	public void restoreUrl() {
		AppConfig.urlFormat = urlFormat;
	}

	/**
	 * Clears earlier answers, sends one request with cid=1, and waits for the first message.
	 * cacheKey and useCache are passed through so the tests can exercise caching.
	 */
	private Message request(String cacheKey, boolean useCache) {
		answers.clear();
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("cid", "1"));
		ApiClient.sendRequest(activity, "base", "getCity", 7, params, true, cacheKey, useCache, handler);
		waitFor(() -> !answers.isEmpty());
		return answers.get(0);
	}

	@Test
	public void answerReachesTheHandlerDecoded() throws Exception {
		Message answer = request("getCityTest", false);
		assertEquals(7, answer.what);
		JSONObject json = new JSONObject((String) answer.obj);
		assertEquals(1, json.getInt("status"));
		assertTrue(json.getJSONArray("data").length() > 0);
	}

	@Test
	public void handlerHearsNoAnswerWhenTheServerIsDown() {
		// Port 1 on the local host is where these tests expect no server to answer.
		AppConfig.urlFormat = "http://127.0.0.1:1/%s/%s";
		// A failed request still reaches the handler, with a null obj rather than a body.
		assertNull(request("getCityDown", false).obj);
	}

	@Test
	public void cachedAnswerServedWithoutTheServer() throws Exception {
		String fresh = (String) request("getCityCached", false).obj;
		AppConfig.urlFormat = "http://127.0.0.1:1/%s/%s";
		// The same cache key with useCache true must return the body stored by the first request,
		// even with the server unreachable.
		assertEquals(fresh, request("getCityCached", true).obj);
	}
}
