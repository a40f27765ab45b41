/*
 * Opens MyJiahaoOrderActivity from the success screen. The success activity is not finished, so it
 * stays below the new screen.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;

final class SucessViewOrderListener implements View.OnClickListener {
		final JiahaoSucessActivity activity;

		SucessViewOrderListener(JiahaoSucessActivity jiahaoSucessActivity) {
			this.activity = jiahaoSucessActivity;
		}

		public final void onClick(View paramView) {
            Intent intent = new Intent(activity, MyJiahaoOrderActivity.class);
            activity.startActivity(intent);
		}
}
