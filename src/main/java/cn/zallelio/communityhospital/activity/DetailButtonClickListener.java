package cn.zallelio.communityhospital.activity;

import android.view.View;

/**
 * Hospital button: moves the map back to the destination and shows its name bubble again.
 */
final class DetailButtonClickListener implements View.OnClickListener {
	final MapActivity activity;

	DetailButtonClickListener(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.mapView.getController().animateTo(activity.destination);
		activity.popup.showPopup(activity.popupView, activity.destination, 80);
	}
}
