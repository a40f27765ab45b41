/*
 * Filter callback that writes its first argument, named unitId, into the activity's depId, shows
 * the title in keShiLabel, clears the empty view and restarts the list refresh.
 */
package cn.zallelio.communityhospital.activity;

final class HospitalFilterListener implements ResultCallback {
  final ZixunDocListActivity activity;

  HospitalFilterListener(ZixunDocListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(String unitId,String hosTitle){
    activity.depId = unitId;
    activity.keShiLabel.setText(hosTitle);
    activity.listView.setEmptyView(null);
    activity.listView.startRefresh();
  }
}
