/*
 * Click handler that closes the JiFenChongZhiActivity it was built with by calling finish on it;
 * it keeps no other state.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class JiFenChongZhiBackListener implements View.OnClickListener {

    final JiFenChongZhiActivity activity;

    JiFenChongZhiBackListener(JiFenChongZhiActivity a) {
	activity = a;
    }

    @Override
    public final void onClick(View v) {
	activity.finish();
    }
}
