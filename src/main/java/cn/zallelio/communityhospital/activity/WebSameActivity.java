package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;

/**
 * Web pay page: loads the "url" extra. A pay page that ends on its return address
 * (pay_result=success) answers RESULT_OK, which the callers read as paid.
 */
public class WebSameActivity extends BaseActivity implements View.OnClickListener {
	WebSameActivity self;
	WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_same);
		self = this;
		((TextView) findViewById(R.id.title)).setText("支付");
		findViewById(R.id.back).setOnClickListener(this);
		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new PayPageClient(this));
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
