/*
 * Searches for pharmacies within radius 5000 of activity.center. Matches arrive at the search
 * object's listener through onGetPoiResult.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class NearPharmacyClickListener implements View.OnClickListener {
	final NearActivity activity;

	NearPharmacyClickListener(NearActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.search.poiSearchNearBy("药店", activity.center, 5000);
	}
}
