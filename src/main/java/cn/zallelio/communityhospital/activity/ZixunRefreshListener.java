/*
 * Pull-to-refresh handler for the news list. Refresh resets to page 1 and requests it with code 0;
 * load-more advances the page and requests it with code 1. Both send replies to bannerHandler.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.NewsApi;
import cn.zallelio.communityhospital.listview.PullRefreshListener;

final class ZixunRefreshListener implements PullRefreshListener {

	final ZixunActivity activity;

	ZixunRefreshListener(final ZixunActivity act) {
		this.activity = act;
	}

	@Override
	public final void onRefresh() {
		activity.page = 1;
		NewsApi.requestNews(activity.activity, 0, String.valueOf(activity.page), false,
				activity.bannerHandler);
	}

	@Override
	public final void onLoadMore() {
		// The page is advanced before the request; ZixunHandler steps it back when that page comes
		// back empty.
		activity.page++;
		NewsApi.requestNews(activity.activity, 1, String.valueOf(activity.page), false,
				activity.bannerHandler);
	}
}
