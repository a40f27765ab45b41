/*
 * Ticks once a second for 30 seconds on its own thread and posts the remaining count to
 * SetyzmActivity's handler as what 2.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Message;

final class CountdownRunnable implements Runnable {
    final SetyzmActivity activity;

    CountdownRunnable(SetyzmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        for (int i = 1; i < 31; i++) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Message msg = new Message();
            msg.what = 2;
            // The count runs from 29 down to 0, and the final 0 tells SetyzmHandler to re-enable
            // the send button.
            msg.arg1 = 30 - i;
            activity.handler.sendMessage(msg);
        }
    }
}
