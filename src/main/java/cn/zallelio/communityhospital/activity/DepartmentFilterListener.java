/*
 * Filter callback that stores the chosen id in unitId5, shows the title in hospitalLabel, clears
 * the empty view and restarts the doctor list refresh.
 */
package cn.zallelio.communityhospital.activity;

final class DepartmentFilterListener implements ResultCallback {
  final ZixunDocListActivity activity;

  DepartmentFilterListener(ZixunDocListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(String unitId5,String depTitle){
    activity.unitId5 = unitId5;
    activity.hospitalLabel.setText(depTitle);
    activity.listView.setEmptyView(null);
    activity.listView.startRefresh();
  }
}
