/*
 * Opens the department popup anchored at keShiRow, choosing between two popup variants by whether
 * a unit has been chosen.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

import cn.zallelio.communityhospital.until.StringUtils;

final class DepartmentPopClickListener implements View.OnClickListener {
  final ZixunDocListActivity activity;

  DepartmentPopClickListener(ZixunDocListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // An empty unitId5, or one equal to "0", counts as no unit chosen and uses showKeShiPop2; any
    // other id uses showKeShiPop3.
    if(StringUtils.isEmpty(activity.unitId5) || activity.unitId5.equals("0")){
    	activity.showKeShiPop2(activity.keShiRow);
    }else{
    	activity.showKeShiPop3(activity.keShiRow);
    }
  }
}
