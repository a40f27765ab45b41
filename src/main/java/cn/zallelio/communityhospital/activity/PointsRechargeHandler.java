/*
 * Handles the account response for JiFenChongZhiActivity. Message 1 with content is parsed into
 * accountUser, and the screen's views are set up only when parsing yields a user. An empty
 * response opens a dialog that can fetch the score again.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;

import cn.zallelio.communityhospital.api.UserApi;
import cn.zallelio.communityhospital.until.StringUtils;

final class PointsRechargeHandler extends Handler {

	final JiFenChongZhiActivity activity;
	
	PointsRechargeHandler(JiFenChongZhiActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if ( !StringUtils.isEmpty((String) msg.obj) ) {
				// A null parse result skips initViews without any notice to the user.
				activity.accountUser = UserApi.parseUser((String) msg.obj);
				//判断是否为空
				if ( activity.accountUser != null )
					activity.initViews();	
			} else {
				StringUtils.showConfirmDialog(activity.activity, "加载失败，是否重新加载?", 
						"提示", "确定", "取消", new RetryPointsRechargeListener(this));
			}
			break;

		default:
			break;
		}
	}

}
