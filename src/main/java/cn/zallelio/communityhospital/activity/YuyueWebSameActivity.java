/*
 * Shows the page at the url extra in a WebView with JavaScript enabled, under a title and a back
 * button.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;

/**
 * Booking web page: loads the "url" extra; the title reads the "title" extra, 预约 without one.
 */
public class YuyueWebSameActivity extends BaseActivity {
	WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_same);
		String title = getIntent().getStringExtra("title");
		((TextView) findViewById(R.id.title)).setText(title != null ? title : "预约");
		findViewById(R.id.back).setOnClickListener(new YuyueWebBackListener(this));
		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// a browser app.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
