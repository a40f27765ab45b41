/*
 * Asks the user to confirm logging out, using MoreActivity's activity field as the dialog context.
 * Confirming runs LogoutConfirmListener.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

import cn.zallelio.communityhospital.until.StringUtils;

final class LogoutClickListener
  implements View.OnClickListener
{
  LogoutClickListener(MoreActivity ma)
  {
    this.activity = ma;
  }

  @Override
  public final void onClick(View paramView)
  {
    StringUtils.showConfirmDialog(activity.activity, "确认要退出登陆吗?", "提示", "确认", "取消", new LogoutConfirmListener(this));
  }

  final MoreActivity activity;
}
