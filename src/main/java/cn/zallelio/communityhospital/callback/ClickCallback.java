/*
 * Callback interface with a single no-argument void method for implementers to supply.
 */
package cn.zallelio.communityhospital.callback;

public interface ClickCallback {
	void onFlishOnclik();
}
