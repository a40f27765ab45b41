/*
 * Moves the banner's indicator dots to each newly selected page and ignores the scroll callbacks.
 */
package cn.zallelio.communityhospital.activity;

import android.support.v4.view.ViewPager;

final class PageChangeListener implements ViewPager.OnPageChangeListener {

	final MainActivity activity;

	PageChangeListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Required by the interface; scroll progress does not move the dots.
	 */
	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	@Override
	public final void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public final void onPageSelected(int position) {
		// Keeps the dots with the banner shown, whether swiped or auto-scrolled.
		activity.indicatorView.setCurrentPage(position);
	}
}
