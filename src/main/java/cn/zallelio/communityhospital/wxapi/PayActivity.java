/*
 * Takes a WeChat payment to its end. startPay registers the app with WeChat and sends a PayReq
 * built from the server's trade number. WeChat's answer arrives as an Intent, which onCreate or
 * onNewIntent passes to handleIntent, and that calls onResp. onResp sets the result text and the
 * paid flag. onClick reads that flag together with the stored "typeFrom" to choose between opening
 * the pending orders and just closing.
 */
package cn.zallelio.communityhospital.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.activity.BaseActivity;
import cn.zallelio.communityhospital.activity.WaitDoListActivity;
import cn.zallelio.communityhospital.data.WechatResultItem;
import cn.zallelio.communityhospital.until.PrefsHelper;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat pay. startPay hands WeChat the order the server prepared; WeChat answers by opening this
 * screen, which shows how the payment ended. After a paid order ("typeFrom" "0") it goes on to the
 * orders waiting to be done; a points recharge ("1") returns to the recharge screen.
 */
public class PayActivity extends BaseActivity implements IWXAPIEventHandler, View.OnClickListener {
	static final String APP_ID = "YOUR_WECHAT_APP_ID";

	IWXAPI wxApi;
	TextView resultView;
	boolean paid;

	/**
	 * The trade number fills both prepayId and transaction. The nonce comes from nanoTime, and the
	 * timestamp is in whole seconds, so 1700000000123 ms gives "1700000000".
	 */
	public void startPay(Context context, WechatResultItem item) {
		IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
		api.registerApp(APP_ID);
		PayReq req = new PayReq();
		req.appId = APP_ID;
		req.prepayId = item.getTrade_no();
		req.nonceStr = String.valueOf(System.nanoTime());
		req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
		req.packageValue = "Sign=WXPay";
		req.transaction = item.getTrade_no();
		api.sendReq(req);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wechat_pay_result);
		((TextView) findViewById(R.id.titleTxt)).setText("支付结果");
		resultView = (TextView) findViewById(R.id.pay_result_wechat_tv);
		findViewById(R.id.pay_btn).setOnClickListener(this);
		wxApi = WXAPIFactory.createWXAPI(this, APP_ID);
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent on WeChat's latest answer when this screen is already open,
		// and handleIntent makes that answer update the result again.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// paid is what onClick checks later. A cancel and any other error both leave it false and
		// differ only in the text shown.
		paid = resp.errCode == BaseResp.ErrCode.ERR_OK;
		if (paid) {
			resultView.setText("支付成功");
		} else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
			resultView.setText("支付未完成，您已取消支付");
		} else {
			resultView.setText("支付失败，请重试");
		}
	}

	@Override
	public void onClick(View v) {
		// Only a paid order from "typeFrom" "0" moves on to the waiting orders. In every case
		// finish closes this screen, which leaves the one beneath it on top.
		if (paid && new PrefsHelper(this).getString("typeFrom").equals("0")) {
			startActivity(new Intent(this, WaitDoListActivity.class));
		}
		finish();
	}
}
