/*
 * Runs after a forced logout from UserInfoHandler. It switches the tab host to tab 0 and stops
 * Baidu push using MyActivity's application context.
 */
package cn.zallelio.communityhospital.activity;

import com.baidu.android.pushservice.PushManager;

final class UserInfoRestartTask implements Runnable {
    
    UserInfoRestartTask(UserInfoHandler uih) {
        parent = uih;
    }
 
    @Override
    public final void run() {
        TabMainActivity.selectTab(0);
        PushManager.stopWork(parent.activity.getApplicationContext());
    }
    
    final UserInfoHandler parent;
}
