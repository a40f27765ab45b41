// Stand-in for the Weibo SDK: hands out the stand-in Weibo app (WeiboShareStandIn).
package com.sina.weibo.sdk.api.share;

import android.content.Context;

public class WeiboShareSDK {

	public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
		return new WeiboShareStandIn(context);
	}
}
