/*
 * On click, opens the sort popup through showSortPop, passing the activity's sortRow view.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class SortPopClickListener implements View.OnClickListener {
    final SirenDocListActivity activity;

    SortPopClickListener(SirenDocListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.showSortPop(activity.sortRow);
    }
}
