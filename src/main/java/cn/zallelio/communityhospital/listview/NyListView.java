package cn.zallelio.communityhospital.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.adapter.UserYuYueAdapter;

/**
 * A ListView that refreshes when pulled down past its top and, while load-more is on, asks for
 * the next page when scrolled to its footer or when the footer is tapped. The header is always
 * position 0, so the first row is position 1.
 */
public class NyListView extends ListView {

	private PullRefreshListener listener;

	private final TextView headerText;

	private final TextView footer;

	// How far the header must be pulled open before a release refreshes.
	private final int trigger;

	private float pull;

	private float lastY = -1;

	private boolean refreshing;

	private boolean loading;

	public NyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		trigger = (int) (50 * getResources().getDisplayMetrics().density);
		// ListView sizes a row of height 0 by its content, so the header text is held in a
		// layout that honours a height of 0.
		LinearLayout header = new LinearLayout(context);
		headerText = new TextView(context);
		headerText.setGravity(Gravity.CENTER);
		headerText.setText("下拉刷新");
		header.addView(headerText, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
		addHeaderView(header, null, false);
		footer = new TextView(context);
		footer.setGravity(Gravity.CENTER);
		footer.setPadding(0, trigger / 4, 0, trigger / 4);
		footer.setText("加载更多");
		footer.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				loadMore();
			}
		});
		setOverScrollMode(OVER_SCROLL_NEVER);
		setOnScrollListener(new OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int state) {
				if (state == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
					loadMore();
				}
			}

			public void onScroll(AbsListView view, int first, int visible, int total) {
			}
		});
	}

	public void setPullRefreshListener(PullRefreshListener listener) {
		this.listener = listener;
	}

	public void setRefreshListener(PullRefreshListener listener) {
		setPullRefreshListener(listener);
	}

	public void setPagingListener(PullRefreshListener listener) {
		setPullRefreshListener(listener);
	}

	public void setListViewListener(PullRefreshListener listener) {
		setPullRefreshListener(listener);
	}

	/**
	 * Shows the footer, and with it paging, only while more pages can be had.
	 */
	public void setLoadMoreEnabled(boolean enabled) {
		if (!enabled) {
			removeFooterView(footer);
		} else if (getFooterViewsCount() == 0) {
			addFooterView(footer, null, false);
		}
	}

	public void setHasMore(boolean hasMore) {
		setLoadMoreEnabled(hasMore);
	}

	public void setPullLoadEnabled(boolean enabled) {
		setLoadMoreEnabled(enabled);
	}

	public void setPullLoadEnable(boolean enabled) {
		setLoadMoreEnabled(enabled);
	}

	/**
	 * Opens the header and asks for the first page, as a pull does; filters call it to reload.
	 */
	public void startRefresh() {
		refreshing = true;
		setPull(trigger);
		headerText.setText("正在刷新");
		if (listener != null) {
			listener.onRefresh();
		}
	}

	public void stopRefresh() {
		refreshing = false;
		setPull(0);
	}

	public void stopLoadMore() {
		loading = false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// A row may take the down event, so a drag can first be seen here.
			float dy = lastY < 0 ? 0 : (ev.getRawY() - lastY) / 2;
			lastY = ev.getRawY();
			if (!refreshing && getFirstVisiblePosition() == 0 && (pull > 0 || dy > 0)) {
				setPull(Math.max(0, pull + dy));
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			lastY = -1;
			if (refreshing) {
				break;
			}
			if (pull >= trigger) {
				startRefresh();
			} else {
				setPull(0);
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	private void setPull(float height) {
		pull = height;
		headerText.getLayoutParams().height = (int) height;
		headerText.setText(height >= trigger ? "松开刷新" : "下拉刷新");
		headerText.requestLayout();
	}

	private void loadMore() {
		// The footer is in the list only while load-more is on; one page is asked for at a time.
		if (getFooterViewsCount() > 0 && !loading && listener != null) {
			loading = true;
			listener.onLoadMore();
		}
	}

	/**
	 * What a tap at index reaches: the header refreshes, the footer loads, a data row is clickable.
	 */
	public UserYuYueAdapter.mItemSate getAdapterViewItemState(View view, int index) {
		if (index == 0) {
			return UserYuYueAdapter.mItemSate.ITEM_IS_REFRESH;
		}
		if (view == footer) {
			return UserYuYueAdapter.mItemSate.ITEM_IS_LOADING;
		}
		if (index < getCount() - getFooterViewsCount()) {
			return UserYuYueAdapter.mItemSate.ITEM_IS_CLICKABLE;
		}
		return UserYuYueAdapter.mItemSate.ITEM_IS_UNDEFINED;
	}
}
