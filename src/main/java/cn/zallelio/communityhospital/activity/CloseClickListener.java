/*
 * Closes MyEditActivity on click without saving anything or setting a result.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class CloseClickListener
  implements View.OnClickListener
{
  CloseClickListener(MyEditActivity ea)
  {
    this.activity = ea;
  }

  @Override
  public final void onClick(View paramView)
  {
    activity.finish();
  }

  final MyEditActivity activity;
}
