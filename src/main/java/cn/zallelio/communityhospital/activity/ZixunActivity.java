/*
 * Fills a banner pager and a news list and advances the banner on a timer. bannerItems and
 * newsItems are the lists the two adapters read from. startRefresh starts the list's refresh,
 * which ZixunRefreshListener handles, and bannerScroller is first posted on bannerHandler
 * switchInterval ms after creation. onDestroy removes the pending scroller before the activity
 * goes away.
 */
package cn.zallelio.communityhospital.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.NewItem;
import cn.zallelio.communityhospital.listview.NyListView;
import cn.zallelio.communityhospital.until.ImageLoader;
import cn.zallelio.communityhospital.until.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * News screen: a banner pager that scrolls by itself above the paged news list. Both come from
 * "news/getList"; a tap on a banner or a row opens the article.
 */
public class ZixunActivity extends BaseActivity {
	ZixunActivity activity;
	ViewPager bannerPager;
	PageIndicatorView indicator;
	ImagePagerAdapter bannerAdapter;
	List<NewItem> bannerItems = new ArrayList<NewItem>();
	NyListView newsListView;
	NewsListAdapter newsAdapter;
	List<NewItem> newsItems = new ArrayList<NewItem>();
	/**
	 * Page number of the news list, starting at the first.
	 */
	int page = 1;
	/** Milliseconds between two banner steps. */
	int switchInterval = 5000;
	/**
	 * ZixunHandler and BannerAutoScroller are both given this activity, and bannerScroller is
	 * posted on this handler.
	 */
	Handler bannerHandler = new ZixunHandler(this);
	Runnable bannerScroller = new BannerAutoScroller(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news);
		activity = this;
		((TextView) findViewById(R.id.title)).setText("资讯");
		findViewById(R.id.back).setOnClickListener(new ZixunBackListener(this));

		bannerPager = (ViewPager) findViewById(R.id.viewpager);
		indicator = (PageIndicatorView) findViewById(R.id.img_indicator);
		bannerAdapter = new ImagePagerAdapter(this);
		bannerPager.setAdapter(bannerAdapter);
		bannerPager.setOnPageChangeListener(new ZixunPageChangeListener(this));

		newsListView = (NyListView) findViewById(R.id.list);
		newsAdapter = new NewsListAdapter(this);
		newsListView.setAdapter(newsAdapter);
		newsListView.setOnItemClickListener(new ZixunItemClickListener(this));
		// Loading more by pulling up starts switched off; only refresh is active at first.
		newsListView.setPullLoadEnable(false);
		newsListView.setRefreshListener(new ZixunRefreshListener(this));
		newsListView.startRefresh();
		// With switchInterval at 5000, the first banner step fires five seconds after creation.
		bannerHandler.postDelayed(bannerScroller, switchInterval);
	}

	@Override
	protected void onDestroy() {
		// Removing the pending scroller keeps it from running against a finished activity.
		bannerHandler.removeCallbacks(bannerScroller);
		super.onDestroy();
	}

	/**
	 * One ImageView page per banner article, tagged "vp" and its position for ImagePagerHandler.
	 */
	final class ImagePagerAdapter extends PagerAdapter {
		final ZixunActivity activity;
		private Handler imageHandler = new ImagePagerHandler(this);

		ImagePagerAdapter(ZixunActivity activity) {
			this.activity = activity;
		}

		@Override
		public int getCount() {
			// The page count follows bannerItems; after that list changes, the pager only sees it
			// once notifyDataSetChanged is called on this adapter.
			return activity.bannerItems.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// activity.activity is the outer activity set in onCreate, so pages can only be built
			// after that assignment.
			ImageView image = new ImageView(activity.activity);
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			// The tag lets the view be found again by position, so position 2 is tagged "vp2".
			image.setTag("vp" + position);
			Bitmap bitmap = ImageLoader.loadBitmap(activity.activity,
					activity.bannerItems.get(position).getImage(), position, imageHandler);
			// When no bitmap is returned yet, the default image shows in the meantime.
			if (bitmap != null) {
				image.setImageBitmap(bitmap);
			} else {
				image.setImageResource(R.drawable.default_image);
			}
			// Each page gets its own listener holding its own position.
			image.setOnClickListener(new ImagePagerItemClickListener(this, position));
			container.addView(image);
			return image;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// The object for a page is the ImageView itself, so identity decides the match.
			return view == object;
		}

		@Override
		public int getItemPosition(Object object) {
			// The banners are replaced on every refresh, so no page is kept.
			return POSITION_NONE;
		}
	}
}
