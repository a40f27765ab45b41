/*
 * Builds the home screen: a title bar without a back button, a list view with its own adapter and
 * click listener, and a banner pager whose pages come from the banners list. Creation clears the
 * stored pay_type, schedules the first banner auto-scroll step, asks UserApi for home data only
 * when a user id is stored, and starts a Umeng update check. The pager adapter reads the
 * activity's banners list on every call, so its page count follows that list.
 */
package cn.zallelio.communityhospital.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.UserApi;
import cn.zallelio.communityhospital.data.Banner;
import cn.zallelio.communityhospital.until.ImageLoader;
import cn.zallelio.communityhospital.until.PageIndicatorView;
import cn.zallelio.communityhospital.until.PrefsHelper;
import cn.zallelio.communityhospital.view.ScrollViewIncludeListView;

import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
	ViewPager viewPager;
	PageIndicatorView indicatorView;
	MainActivity activity;
	List<Banner> banners;
	ImagePagerAdapter pagerAdapter;
	ScrollViewIncludeListView listView;
	PrefsHelper prefs;
	/**
	 * The two arrays hold nine entries each; code that reads both with one index relies on their
	 * lengths staying equal.
	 */
	static String[] menuTitles = { "挂号", "咨询", "加号", "快速预约", "社康公告","私人医生", "资讯", "百科", "周边"};
	static int[] iconResIds = { R.drawable.home_guahao, R.drawable.home_zixun,
			R.drawable.home_jiahao, R.drawable.home_kuaisu, R.drawable.home_gonggao,
			R.drawable.home_siren, R.drawable.home_news,
			R.drawable.home_baike, R.drawable.home_near };
	/**
	 * Delay in milliseconds before the first auto-scroll step, which is 5 seconds.
	 */
	int bannerIntervalMs = 5000;
	Handler syncHandler = new MainHandler2(this);

	Handler autoScrollHandler = new BannerHandler(this);
	Runnable autoScrollTask = new BannerAutoScrollRunnable(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		activity = this;
		prefs = new PrefsHelper(activity);
		// Reset to an empty string each time this screen is created.
		prefs.putString("pay_type", "");
		findViewById(R.id.backTxt).setVisibility(View.GONE);
		TextView title = (TextView) findViewById(R.id.titleTxt);
		title.setCompoundDrawablesWithIntrinsicBounds(
				R.drawable.home_title_logo, 0, 0, 0);
		// Starts empty, so getCount returns 0 and the pager shows no pages until banners are
		// added.
		banners = new ArrayList<Banner>();
		listView = (ScrollViewIncludeListView) findViewById(R.id.mainList);
		listView.setAdapter(new ListItemAdapter(this));
		listView.setOnItemClickListener(new ListItemClickListener(this));
		viewPager = (ViewPager) findViewById(R.id.vp_main);
		indicatorView = (PageIndicatorView) findViewById(R.id.vp_indicator);
		pagerAdapter = new ImagePagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);
		indicatorView.setCurrentPage(0);
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
		// Queues the first auto-scroll step on autoScrollHandler, 5000 ms from now.
		autoScrollHandler.postDelayed(autoScrollTask, bannerIntervalMs);
		// 判断是否已登陆
		if (!prefs.getString("f_id").equals("")) {
			// Reached only when a non-empty f_id is stored; the reply is delivered to syncHandler.
			UserApi.fetchHome(activity, false, syncHandler);
		}
		/**
		 * 友盟
		 */
		UmengUpdateAgent.setUpdateCheckConfig(false);
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.update(this);
	}

	/**
	 * Pager adapter that builds one full-width ImageView per Banner, reading the outer activity's
	 * banners list directly.
	 */
	class ImagePagerAdapter extends PagerAdapter {
		Handler imageHandler = new ImageLoadHandler2(this);
		final MainActivity activity;

		public ImagePagerAdapter(MainActivity activity) {
			this.activity = activity;
		}

		@Override
		public int getCount() {
			return activity.banners.size();
		}

		@Override
		public Object instantiateItem(View arg0, int index) {
			ImageView image = new ImageView(activity.activity);
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			// The tag is vp followed by the page index, for example vp2 for index 2.
			image.setTag("vp" + index);
			image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			Banner banner = activity.banners.get(index);
			// A null banner, or an image value of 1, gets the bundled placeholder and no click
			// listener.
			if (banner == null || banner.getImage().equals("1")) {
				image.setImageResource(R.drawable.banner_default);
			} else {
				Bitmap bitmap = ImageLoader.loadBitmap(activity.activity,
						banner.getImage(), index, imageHandler);
				// When the loader hands back no bitmap, the placeholder is shown instead.
				if (bitmap != null) {
					image.setImageBitmap(bitmap);
				} else {
					image.setImageResource(R.drawable.banner_default);
				}
				// Only pages built from a real image value respond to taps.
				image.setOnClickListener(new BannerClickListener(this, banner));
			}
			((ViewPager) arg0).addView(image);
			return image;
		}

		@Override
		public void destroyItem(View arg0, int arg1, Object arg2) {
			((ViewPager) arg0).removeView((View) arg2);
		}

		@Override
		public void finishUpdate(View arg0) {

		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// instantiateItem returns the ImageView itself as the page key, so an identity
			// comparison is enough.
			return arg0 == arg1;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			// No pager state is saved, and restoreState ignores whatever it receives.
			return null;
		}

		@Override
		public void startUpdate(View arg0) {

		}
	}

}
