/*
 * Receives CloseConfirmDialog's results: onComfirmClick on confirm, and onComfirmClick2 with an
 * empty string on cancel.
 */
package cn.zallelio.communityhospital.adapter;

public interface CloseConfirmCallback {
	public void onComfirmClick();
	public void onComfirmClick2(String returnMessage);
}
