/*
 * Handles ZixunActivity's news replies. Message 0 carries the first page: it replaces banners and
 * news and refreshes the list, the banner pager and its indicator. Message 1 carries a further
 * page, whose items are appended. Every message first stops the list's refresh and load-more
 * animations, even when it turns out empty.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;

import cn.zallelio.communityhospital.api.NewsApi;
import cn.zallelio.communityhospital.data.NewItem;
import cn.zallelio.communityhospital.until.StringUtils;

import java.util.List;

final class ZixunHandler extends Handler {

	final ZixunActivity activity;

	ZixunHandler(final ZixunActivity act) {
		activity = act;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		activity.newsListView.stopRefresh();
		activity.newsListView.stopLoadMore();
		switch (message.what) {
		case 1:
			// next page: append to the news list
			if (StringUtils.isEmpty((String) message.obj)) {
				// An empty page undoes the increment from onLoadMore. For example, page 3 fails,
				// page goes back to 2, and the next load-more asks for 3 again.
				activity.page--;
				return;
			}

			List<NewItem> list = NewsApi.parseNews((String) message.obj);
			activity.newsItems.addAll(list);
			activity.newsAdapter.notifyDataSetChanged();
			break;
		case 0:
			// first page: replace banners and news
			if (!StringUtils.isEmpty((String) message.obj)) {
				activity.bannerItems = NewsApi.parseBanners((String) message.obj);
				activity.newsItems = NewsApi.parseNews((String) message.obj);

				activity.newsAdapter.notifyDataSetChanged();
				// Load-more is enabled only once a first page has arrived.
				activity.newsListView.setPullLoadEnable(true);
				activity.indicator.setPageCount(activity.bannerItems.size());
				activity.bannerAdapter.notifyDataSetChanged();
			}
			break;
		}
	}
}
