// Stand-in for the Weibo SDK: how a post ended (WBConstants.ErrorCode).
package com.sina.weibo.sdk.api.share;

public class BaseResponse {

	public int errCode;
	public String errMsg;
	public String transaction;
}
