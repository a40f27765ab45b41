/*
 * Receives ConfirmCancelDialog's outcome; each button press calls one of these before the dialog
 * is dismissed.
 */
package cn.zallelio.communityhospital.adapter;

public interface ConfirmCancelCallback {
	public void onConfirm();
	public void onCancel();
}
