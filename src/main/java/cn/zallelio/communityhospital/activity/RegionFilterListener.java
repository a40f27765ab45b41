/*
 * Filter callback that stores the chosen department id in depId, shows its title in keShiLabel,
 * clears the empty view and restarts the list refresh.
 */
package cn.zallelio.communityhospital.activity;

final class RegionFilterListener implements ResultCallback {
  final ZixunDocListActivity activity;

  RegionFilterListener(ZixunDocListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(String depId,String depTitle){
    activity.depId = depId;
    activity.keShiLabel.setText(depTitle);
    activity.listView.setEmptyView(null);
    activity.listView.startRefresh();
  }
}
