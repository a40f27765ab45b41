/*
 * Moves the main screen's banner pager forward one page and keeps the page indicator in step.
 * After the last banner it wraps to the first. It then posts itself again on autoScrollHandler
 * after bannerIntervalMs, so a single post starts an endless loop.
 */
package cn.zallelio.communityhospital.activity;

/**
 * 滚图线程
 * 
 */
final class BannerAutoScrollRunnable implements Runnable {
	final MainActivity activity;

	BannerAutoScrollRunnable(MainActivity activity) {
		this.activity = activity;
	}

	/** 处理线程 */
	@Override
	public void run() {
		int position = activity.viewPager.getCurrentItem();
		// With 3 banners the pages run 0, 1, 2, 0. An empty list gives size - 1 = -1, so it steps
		// forward.
		if (position == activity.banners.size() - 1) {
			activity.viewPager.setCurrentItem(0);
			activity.indicatorView.setCurrentPage(0);
		} else {
			activity.viewPager.setCurrentItem(position + 1);
			activity.indicatorView.setCurrentPage(position + 1);
		}
		activity.autoScrollHandler.postDelayed(this,
				activity.bannerIntervalMs);
	}
}
