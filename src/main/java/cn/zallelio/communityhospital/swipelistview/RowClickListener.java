package cn.zallelio.communityhospital.swipelistview;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a row opens it through the callback, unless a row is swiped open: then the tap only
 * closes that row.
 */
final class RowClickListener implements AdapterView.OnItemClickListener {
	final SwipeListView listView;

	RowClickListener(SwipeListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (listView.callback == null)
			return;
		if (listView.openPosition != AdapterView.INVALID_POSITION)
			listView.callback.onReset();
		else
			listView.callback.onItemClick(position);
	}
}
