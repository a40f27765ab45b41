package cn.zallelio.communityhospital.activity;

import android.view.View;

/**
 * Back button of the map; it closes the map screen.
 */
final class BackClickListener2 implements View.OnClickListener {
	final MapActivity activity;

	BackClickListener2(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
