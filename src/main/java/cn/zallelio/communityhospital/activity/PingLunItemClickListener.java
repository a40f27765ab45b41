/*
 * Toggles the comment action popup at a row's share icon and records that row's position for the
 * popup's actions.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

class PingLunItemClickListener implements View.OnClickListener {

	final PingLunAdapter adapter;

	private final int position;

	PingLunItemClickListener(PingLunAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Set before the popup shows, so copy and share act on this row.
		adapter.activity.scrollOffset = position;

		if (adapter.activity.inputPopup.isShowing()) {
			adapter.activity.inputPopup.dismiss();
		} else {
			// A y offset of minus popupHeight lifts the popup by its height so it sits over the
			// icon instead of below it.
			adapter.activity.inputPopup.showAsDropDown(v, 0, -adapter.activity.popupHeight);
		}
	}

}
