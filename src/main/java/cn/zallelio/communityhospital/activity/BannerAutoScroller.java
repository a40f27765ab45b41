/*
 * Advances ZixunActivity's banner pager one page, then re-posts itself on bannerHandler after
 * switchInterval, so one post keeps the banners rotating.
 */
package cn.zallelio.communityhospital.activity;

final class BannerAutoScroller implements Runnable {

	final ZixunActivity activity;

	BannerAutoScroller(final ZixunActivity act) {
		this.activity = act;
	}

	@Override
	public final void run() {
		int i = activity.bannerPager.getCurrentItem();
		// wrap around to the first banner after the last one
		if (i == activity.bannerItems.size() - 1) {
			activity.bannerPager.setCurrentItem(0);
		} else {
			activity.bannerPager.setCurrentItem(i + 1);
		}
		// Each run schedules the next; with three banners the pages go 0, 1, 2, 0, and so on.
		activity.bannerHandler.postDelayed(this, activity.switchInterval);
	}
}
