/*
 * Area filter callback: stores the chosen city id in cityId5, ignores the name, clears the empty
 * view and restarts the doctor list refresh.
 */
package cn.zallelio.communityhospital.activity;

final class DocListAreaFilterListener implements ResultCallback {
  final ZixunDocListActivity activity;

  DocListAreaFilterListener(ZixunDocListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(String cityId,String cityname){
    activity.cityId5 = cityId;
    activity.listView.setEmptyView(null);
    activity.listView.startRefresh();
  }
}
