/*
 * Swipe-list callback for the collection screen. A tap opens DocDetalActivity with the tapped
 * entry's unit, doctor and department ids and the doctor name, and a reset is passed on to the
 * activity's list view.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;

import cn.zallelio.communityhospital.data.CollectionItem;
import cn.zallelio.communityhospital.swipelistview.SwipeItemCallback;

// Referenced classes of package cn.zallelio.communityhospital.activity:
//            CollectionActivity, DocDetalActivity

class CollectionItemClickListener extends SwipeItemCallback {
	final CollectionActivity activity;
	
	CollectionItemClickListener(CollectionActivity collectionactivity) {
		super();
		activity = collectionactivity;
	}

	@Override
	public void onItemClick(int i) {
		// The index goes straight into collections, so it has to match the order that the adapter
		// shows.
		CollectionItem collectionitem = (CollectionItem) activity.collections
				.get(i);
		Intent intent = new Intent(activity.context, DocDetalActivity.class);
		intent.putExtra("unit_id", collectionitem.getUnit_id());
		intent.putExtra("doc_id", collectionitem.getDoctor_id());
		intent.putExtra("dep_id", collectionitem.getDep_id());
		intent.putExtra("doc_name", collectionitem.getDoctor_name());
		activity.startActivity(intent);
	}

	@Override
	public void onReset() {
		activity.listView.resetItems();
	}
}
