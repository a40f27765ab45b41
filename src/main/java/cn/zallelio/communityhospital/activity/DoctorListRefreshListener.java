/*
 * Pages the doctor list for pull-to-refresh. A refresh resets to page 1 and a load-more advances
 * the activity's page, with each request reporting to the activity handler.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.DoctorListApi;
import cn.zallelio.communityhospital.listview.PullRefreshListener;

final class DoctorListRefreshListener
  implements PullRefreshListener
{
  final DoctorListActivity activity;

  DoctorListRefreshListener(DoctorListActivity paramDoctorListActivity)
  {
    this.activity = paramDoctorListActivity;
  }

  @Override
  public final void onRefresh()
  {
    this.activity.page = 1;
    // Screens opened with a unit_id extra page by unit and department. Others call
    // requestDoctorListByIll, which takes no page number.
    if (this.activity.getIntent().hasExtra("unit_id"))
    {
      DoctorListApi.requestDoctorList(this.activity.self, 1, this.activity.unitId, this.activity.depId, String.valueOf(this.activity.page), this.activity.handler);
      return;
    }
    DoctorListApi.requestDoctorListByIll(this.activity.self, this.activity.unitId, this.activity.handler);
  }

  @Override
  public final void onLoadMore()
  {
    this.activity.page = (1 + this.activity.page);
    DoctorListApi.requestDoctorList(this.activity.self, 2, this.activity.unitId, this.activity.depId, String.valueOf(this.activity.page), this.activity.handler);
  }
}
