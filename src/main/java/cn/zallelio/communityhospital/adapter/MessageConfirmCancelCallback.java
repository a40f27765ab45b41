/*
 * Handles MessageConfirmDialog presses; its listeners call these without dismissing the dialog.
 */
package cn.zallelio.communityhospital.adapter;

public interface MessageConfirmCancelCallback {
	public void onConfirm();
	public void onCancel();
}
