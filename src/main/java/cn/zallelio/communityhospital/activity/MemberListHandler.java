package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.zallelio.communityhospital.api.UserApi;
import cn.zallelio.communityhospital.callback.ClickCallback;
import cn.zallelio.communityhospital.until.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * what 1 is the member list (an empty reply offers to load again); what 2 is the reply to a
 * delete, whose row is already gone: when the delete failed, the list is loaded again.
 */
final class MemberListHandler extends Handler implements ClickCallback {
	final MemberListActivity activity;

	MemberListHandler(MemberListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		String answer = (String) msg.obj;
		switch (msg.what) {
		case 1:
			if (StringUtils.isEmpty(answer)) {
				StringUtils.showConfirmDialog(activity, "加载失败，是否重新加载?", "提示", "确定", "取消", this);
				return;
			}
			activity.users.clear();
			activity.users.addAll(UserApi.parseUserList(answer));
			activity.adapter.notifyDataSetChanged();
			activity.listView.resetItems();
			break;
		case 2:
			int status = 0;
			if (!StringUtils.isEmpty(answer)) {
				try {
					JSONObject json = new JSONObject(answer);
					status = json.getInt("status");
					Toast.makeText(activity, json.getString("msg"), Toast.LENGTH_SHORT).show();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				Toast.makeText(activity, "删除失败", Toast.LENGTH_SHORT).show();
			}
			if (status <= 0)
				onFlishOnclik();
			break;
		}
	}

	@Override
	public final void onFlishOnclik() {
		UserApi.fetchUserDetail(activity, this);
	}
}
