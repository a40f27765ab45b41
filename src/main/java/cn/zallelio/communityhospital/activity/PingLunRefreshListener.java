/*
 * Drives comment paging for the pull-to-refresh list. Refresh reloads page 1 as request 1, and
 * load-more advances the page and fetches it as request 2, matching the two cases PingLunHandler
 * handles.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.CommentApi;
import cn.zallelio.communityhospital.listview.PullRefreshListener;
import cn.zallelio.communityhospital.until.AppConfig;

class PingLunRefreshListener implements PullRefreshListener {

	final PingLunListActivity activity;

	PingLunRefreshListener(PingLunListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.page = 1;
		// A new_id extra on the intent selects requestNewsComments; without it, requestIllComments
		// is used for the same targetId.
		if (activity.getIntent().hasExtra("new_id")) {
			CommentApi.requestNewsComments(activity.self, 1, activity.targetId, String.valueOf(activity.page),
					AppConfig.PAGE_SIZE, activity.handler);
		} else {
			CommentApi.requestIllComments(activity.self, 1, activity.targetId, String.valueOf(activity.page),
					AppConfig.PAGE_SIZE, activity.handler);
		}
	}

	@Override
	public void onLoadMore() {
		// The page is bumped before the request, so after a refresh it goes from 1 to 2.
		activity.page++;
		if (activity.getIntent().hasExtra("new_id")) {
			CommentApi.requestNewsComments(activity.self, 2, activity.targetId, String.valueOf(activity.page),
					AppConfig.PAGE_SIZE, activity.handler);
		} else {
			CommentApi.requestIllComments(activity.self, 2, activity.targetId, String.valueOf(activity.page),
					AppConfig.PAGE_SIZE, activity.handler);
		}
	}
}
