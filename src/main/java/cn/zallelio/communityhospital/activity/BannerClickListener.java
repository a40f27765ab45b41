/*
 * Click handler for one banner page of the home pager; it keeps the pager adapter only to reach
 * its activity.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;

import cn.zallelio.communityhospital.data.Banner;
import cn.zallelio.communityhospital.until.StringUtils;

/**
 * Opens the page a banner links to; a banner without a link does nothing.
 */
final class BannerClickListener implements View.OnClickListener {

	final MainActivity.ImagePagerAdapter adapter;
	private final Banner banner;

	BannerClickListener(MainActivity.ImagePagerAdapter adapter, Banner banner) {
		this.adapter = adapter;
		this.banner = banner;
	}

	@Override
	public final void onClick(View view) {
		if (StringUtils.isEmpty(banner.getLink())) {
			return;
		}
		// The link goes to WebSameActivity as the "url" extra, and the adapter's activity is the
		// context that starts it.
		Intent intent = new Intent(adapter.activity, WebSameActivity.class);
		intent.putExtra("url", banner.getLink());
		adapter.activity.startActivity(intent);
	}
}
