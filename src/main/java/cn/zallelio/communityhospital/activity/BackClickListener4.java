/*
 * Click listener that closes its Zixun_activity by calling finish, used as the back action.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class BackClickListener4 implements View.OnClickListener {
  final Zixun_activity activity;

  BackClickListener4(Zixun_activity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
     activity.finish();
}
}
