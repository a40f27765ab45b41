/*
 * Back button of MemEditActivity; a click just finishes that activity, which closes the member
 * edit screen.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class BackClickListener3 implements View.OnClickListener {
	final MemEditActivity activity;

	BackClickListener3(MemEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
