/*
 * Keyboard search-action listener with the same effect as the search button: a non-empty keyword
 * is stored and the list refreshed.
 */
package cn.zallelio.communityhospital.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.zallelio.communityhospital.until.StringUtils;

final class SearchDoctorEditorActionListener implements TextView.OnEditorActionListener {

	final SearchDoctorListActivity activity;

	SearchDoctorEditorActionListener(SearchDoctorListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean result = false;
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			String keyword = activity.searchInput.getText().toString();
			if (!StringUtils.isEmpty(keyword)) {
				activity.keyword3 = keyword;
				activity.listView.setEmptyView(null);
				activity.listView.startRefresh();
				result = true;
			}
		}
		// True only for the search action with a non-empty keyword, consuming the event; other
		// actions and an empty search return false and fall to the default handling.
		return result;
	}
}
