// Stand-in for the Weibo SDK: Weibo can't take the request.
package com.sina.weibo.sdk.exception;

public class WeiboShareException extends RuntimeException {

	public WeiboShareException(String message) {
		super(message);
	}
}
