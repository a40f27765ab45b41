/*
 * Opens WebzixunActivity for a tapped news row, passing the matching news item as the "item"
 * extra.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class ZixunItemClickListener implements AdapterView.OnItemClickListener {

	final ZixunActivity activity;

	ZixunItemClickListener(final ZixunActivity act) {
		this.activity = act;
	}

	@Override
	public final void onItemClick(AdapterView<?> adpterView, View view,
			int index, long n) {
		// position 0 is the list header
		if (index == 0) {
			return;
		}
		Intent intent = new Intent(activity.activity, WebzixunActivity.class);
		// Subtracting one maps the list position to a newsItems index; for example, tapped
		// position 3 opens newsItems.get(2).
		intent.putExtra("item", activity.newsItems.get(index - 1));
		activity.startActivity(intent);
	}
}
