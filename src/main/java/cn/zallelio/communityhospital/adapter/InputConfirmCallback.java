/*
 * Callback held by InputDialog; its one method takes a string result.
 */
package cn.zallelio.communityhospital.adapter;

public interface InputConfirmCallback {
	public void onComfirmClick2(String returnMessage);
}
