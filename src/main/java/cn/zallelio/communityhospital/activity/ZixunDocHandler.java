/*
 * Handles ZixunDocActivity's score reply as message 1. An empty reply opens a confirm dialog whose
 * retry asks for the score again. Otherwise the user is parsed, and a present score becomes
 * paidAmount and opens the pay dialog.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;

import cn.zallelio.communityhospital.api.UserApi;
import cn.zallelio.communityhospital.until.StringUtils;

final class ZixunDocHandler extends Handler {

	final ZixunDocActivity activity;

	ZixunDocHandler(final ZixunDocActivity act) {
		activity = act;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			if (StringUtils.isEmpty((String) message.obj)) {
				StringUtils.showConfirmDialog(activity.activity, "加载失败，是否重新加载?", "提示",
						"确定", "取消", new ZixunDocRetryCallback(this));
			} else {
				activity.user = UserApi
						.parseUser((String) message.obj);
				if (activity.user != null) {
					if (activity.user.getScore() != null) {
						activity.paidAmount = Integer.parseInt(activity.user
								.getScore());
						activity.showPayDialog();
					} else {
						// A user without a score gets paidAmount 0 and no pay dialog.
						activity.paidAmount = 0;
					}
				}
			}
			break;
		default:
			break;
		}
	}
}
