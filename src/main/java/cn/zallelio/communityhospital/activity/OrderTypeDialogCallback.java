/*
 * Confirm/cancel callback for a new-message dialog on a BaseActivity. Confirming opens
 * MyJiahaoOrderActivity for "sch", MyZixun_Activity for "ask" or MyselfDocListActivity for "mine",
 * resets that type's new-message count to 0, and then dismisses the dialog. Cancelling only
 * dismisses it.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;

import cn.zallelio.communityhospital.adapter.MessageConfirmCancelCallback;

import com.baidu.push.example.NewMsgNum;

final class OrderTypeDialogCallback
  implements MessageConfirmCancelCallback
{
  OrderTypeDialogCallback(BaseActivity act, String str)
  {
    this.activity = act;
    this.type = str;
  }

  @Override
  public final void onCancel()
  {
    activity.dialog.dismiss();
  }

  @Override
  public final void onConfirm()
  {
    Intent intent;
    // type must not be null. Any other value opens nothing but the dialog is still dismissed.
    if (type.equals("sch"))
    {
      intent = new Intent(activity.mContext, MyJiahaoOrderActivity.class);
      NewMsgNum.updateNewNum(activity.mContext, "sch", 0);
      activity.startActivity(intent);
    }
    else if (type.equals("ask"))
    {
      intent = new Intent(activity.mContext, MyZixun_Activity.class);
      NewMsgNum.updateNewNum(activity.mContext, "ask", 0);
      activity.startActivity(intent);
    }
    else if (type.equals("mine"))
    {
      intent = new Intent(activity.mContext, MyselfDocListActivity.class);
      NewMsgNum.updateNewNum(activity.mContext, "mine", 0);
      activity.startActivity(intent);
    }
    activity.dialog.dismiss();
  }

  final BaseActivity activity;
  private final String type;
}
