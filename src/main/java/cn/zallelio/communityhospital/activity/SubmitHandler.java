package cn.zallelio.communityhospital.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.zallelio.communityhospital.api.UserApi;
import cn.zallelio.communityhospital.callback.ClickCallback;
import cn.zallelio.communityhospital.data.User;
import cn.zallelio.communityhospital.until.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The doMember reply of MemAddActivity. A new member goes back to the caller as the "user" extra
 * (JiuZhenListActivity adds it to its list); an empty reply offers to submit again.
 */
final class SubmitHandler extends Handler implements ClickCallback {
	final MemAddActivity activity;

	SubmitHandler(MemAddActivity activity) {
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
				User user = UserApi.parseUser((String) msg.obj);
				activity.setResult(Activity.RESULT_OK, new Intent().putExtra("user", user));
				activity.finish();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onFlishOnclik() {
		activity.submitMember();
	}
}
