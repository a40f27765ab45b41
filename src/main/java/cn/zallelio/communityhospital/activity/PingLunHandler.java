/*
 * Applies comment list replies: message 1 replaces commentList with the first page, and message 2
 * appends a further page. Both first stop the list's refresh and load-more indicators. Load-more
 * is enabled only while the total count carried by the first comment exceeds the number of
 * comments loaded.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;

import cn.zallelio.communityhospital.api.CommentApi;
import cn.zallelio.communityhospital.until.StringUtils;

/*
 * 评论列表 回调
 */
class PingLunHandler extends Handler {

	final PingLunListActivity activity;

	PingLunHandler(PingLunListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.listView.stopRefresh();
			activity.listView.stopLoadMore();
			// An empty reply keeps the current list and skips the adapter refresh.
			if (StringUtils.isEmpty((String) msg.obj)) {
				return;
			} else {
				activity.commentList = CommentApi.parseComments((String) msg.obj);
				// For example, a total count of 25 with 10 loaded enables load-more; an empty page
				// leaves it as it was.
				if (activity.commentList.size() > 0&& Integer.valueOf(activity.commentList.get(0).getCount()) > Integer.valueOf(activity.commentList.size())) {
					activity.listView.setLoadMoreEnabled(true);
				}
				activity.listView.setEmptyView(activity.emptyText);
				activity.adapter.notifyDataSetChanged();
			}
			break;
		case 2:
			activity.listView.stopRefresh();
			activity.listView.stopLoadMore();
			// Load-more is switched off first and turned back on below only if more remain, e.g. a
			// count of 25 with 20 loaded.
			activity.listView.setLoadMoreEnabled(false);
			if (StringUtils.isEmpty((String) msg.obj)) {
				return;
			} else {
				activity.commentList.addAll(CommentApi
						.parseComments((String) msg.obj));

				if (Integer.valueOf(activity.commentList.get(0).getCount()) > Integer
						.valueOf(activity.commentList.size())) {
					activity.listView.setLoadMoreEnabled(true);
				}
				activity.adapter.notifyDataSetChanged();
			}
			break;
		default:
			break;
		}
	}
}
