/*
 * Input-confirm callback for ZixunDocActivity: the string passed in is not used, and the question
 * is submitted through submitWithoutTitle.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.adapter.InputConfirmCallback;

final class ConfirmClickListener2 implements InputConfirmCallback {
	final ZixunDocActivity activity;

	ConfirmClickListener2(ZixunDocActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onComfirmClick2(String string) {
		activity.submitWithoutTitle();
	}
}
