/*
 * Pull-to-refresh listener: a refresh calls loadItems on the HealListActivity. Load-more requests
 * are ignored because onLoadMore is empty.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.listview.PullRefreshListener;

//下拉刷新时重新加载列表
final class HealListListener implements PullRefreshListener {
	
	final HealListActivity activity;
	
	HealListListener(HealListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() 
	{
		activity.loadItems();
	}

	@Override
	public final void onLoadMore() {
		
	}

}
