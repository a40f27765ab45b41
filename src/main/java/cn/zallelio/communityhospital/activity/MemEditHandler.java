package cn.zallelio.communityhospital.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.zallelio.communityhospital.callback.ClickCallback;
import cn.zallelio.communityhospital.until.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The doMember reply of MemEditActivity: once saved, the screen closes with RESULT_OK so that
 * MemberListActivity fetches its list again. An empty reply offers to save again.
 */
final class MemEditHandler extends Handler implements ClickCallback {
	final MemEditActivity activity;

	MemEditHandler(MemEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what != 0)
			return;
		if (StringUtils.isEmpty((String) msg.obj)) {
			StringUtils.showConfirmDialog(activity, "提交失败，是否重新提交?", "提示", "确定", "取消", this);
			return;
		}
		try {
			JSONObject json = new JSONObject((String) msg.obj);
			Toast.makeText(activity, json.getString("msg"), Toast.LENGTH_SHORT).show();
			if (json.getInt("status") > 0) {
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onFlishOnclik() {
		activity.saveMember();
	}
}
