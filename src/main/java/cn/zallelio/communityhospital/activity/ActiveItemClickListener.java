/*
 * Opens ThkListActivity for a tapped row of ActiveListActivity's list and passes the doc id,
 * message id and type of the matching item as extras.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class ActiveItemClickListener implements AdapterView.OnItemClickListener {
	final ActiveListActivity activity;

	ActiveItemClickListener(ActiveListActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		// Position 0 has no item and is ignored. Later rows map to position - 1, so tapping
		// position 3 reads items.get(2).
		if(position!=0){
			
		Intent i = new Intent(activity.self, ThkListActivity.class);
		i.putExtra("doc_id", activity.items.get(position - 1).getDoc_id());
		i.putExtra("msg_id", activity.items.get(position - 1).getMsg_id());
		i.putExtra("type", activity.items.get(position - 1).getType());
		activity.startActivity(i);// 启动意图
		}
	}
}
