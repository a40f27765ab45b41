/*
 * Click handler that opens ConsumptionActivity from the JiFenChongZhiActivity it holds; the intent
 * carries no extras, and the current activity is not finished, so it stays beneath the new screen.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;

final class JiFenChongZhiConsumptionListener implements View.OnClickListener {

    final JiFenChongZhiActivity activity;

    JiFenChongZhiConsumptionListener(JiFenChongZhiActivity a) {
	activity = a;
    }

    @Override
    public final void onClick(View v) {
	Intent intent = new Intent(activity, ConsumptionActivity.class);
	activity.startActivity(intent);
    }
}
