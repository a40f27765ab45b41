/*
 * Click listener for one banner page that opens WebzixunActivity with the item at the same
 * position of newsItems as the "item" extra.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;

final class ImagePagerItemClickListener implements View.OnClickListener {

	final ZixunActivity.ImagePagerAdapter adapter;
	private final int position;

	ImagePagerItemClickListener(final ZixunActivity.ImagePagerAdapter adapter, final int i) {
		this.adapter = adapter;
		this.position = i;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(adapter.activity.activity,
				WebzixunActivity.class);
		// The banner position indexes newsItems, so it must be below that list's size when tapped.
		intent.putExtra("item", adapter.activity.newsItems
				.get(position));
		adapter.activity.startActivity(intent);
	}
}
