/*
 * Pages the active-item list for a pull-to-refresh view. A refresh restarts at page 1, and a
 * load-more advances the activity's page counter. Each sends a fetch whose reply goes to the
 * activity's handler.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.ActiveApi;
import cn.zallelio.communityhospital.listview.PullRefreshListener;
import cn.zallelio.communityhospital.until.AppConfig;

final class ActiveListRefreshListener
  implements PullRefreshListener
{
  final ActiveListActivity activity;

  ActiveListRefreshListener(ActiveListActivity paramActiveListActivity)
  {
    this.activity = paramActiveListActivity;
  }

  @Override
  public final void onRefresh()
  {
    this.activity.page = 1;
    ActiveApi.fetchActiveItems(this.activity.self, 0, String.valueOf(this.activity.page), AppConfig.pageSize, this.activity.handler);
  }

  @Override
  public final void onLoadMore()
  {
    this.activity.page = (1 + this.activity.page);
    // This passes 1 rather than the 0 used on refresh, so the two requests differ. The counter
    // rises first, so from page 1 this asks for "2".
    ActiveApi.fetchActiveItems(this.activity.self, 1, String.valueOf(this.activity.page), AppConfig.pageSize, this.activity.handler);
  }
}
