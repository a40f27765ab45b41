/*
 * Pages through the image URLs of the "pics" extra. OnlineImageAdapter creates an ImageView per
 * page, shows a placeholder, then lets the shared image loader fill it from the URL. Each image
 * sends its taps to the activity, whose onClick finishes the screen.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.until.QDApplicationContext;

/**
 * Pictures on the server, the "pics" URLs, one a page; a tap closes the screen.
 */
public class ViewPagerOnlineImgActivity extends BaseActivity implements View.OnClickListener {
	String[] pics;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_viewpager_online);
		pics = getIntent().getStringArrayExtra("pics");
		// A missing extra becomes an empty array, so getCount returns 0 and the pager stays blank.
		if (pics == null)
			pics = new String[0];
		ViewPager pager = (ViewPager) findViewById(R.id.view_pager);
		pager.setAdapter(new OnlineImageAdapter(this));
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	static final class OnlineImageAdapter extends PagerAdapter {
		final ViewPagerOnlineImgActivity activity;

		OnlineImageAdapter(ViewPagerOnlineImgActivity activity) {
			this.activity = activity;
		}

		@Override
		public int getCount() {
			return activity.pics.length;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView image = new ImageView(activity);
			image.setScaleType(ImageView.ScaleType.FIT_CENTER);
			// The placeholder shows until QDApplicationContext.imageLoader delivers the picture
			// for that URL.
			image.setImageResource(R.drawable.default_image);
			// The activity is the click listener, so a tap anywhere on a picture closes the
			// viewer.
			image.setOnClickListener(activity);
			QDApplicationContext.imageLoader.displayImage(activity.pics[position], image);
			container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			return image;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
}
