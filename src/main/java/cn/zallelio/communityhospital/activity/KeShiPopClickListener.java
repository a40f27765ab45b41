/*
 * Chooses which department popup to open, based on the current hospital filter.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

import cn.zallelio.communityhospital.until.StringUtils;

final class KeShiPopClickListener implements View.OnClickListener {
    final SirenDocListActivity activity;

    KeShiPopClickListener(SirenDocListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // With no hospital chosen, meaning an empty or "0" unitId4, showKeShiPop2 is used; any
        // other id goes to showKeShiPop3.
        if (StringUtils.isEmpty(activity.unitId4) || activity.unitId4.equals("0")) {
            activity.showKeShiPop2(activity.keShiRow);
        } else {
            activity.showKeShiPop3(activity.keShiRow);
        }

    }
}
