/*
 * Renders one article in a WebView from the serialized "item" extra, reading the same four values
 * from either item type. Its id is kept in newId, which the comment control passes on to
 * PingLunListActivity as "new_id".
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.HealthItem;
import cn.zallelio.communityhospital.data.NewItem;

import java.io.Serializable;

/**
 * One article, a NewItem from the news screen or a HealthItem from the health list, passed as the
 * "item" extra. Its comments open from the title bar.
 */
public class WebzixunActivity extends BaseActivity implements View.OnClickListener {
	WebView webView;
	String newId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zxundetail);
		((TextView) findViewById(R.id.title)).setText("资讯详情");
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.goto_comment).setOnClickListener(this);
		webView = (WebView) findViewById(R.id.webview);

		Serializable extra = getIntent().getSerializableExtra("item");
		String title, time, content;
		// Any extra that is not a NewItem is cast to HealthItem.
		if (extra instanceof NewItem) {
			NewItem item = (NewItem) extra;
			newId = item.getNew_id();
			title = item.getTitle();
			time = item.getAdd_time();
			content = item.getContent();
		} else {
			HealthItem item = (HealthItem) extra;
			newId = item.getNew_id();
			title = item.getTitle();
			time = item.getAdd_time();
			content = item.getContent();
		}
		// The page is assembled as a heading, a grey time line and the content as HTML. A null
		// time or content is printed as "", so it never shows as the word null.
		String html = "<h3>" + title + "</h3><p style=\"color:#888888\">" + (time == null ? "" : time) + "</p>"
				+ (content == null ? "" : content);
		// A null base URL with explicit utf-8 is used, so the Chinese text renders from the
		// in-memory string.
		webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.goto_comment:
			Intent intent = new Intent(this, PingLunListActivity.class);
			// newId comes from whichever item type was passed, so comments work for both.
			intent.putExtra("new_id", newId);
			startActivity(intent);
			break;
		}
	}
}
