/*
 * Asks the user to confirm cancelling an order. A confirmed answer goes to
 * CancelOrderConfirmCallback, which sends the request.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

import cn.zallelio.communityhospital.data.OrderDetail;
import cn.zallelio.communityhospital.until.StringUtils;

final class CancelOrderClickListener
    implements android.view.View.OnClickListener
{

    final OrderPageActivity activity;
    private final OrderDetail orderDetail;

    CancelOrderClickListener(OrderPageActivity activity, OrderDetail orderDetail)
    {
        this.activity = activity;
        this.orderDetail = orderDetail;
    }

    public final void onClick(View view)
    {
        // The order's own cancel tip is used as the prompt. A null tip falls back to the fixed
        // confirm text.
        String str = this.orderDetail.getCancel_tips();
        StringUtils.showConfirmDialog(this.activity.mContext, str == null ? "确认取消？" : str, "提示", "确定", "取消", new CancelOrderConfirmCallback(this));
    }
}
