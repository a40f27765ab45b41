/*
 * Runs after the logout delay. It switches the tab host to tab 0 and stops Baidu push, using the
 * application context of the MoreActivity reached through both listeners.
 */
package cn.zallelio.communityhospital.activity;

import com.baidu.android.pushservice.PushManager;

final class LogoutRestartTask implements Runnable {
    
    LogoutRestartTask(LogoutConfirmListener lol) {
        parent = lol;
    }
 
    @Override
    public final void run() {
        TabMainActivity.selectTab(0);
        PushManager.stopWork(parent.parent.activity.getApplicationContext());
    }
    
    final LogoutConfirmListener parent;
}
