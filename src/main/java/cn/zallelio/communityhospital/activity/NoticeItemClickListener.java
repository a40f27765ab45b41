/*
 * Opens the notice detail screen for the tapped row, passing that notice as the "item" extra.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class NoticeItemClickListener implements AdapterView.OnItemClickListener {
	final NoticeListActivity activity;

	NoticeItemClickListener(NoticeListActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parents, View v, int position, long id) {
		Intent intent = new Intent(activity.activity, NoticeActivity.class);
		// The position indexes activity.notices directly, so that list's order must match the rows
		// the list view shows.
		intent.putExtra("item", activity.notices.get(position));
		activity.startActivity(intent);
	}
}
