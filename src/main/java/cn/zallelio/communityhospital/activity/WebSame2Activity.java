/*
 * Shows a web page titled by the "title" extra and loaded from the "url" extra; the back control
 * finishes the screen.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;

/**
 * Information page (rules, visit notes): loads the "url" extra under the "title" extra.
 */
public class WebSame2Activity extends BaseActivity implements View.OnClickListener {
	WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_same);
		((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
		findViewById(R.id.back).setOnClickListener(this);
		webView = (WebView) findViewById(R.id.webview);
		// A plain WebViewClient keeps followed links inside this WebView instead of handing them
		// to an outside browser.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
