/*
 * Handles the home user-info reply for MyActivity. An empty reply offers a reload dialog.
 * Otherwise the parsed user becomes AppConfig.user. If its f_state is above 1, the stored login is
 * cleared, and the app returns to tab 0 with push stopped. If not, the name, person number and
 * avatar are shown and cached.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.zallelio.communityhospital.api.UserApi;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.ImageLoader;
import cn.zallelio.communityhospital.until.QDApplicationContext;
import cn.zallelio.communityhospital.until.StringUtils;

final class UserInfoHandler extends Handler {
    
    UserInfoHandler(MyActivity ma) {
        activity = ma;
    }

    @Override
    public final void handleMessage(Message paramMessage) {
    	switch (paramMessage.what) {
    	default:
    		break;
    	// Only code 1 is handled.
    	case 1:
    		if (StringUtils.isEmpty((String)paramMessage.obj)) {
    			// The dialog asks "load failed, reload?", and confirming refetches through
    			// UserInfoRetryListener.
    			StringUtils.showConfirmDialog(activity.self, "加载失败，是否重新加载?", "提示", "确定", "取消", new UserInfoRetryListener(this));
    		} else {
    			Context localContext = activity.self;
    			AppConfig.user = UserApi.parseUser((String)paramMessage.obj);
    			// A null parse result leaves the screen unchanged.
    			if (AppConfig.user != null) {
    				// f_state is parsed as an integer: 2 or more forces logout, while 0 or 1 keep
    				// the session.
    				if (Integer.valueOf(AppConfig.user.getF_state()).intValue() > 1) {
    					activity.prefs.put("f_id", "");
    					activity.prefs.put("mobile", "");
    					AppConfig.user = null;

    					// Clear the login, then switch to the first tab after a short delay
    					new Handler().postDelayed(new UserInfoRestartTask(this), 100);
    				} else {
    					activity.nameText.setText(AppConfig.user.getTruename());
    					activity.personNumText.setText(AppConfig.user.getPerson_num());
    					ImageLoader.display(localContext, AppConfig.user.getAvatar(), activity.avatarImage);
    					// The avatar is also kept in QDApplicationContext.userHead and in prefs.
    					// Logout clears only f_id and mobile, so these cached values remain
    					// afterwards.
    					QDApplicationContext.userHead = AppConfig.user.getAvatar();

    					activity.prefs.put("login_username", AppConfig.user.getTruename());
    					activity.prefs.put("login_userhead", AppConfig.user.getAvatar());
    				}
    			}
    		}
    		break;
    	}
    }
    
    final MyActivity activity;
}
