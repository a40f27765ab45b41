/*
 * Returns the tapped department to the screen that started Keshi_Activity. It looks up the DepItem
 * at the clicked position, puts its id and name into the launching intent's extras as unit_id and
 * unit_name, sets RESULT_OK and finishes.
 */
package cn.zallelio.communityhospital.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.zallelio.communityhospital.data.DepItem;

final class DepItemClickListener implements AdapterView.OnItemClickListener {
	final Keshi_Activity activity;

	DepItemClickListener(Keshi_Activity paramKeshi_Activity) {
		this.activity = paramKeshi_Activity;
	}

	public final void onItemClick(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		// The position indexes depItems directly, so the list behind the clicked ListView has to
		// be this same depItems list.
		DepItem localDepItem = (DepItem) this.activity.depItems
				.get(paramInt);
		Bundle localBundle = new Bundle();
		localBundle.putString("unit_id", localDepItem.getDep_id());
		localBundle.putString("unit_name", localDepItem.getDep_name());
		this.activity.setResult(
				Activity.RESULT_OK, this.activity
						.getIntent().putExtras(localBundle));
		this.activity.finish();
	}
}
