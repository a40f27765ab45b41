/*
 * Drives paging of the doctor list. Refresh and load-more both call requestDoctorList with the
 * activity's current unit, department, city, sort and keyword filters, and the answer goes to
 * listHandler. The second argument, 1 for refresh and 2 for load-more, matches the codes
 * DocListHandler2 handles as replace and append.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.DoctorApi;
import cn.zallelio.communityhospital.listview.PullRefreshListener;

final class DocListPagingListener implements PullRefreshListener {
  final ZixunDocListActivity activity;

  DocListPagingListener(ZixunDocListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onRefresh(){
    // Refresh always starts again from page 1.
    activity.pageNumber = 1;
    DoctorApi.requestDoctorList(
    		activity.activity,		
    		1,
    		activity.unitId5, 
    		activity.depId, 
    		activity.cityId5, 
    		activity.status,
    		activity.keyword4,
    		String.valueOf(activity.pageNumber), 
    		activity.listHandler);
  }

  @Override
  public final void onLoadMore(){
    // pageNumber is advanced before the request is sent; a failed load winds it back.
    activity.pageNumber = activity.pageNumber + 1;
    DoctorApi.requestDoctorList(
    		activity.activity,
    		2,
    		activity.unitId5, 
    		activity.depId, 
    		activity.cityId5, 
    		activity.status,
    		activity.keyword4,
    		String.valueOf(activity.pageNumber), 
    		activity.listHandler);
  }
}
