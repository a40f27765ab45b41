/*
 * Validates the top-up form when submit is pressed, then starts the payment request for the chosen
 * pay type. The checks run in this order: an amount is entered, the amount is not zero, and a pay
 * type row is selected. Each failed check shows a toast and stops. Types 13, 14 and 15 request a
 * pay link, and type 16 starts a WeChat pay request; both kinds of reply go to scoreHandler.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;
import android.widget.Toast;

import cn.zallelio.communityhospital.api.OrderApi;
import cn.zallelio.communityhospital.api.WechatPayApi;
import cn.zallelio.communityhospital.until.StringUtils;

final class JiFenChongZhiSubmitListener implements View.OnClickListener {

    final JiFenChongZhiActivity activity;

    JiFenChongZhiSubmitListener(JiFenChongZhiActivity a) {
	activity = a;
    }

    @Override
    public final void onClick(View v) {
	if (StringUtils.isEmpty(activity.amountInput.getText().toString()))
	    Toast.makeText(activity.activity, "请输入要充值的金额", 3000).show();
	else if ((Integer.valueOf(activity.amountInput.getText().toString())).intValue()==0)
	    Toast.makeText(activity.activity, "充值的金额不能为零", 3000).show();
	else if (activity.selectedPosition==-1)
	    Toast.makeText(activity.activity, "请选择支付方式", 3000).show();
	else {
	    // An empty selectedPayType, or one outside 13 to 16, makes the press do nothing, with no
	    // toast.
	    if (!StringUtils.isEmpty(activity.selectedPayType)) {
	        if (activity.selectedPayType.equals("13") ||
		    activity.selectedPayType.equals("14") ||
		    activity.selectedPayType.equals("15"))
	            OrderApi.requestPayLink(activity.activity, activity.amountInput.getText().toString(), 
                                        activity.selectedPayType, activity.scoreHandler);
	        if (activity.selectedPayType.equals("16")) {
		    // pendingMoney keeps the amount as it was when the WeChat request was sent.
		    activity.pendingMoney = activity.amountInput.getText().toString();
		    WechatPayApi.requestWechatPay(activity.activity, activity.selectedPayType, "3",
                                                  activity.amountInput.getText().toString(), "",
   					          activity.scoreHandler);
	        }
	    }
	}
    }

}
