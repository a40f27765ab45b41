/*
 * Handles the reply to a comment submission, which arrives as message 1. A non-empty JSON reply
 * with a positive status shows a success toast and calls finishtomain; an empty reply offers a
 * retry dialog wired to CommentRetryListener.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.zallelio.communityhospital.until.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

class CommentSubmitHandler extends Handler {
	final CommentActivityTwo activity;
	
	CommentSubmitHandler(CommentActivityTwo commentactivity2) {
		super();
		activity = commentactivity2;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (!StringUtils.isEmpty((String) msg.obj)) {
				try {
					JSONObject object = new JSONObject((String) msg.obj);
					int status = object.getInt("status");
					// A status of zero or less, or a parse error, leaves the screen as it is
					// without any message.
					if (status > 0) {
						Toast.makeText(activity.mContext, "您的评价已提交成功！", Toast.LENGTH_SHORT).show();
						activity.finishtomain();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				// An empty reply is treated as a failed save, and confirming the dialog resubmits
				// with the current ratings.
				StringUtils.showConfirmDialog(activity.mContext,
						"保存失败，是否重新提交保存?",
						"提示", "确定", "取消", new CommentRetryListener(this));
			}
			break;
		}
	}
}
