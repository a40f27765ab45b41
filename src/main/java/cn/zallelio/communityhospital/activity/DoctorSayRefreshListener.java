/*
 * Pull-to-refresh callbacks that page through doctor notices with
 * DoctorApi.requestDoctorNoticeAlt, sending replies to the activity's dataHandler. A refresh
 * restarts at page 1 with code 1; a load more advances pageNo and uses code 2. pageNo is shared
 * with the activity, so a failed load more depends on the handler to move it back.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.DoctorApi;
import cn.zallelio.communityhospital.listview.PullRefreshListener;

final class DoctorSayRefreshListener
  implements PullRefreshListener
{
  final DoctorSayListActivity activity;
  
  DoctorSayRefreshListener(DoctorSayListActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onRefresh()
  {
    this.activity.pageNo = 1;
    DoctorApi.requestDoctorNoticeAlt(this.activity.selfRef, 1, this.activity.doctorId, String.valueOf(this.activity.pageNo), this.activity.dataHandler);
  }
  
  public final void onLoadMore()
  {
    DoctorSayListActivity localDoctorSayListActivity = this.activity;
    // For example, right after a refresh pageNo is 1, so the first load more requests page "2".
    localDoctorSayListActivity.pageNo += 1;
    DoctorApi.requestDoctorNoticeAlt(this.activity.selfRef, 2, this.activity.doctorId, String.valueOf(this.activity.pageNo), this.activity.dataHandler);
  }
}
