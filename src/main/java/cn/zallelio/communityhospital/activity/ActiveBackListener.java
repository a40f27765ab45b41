/*
 * Click listener that closes the ActiveListActivity it was built with by calling finish on it when
 * the view is tapped.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class ActiveBackListener implements View.OnClickListener
{
  final ActiveListActivity activity;

  ActiveBackListener(ActiveListActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View v)
  {
    this.activity.finish();
  }
}
