/*
 * Keeps ZixunActivity's page indicator in step with the banner pager. Each newly selected page
 * index goes to indicator.setCurrentPage, and scroll callbacks are ignored.
 */
package cn.zallelio.communityhospital.activity;

import android.support.v4.view.ViewPager;

final class ZixunPageChangeListener implements
		ViewPager.OnPageChangeListener {

	final ZixunActivity activity;

	ZixunPageChangeListener(final ZixunActivity act) {
		this.activity = act;
	}

	@Override
	public final void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public final void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public final void onPageSelected(int position) {
		activity.indicator.setCurrentPage(position);
	}
}
