/*
 * Click listener on the success screen that opens MyZixun_Activity with a plain intent, leaving
 * ZixunSucessActivity running beneath it.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;

final class MyZixunClickListener implements View.OnClickListener {
	final ZixunSucessActivity activity;

	MyZixunClickListener(ZixunSucessActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent;
		intent = new Intent(activity, MyZixun_Activity.class);
		activity.startActivity(intent);
	}
}
