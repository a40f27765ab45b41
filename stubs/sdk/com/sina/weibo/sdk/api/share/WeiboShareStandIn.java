// Stand-in for the Weibo app, which can't be had: it counts as installed (a test may call
// setWeiboAppInstalled(false), which nothing in the app calls, to reach the install prompt); a post
// is taken as sent, kept in sentRequests(), and Weibo's answer, success, comes back as Weibo's does:
// an Intent to the screen that posted, if it is still open, which hands it to handleWeiboResponse.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.constant.WBConstants;
import com.sina.weibo.sdk.exception.WeiboShareException;

import java.util.ArrayList;
import java.util.List;

public final class WeiboShareStandIn implements IWeiboShareAPI {

	private static final String EXTRA_ERR_CODE = "weibo_err_code";
	private static final String EXTRA_TRANSACTION = "weibo_transaction";

	private static final List<SendMultiMessageToWeiboRequest> sent = new ArrayList<SendMultiMessageToWeiboRequest>();
	private static boolean installed = true;

	private final Context context;
	private IWeiboDownloadListener downloadListener;

	WeiboShareStandIn(Context context) {
		this.context = context;
	}

	/** For tests only: whether the Weibo app is on the device. */
	public static void setWeiboAppInstalled(boolean value) {
		installed = value;
	}

	/** Every post Weibo has received, oldest first. */
	public static synchronized List<SendMultiMessageToWeiboRequest> sentRequests() {
		return new ArrayList<SendMultiMessageToWeiboRequest>(sent);
	}

	public boolean isWeiboAppInstalled() {
		return installed;
	}

	public boolean isWeiboAppSupportAPI() {
		return installed;
	}

	public boolean registerApp() {
		return installed;
	}

	public void registerWeiboDownloadListener(IWeiboDownloadListener listener) {
		downloadListener = listener;
	}

	/** Without Weibo: offers to install it (nothing can be downloaded here), or fails. */
	public boolean checkEnvironment(boolean showDownloadDialog) throws WeiboShareException {
		if (installed) {
			return true;
		}
		if (!showDownloadDialog) {
			throw new WeiboShareException("未安装微博客户端");
		}
		new AlertDialog.Builder(context).setTitle("提示").setMessage("未安装微博客户端，是否现在去下载?")
				.setPositiveButton("下载", null)
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (downloadListener != null) {
							downloadListener.onCancel();
						}
					}
				}).show();
		return false;
	}

	public boolean sendRequest(final SendMultiMessageToWeiboRequest request) {
		if (!installed) {
			return false;
		}
		synchronized (WeiboShareStandIn.class) {
			sent.add(request);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (context instanceof Activity && !((Activity) context).isFinishing()) {
					Intent answer = new Intent(context, context.getClass());
					answer.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					answer.putExtra(EXTRA_ERR_CODE, WBConstants.ErrorCode.ERR_OK);
					answer.putExtra(EXTRA_TRANSACTION, request.transaction);
					context.startActivity(answer);
				}
			}
		});
		return true;
	}

	public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
		if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
			return false;
		}
		BaseResponse response = new BaseResponse();
		response.errCode = intent.getIntExtra(EXTRA_ERR_CODE, WBConstants.ErrorCode.ERR_FAIL);
		response.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
		response.errMsg = "";
		handler.onResponse(response);
		return true;
	}
}
