/*
 * Click listener for the sort row of ZixunDocListActivity; the anchor row is read from the
 * activity when clicked.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

/**
 * Opens the sort popup anchored at sortRow.
 */
final class SortPopClickListener2 implements View.OnClickListener {
  final ZixunDocListActivity activity;

  SortPopClickListener2(ZixunDocListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.showSortPop(activity.sortRow);
  }
}
