package cn.zallelio.communityhospital.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the pay page's links in the screen's WebView and closes it with RESULT_OK on the return
 * address.
 */
final class PayPageClient extends WebViewClient {
	final WebSameActivity activity;

	PayPageClient(WebSameActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.contains("pay_result=success")) {
			activity.setResult(WebSameActivity.RESULT_OK);
			activity.finish();
			return true;
		}
		view.loadUrl(url);
		return true;
	}
}
