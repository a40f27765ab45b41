/*
 * Starts payment for the selected method on the order pay screen. Web methods open a payment page,
 * and method 16 asks the server for WeChat parameters, which OrderdPayHandler then handles.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.zallelio.communityhospital.api.WechatPayApi;
import cn.zallelio.communityhospital.until.StringUtils;

final class PayButtonClickListener
    implements android.view.View.OnClickListener
{

    final OrderdPayActivity orderdPayActivity;

    PayButtonClickListener(OrderdPayActivity orderdPayActivity)
    {
        this.orderdPayActivity = orderdPayActivity;
    }

    public final void onClick(View view)
    {
        // A position of -1 means no method has been chosen yet, so only the prompt toast appears.
        if (orderdPayActivity.position == -1)
        {
            Toast.makeText(orderdPayActivity.activity, "请选择支付方式", 3000).show();
            return;
        }
        // An empty payType returns without any message.
        if (StringUtils.isEmpty(orderdPayActivity.payType))
            return;
        // For 11, 13 or 15, the URL is the pay_url of the pay-link entry at the selected position.
        // For example, payType 13 with position 2 opens the third entry's pay_url.
        if (orderdPayActivity.payType.equals("13") || orderdPayActivity.payType.equals("11") || orderdPayActivity.payType.equals("15"))
        {
            String linkOrCode = orderdPayActivity.payLinkItemDatas.get(orderdPayActivity.position).getPay_url();
            Intent intent = new Intent(orderdPayActivity.activity, WebSameActivity.class);
            intent.putExtra("url", linkOrCode);
            // The two checks are separate ifs, but any payType matches at most one of them.
            orderdPayActivity.startActivityForResult(intent, 2000);
        }
        // Method 16 pays through WeChat with the appointment amount, stored in choiceId first. Any
        // other method does nothing.
        if (orderdPayActivity.payType.equals("16"))
        {
            orderdPayActivity.choiceId = orderdPayActivity.userYuYueItemDetail.getGuahao_amt();
            WechatPayApi.requestWechatPay(orderdPayActivity.activity, orderdPayActivity.payType, "1", orderdPayActivity.choiceId, orderdPayActivity.userYuYueItemDetail.getYuyue_id(), orderdPayActivity.handler);
        }
    }
}
