/*
 * Runs the first-run guide in a ViewPager. GuidePagerAdapter builds one full-size TextView per
 * page, with the image as its background and the matching caption on top. Each page change updates
 * the indicator and shows the start button only on the last page. The start tap stores the guide
 * flag through PrefsHelper, opens TabMainActivity and finishes, so back does not return to the
 * guide.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.until.PageIndicatorView;
import cn.zallelio.communityhospital.until.PrefsHelper;

/**
 * The guide pages of the first run. The button of the last page stores the "guide" flag, so the
 * splash goes straight to the tabs from then on, and opens them.
 */
public class ViewPagerImgActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
	/**
	 * guideImages and guideTexts are read by the same index, so they must keep the same length and
	 * order; the page count and the indicator use guideImages.length.
	 */
	static int[] guideImages = { R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3 };
	static String[] guideTexts = { "预约挂号，不用排队", "名医咨询，随时随地", "社康服务，就在身边" };

	ViewPager viewPager;
	PageIndicatorView indicatorView;
	View startButton;
	PrefsHelper prefs;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewpagerimg);
		prefs = new PrefsHelper(this);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		indicatorView = (PageIndicatorView) findViewById(R.id.img_indicator);
		startButton = findViewById(R.id.btn_start);
		startButton.setOnClickListener(this);
		viewPager.setAdapter(new GuidePagerAdapter());
		viewPager.setOnPageChangeListener(this);
		indicatorView.setTotalPage(guideImages.length);
		// A ViewPager does not report its starting page to the listener, so page 0 is applied here
		// to set the indicator and hide the button.
		onPageSelected(0);
	}

	@Override
	public void onClick(View v) {
		prefs.putString("guide", "1");
		startActivity(new Intent(this, TabMainActivity.class));
		finish();
	}

	@Override
	public void onPageSelected(int position) {
		indicatorView.setCurrentPage(position);
		// With three images the button shows only at position 2, so it cannot be tapped before the
		// last page.
		startButton.setVisibility(position == guideImages.length - 1 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	class GuidePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return guideImages.length;
		}

		@Override
		public Object instantiateItem(View container, int position) {
			// The page view itself is returned as the key, which is why isViewFromObject compares
			// by identity and destroyItem removes that same object.
			TextView page = new TextView(ViewPagerImgActivity.this);
			page.setBackgroundResource(guideImages[position]);
			page.setGravity(Gravity.CENTER);
			page.setTextSize(22);
			page.setTextColor(0xffffffff);
			page.setText(guideTexts[position]);
			((ViewPager) container).addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			return page;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
}
