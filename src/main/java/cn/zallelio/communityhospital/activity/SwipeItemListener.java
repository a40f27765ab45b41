package cn.zallelio.communityhospital.activity;

import android.content.Intent;

import cn.zallelio.communityhospital.swipelistview.SwipeItemCallback;

/**
 * A tap on a member opens MemEditActivity with it as the "item" extra, under request code 10, so
 * that the list is loaded again once it is saved.
 */
final class SwipeItemListener extends SwipeItemCallback {
	final MemberListActivity activity;

	SwipeItemListener(MemberListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(int position) {
		Intent intent = new Intent(activity, MemEditActivity.class);
		intent.putExtra("item", activity.users.get(position));
		activity.startActivityForResult(intent, 10);
	}

	@Override
	public void onReset() {
		activity.listView.resetItems();
	}
}
