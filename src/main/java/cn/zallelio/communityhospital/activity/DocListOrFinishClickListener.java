/*
 * If the activity was started with a docmain extra, the click only finishes it; otherwise it
 * starts ZixunDocListActivity on top.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;

final class DocListOrFinishClickListener implements View.OnClickListener {
	final ZixunDocActivity activity;

	DocListOrFinishClickListener(ZixunDocActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent;
		if (activity.getIntent().hasExtra("docmain")) {
			activity.finish();
			return;
		} 
			intent = new Intent(activity, ZixunDocListActivity.class);
			activity.startActivity(intent);
		
	}
}
