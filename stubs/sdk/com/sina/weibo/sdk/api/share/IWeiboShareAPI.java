// Stand-in for the Weibo SDK: the app's handle on the Weibo app.
package com.sina.weibo.sdk.api.share;

import android.content.Intent;

import com.sina.weibo.sdk.exception.WeiboShareException;

public interface IWeiboShareAPI {

	boolean isWeiboAppInstalled();

	boolean isWeiboAppSupportAPI();

	boolean checkEnvironment(boolean showDownloadDialog) throws WeiboShareException;

	boolean registerApp();

	void registerWeiboDownloadListener(IWeiboDownloadListener listener);

	boolean sendRequest(SendMultiMessageToWeiboRequest request);

	boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler);
}
