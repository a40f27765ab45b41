/*
 * Returns the tapped row to the caller of JiuZhenListActivity. The result intent carries the
 * clicked position as index and the whole userList as a Serializable extra, and then the activity
 * finishes.
 */
package cn.zallelio.communityhospital.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

final class JiuZhenItemClickListener implements AdapterView.OnItemClickListener {
	final JiuZhenListActivity activity;

	JiuZhenItemClickListener(final JiuZhenListActivity paramJiuzhenxzkeshiActivity) {
		this.activity = paramJiuzhenxzkeshiActivity;
	}

	public final void onItemClick(final AdapterView<?> paramAdapterView,
			final View paramView, final int position, final long paramLong) {
		Intent localIntent = new Intent();
        localIntent.putExtra("index", position);
        // The cast needs userList's runtime type to be Serializable, or it throws
        // ClassCastException. The receiver pairs index with this list.
        localIntent.putExtra("userList", (Serializable)activity.userList);
        activity.setResult(Activity.RESULT_OK, localIntent);
        activity.finish();
	}
}
