/*
 * Listens for the doctor-check broadcast, marks the doctor id it carries as checked, and redraws
 * the private doctor list so that row shows its check mark.
 */
package cn.zallelio.communityhospital.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.zallelio.communityhospital.until.AppConfig;

final class DocIdBroadcastReceiver extends BroadcastReceiver {
	final MyselfDocListActivity activity;

	DocIdBroadcastReceiver(MyselfDocListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// getAction() must be non-null here, since equals is called on it. Broadcasts with any
		// other action are ignored.
		if (!intent.getAction().equals(AppConfig.DOCTOR_CHECK_ACTION)) {
			return;
		}
		if (!intent.hasExtra("doc_id"))
			return;
		activity.keyword = intent.getStringExtra("doc_id");
		// The id is both key and value. MyselfDocAdapter tests containsKey against each row's
		// doctor id, and a repeated id simply overwrites itself.
		AppConfig.checkedDoctors.put(activity.keyword, activity.keyword);
		activity.adapter.notifyDataSetChanged();
	}
}
