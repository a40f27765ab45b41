/*
 * Opens ViewPagerOnlineImgActivity on the tapped chat image. It passes a one-element "pics" array
 * holding the item's text, which InfoItemAdapter uses as the image URI, and starts the activity
 * from the adapter's context.
 */
package cn.zallelio.communityhospital.adapter;

import android.content.Intent;
import android.view.View;

import cn.zallelio.communityhospital.activity.ViewPagerOnlineImgActivity;
import cn.zallelio.communityhospital.data.InfoItem;

final class InfoItemImageClickListener implements View.OnClickListener {
	private final InfoItem item;
	final InfoItemAdapter adapter;

	InfoItemImageClickListener(InfoItemAdapter infoItemAdapter, InfoItem item) {
		adapter = infoItemAdapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		String[] imgs = { item.getText() };
		Intent intent = new Intent(adapter.context, ViewPagerOnlineImgActivity.class);
		intent.putExtra("pics", imgs);
		adapter.context.startActivity(intent);
	}
}
