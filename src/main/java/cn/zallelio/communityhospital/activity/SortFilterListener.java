/*
 * Sort callback that stores the chosen sort key in status, which DocListPagingListener sends with
 * each request, then updates sortLabel and restarts the refresh.
 */
package cn.zallelio.communityhospital.activity;

final class SortFilterListener implements ResultCallback {
  final ZixunDocListActivity activity;

  SortFilterListener(ZixunDocListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(String sort,String text){
    activity.status = sort;
    activity.sortLabel.setText(text);
    activity.listView.setEmptyView(null);
    activity.listView.startRefresh();
  }
}
