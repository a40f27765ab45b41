/*
 * Receives the score request reply. An empty reply offers a reload dialog, and a parsed user fills
 * in the score and the exchange-rate texts.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;

import cn.zallelio.communityhospital.api.UserApi;
import cn.zallelio.communityhospital.until.StringUtils;

/**
 * 事件处理回调
 */
final class MyScoreHandler extends Handler {
	final MyScoreActivity activity;

	MyScoreHandler(MyScoreActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			String jsonString = (String) msg.obj;
			// The dialog's confirm callback refetches the score, and that reply is sent to the
			// activity's handler field.
			if (StringUtils.isEmpty(jsonString)) {
				StringUtils.showDialog(activity.self, "加载失败，是否重新加载?",
						"提示", "确定", "取消", new MyScoreReloadListener(this));
			} else {
				activity.user = UserApi.parseUser(jsonString);
				// If parsing yields null, both texts keep their previous values. For example, a
				// scale of 10 reads 1元=10积分.
				if(activity.user!=null){
					activity.scoreText.setText(activity.user.getScore());
					activity.balanceText.setText("人民币与积分的兑换比例为1元="+activity.user.getScale()+"积分");
				}	
			}
			break;

		default:
			break;
		}
	}
}
