// Stand-in for the WeChat app, which can't be had: a shared message is taken as delivered and kept
// in sentRequests(); a payment answers unpaid (user cancelled) unless a test has called
// setPaid(true), which nothing in the app calls. The answer to a payment goes, as WeChat's does,
// to the app's screen in its wxapi package, here wxapi.PayActivity, which hands its Intent to
// handleIntent.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;

public final class WXApiStandIn implements IWXAPI {

	private static final String EXTRA_ERR_CODE = "wxapi_err_code";
	private static final String EXTRA_TRANSACTION = "wxapi_transaction";
	private static final String EXTRA_PREPAY_ID = "wxapi_prepay_id";

	private static final List<BaseReq> sent = new ArrayList<BaseReq>();
	private static boolean paid;

	private final Context context;

	WXApiStandIn(Context context) {
		this.context = context;
	}

	/** For tests only: whether the next payments go through. */
	public static void setPaid(boolean value) {
		paid = value;
	}

	/** Every request WeChat has received, oldest first. */
	public static synchronized List<BaseReq> sentRequests() {
		return new ArrayList<BaseReq>(sent);
	}

	public boolean registerApp(String appId) {
		return true;
	}

	public boolean sendReq(BaseReq req) {
		synchronized (WXApiStandIn.class) {
			sent.add(req);
		}
		if (req instanceof PayReq) {
			Intent answer = new Intent();
			answer.setClassName(context, context.getPackageName() + ".wxapi.PayActivity");
			answer.putExtra(EXTRA_ERR_CODE, paid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL);
			answer.putExtra(EXTRA_TRANSACTION, req.transaction);
			answer.putExtra(EXTRA_PREPAY_ID, ((PayReq) req).prepayId);
			if (!(context instanceof Activity)) {
				answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			context.startActivity(answer);
		}
		return true;
	}

	public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
		if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
			return false;
		}
		PayResp resp = new PayResp();
		resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
		resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
		resp.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
		handler.onResp(resp);
		return true;
	}
}
