/*
 * Handles a row's delete button. It sends a doMark request built from the stored city_id and f_id,
 * type "1" and the row's doctor id, with the activity's handler taking the reply. It then removes
 * the entry locally without waiting for that reply and refreshes the adapter and the swipe list.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.data.CollectionItem;
import cn.zallelio.communityhospital.until.PrefsHelper;

import java.util.HashMap;
import java.util.Map;

class CollectionDeleteClickListener implements android.view.View.OnClickListener {
	private final int position;
	final CollectionAdapter adapter;

	CollectionDeleteClickListener(CollectionAdapter collectionadapter,
			int position) {
		super();
		adapter = collectionadapter;
		this.position = position;
	}

	public void onClick(View v) {
		// count is shared with the activity, and the removal below reads it back, so it has to be
		// set first.
		adapter.activity.count = position;
		PrefsHelper helper = new PrefsHelper(adapter.activity.context);
		Map<String, String> sendParams = new HashMap<String, String>();
		sendParams.put("city_id", helper.getString("city_id"));
		sendParams.put("f_id", helper.getString("f_id"));
		sendParams.put("type", "1");
		sendParams.put("type_id",
				((CollectionItem) adapter.activity.collections.get(position))
						.getDoctor_id());
		ApiClient.sendRequestWithParams(adapter.activity.context, sendParams,
				"doMark", "user",
				2, true,
				adapter.activity.handler);
		// The entry is removed straight after the request is sent, before any answer reaches the
		// handler.
		adapter.activity.collections.remove(adapter.activity.count);
		adapter.notifyDataSetChanged();

		// The swipe state is reset only when the list view exists.
		if (adapter.activity.listView != null)
			adapter.activity.listView.resetItems();
	}
}
