/*
 * Opens ImageZoomActivity on the image path or URL that a chat row was bound to, starting it from
 * the adapter's static context.
 */
package cn.zallelio.communityhospital.chat;

import android.content.Intent;
import android.view.View;

import uk.co.senab.photoview.sample.ImageZoomActivity;

class ImageClickListener implements View.OnClickListener {

	String imgUrl;
	final ChatCompositeAdapter adapter;
	String fileName="";
	String type;

	public ImageClickListener(ChatCompositeAdapter messageAdapter, String fileName, String imgUrl, String type) {
		this.adapter = messageAdapter;
		this.imgUrl = "";
		this.fileName = "";
		this.imgUrl = imgUrl;
		this.type = type;
		this.fileName = fileName;
	}

	@Override
	public void onClick(View v) {
		// A null or empty path makes the click do nothing, so rows without an image never open an
		// empty zoom view.
		if (imgUrl == null || imgUrl.equals(""))
				return;
			
			Intent intent = new Intent(ChatCompositeAdapter.context, ImageZoomActivity.class);
			intent.putExtra("imgUrl", imgUrl);
			ChatCompositeAdapter.context.startActivity(intent);
			
		
	}
}
