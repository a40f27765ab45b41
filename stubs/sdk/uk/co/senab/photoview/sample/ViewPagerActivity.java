// Stand-in for the PhotoView sample's pager: shows the pictures of the "imgPaths" extra (local paths
// or web addresses) one a page, starting at the "currentPage" extra.
package uk.co.senab.photoview.sample;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ViewPagerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final String[] paths = getIntent().getStringArrayExtra("imgPaths");
		ViewPager pager = new ViewPager(this);
		pager.setBackgroundColor(Color.BLACK);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return paths == null ? 0 : paths.length;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// The page is a plain ImageView with no pinch zoom, unlike the PhotoView sample,
				// whose pages are zoomable PhotoView views.
				ImageView view = new ImageView(container.getContext());
				view.setScaleType(ImageView.ScaleType.FIT_CENTER);
				ImageZoomActivity.show(view, paths[position]);
				container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				return view;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}
		});
		setContentView(pager);
		pager.setCurrentItem(getIntent().getIntExtra("currentPage", 0));
	}
}
