package cn.zallelio.communityhospital.listview;

/**
 * What an NyListView asks for: a fresh first page after a pull, or the next page at its end.
 */
public interface PullRefreshListener {

	void onRefresh();

	void onLoadMore();
}
