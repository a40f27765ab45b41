/*
 * Save button handler. Each click calls saveProfile, the same call the resubmit dialog makes.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class SaveClickListener3
  implements View.OnClickListener
{
  SaveClickListener3(MyEditActivity ea)
  {
    this.activity = ea;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.saveProfile();
  }

  final MyEditActivity activity;
}
