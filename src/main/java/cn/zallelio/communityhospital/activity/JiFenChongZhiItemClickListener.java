/*
 * Handles taps on the pay-type list. It first clears the mark on the row stored in lastStatus,
 * then marks the tapped row, then stores that position in lastStatus so the next tap can clear it.
 * Tapping the already marked row clears it and marks it again, so it stays marked.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;
import android.widget.AdapterView;

final class JiFenChongZhiItemClickListener implements AdapterView.OnItemClickListener {
    final JiFenChongZhiActivity activity;

    JiFenChongZhiItemClickListener(JiFenChongZhiActivity a) {
	activity = a;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	JiFenChongZhiActivity.selectPayType(activity, activity.lastStatus, false);
	JiFenChongZhiActivity.selectPayType(activity, position, true);
	activity.lastStatus = position;
	activity.payItems.get(position).get("text");
    }
}
