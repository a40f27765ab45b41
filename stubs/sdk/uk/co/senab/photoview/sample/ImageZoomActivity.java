// Stand-in for the PhotoView sample's zoom screen: shows the one picture it is given, a local path or
// a web address in the "imgUrl" extra, fitted to the screen; a tap closes it.
package uk.co.senab.photoview.sample;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageZoomActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView view = new ImageView(this);
		view.setBackgroundColor(Color.BLACK);
		view.setScaleType(ImageView.ScaleType.FIT_CENTER);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		setContentView(view);
		show(view, getIntent().getStringExtra("imgUrl"));
	}

	static void show(ImageView view, String url) {
		if (url == null || url.length() == 0) {
			return;
		}
		if (url.startsWith("http://") || url.startsWith("https://")) {
			ImageLoader.getInstance().displayImage(url, view);
		} else {
			view.setImageBitmap(BitmapFactory.decodeFile(url));
		}
	}
}
