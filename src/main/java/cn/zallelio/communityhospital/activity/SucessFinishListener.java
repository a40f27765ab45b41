/*
 * Click listener on JiahaoSucessActivity that passes the click to finishtomain, which decides how
 * the success screen is left.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class SucessFinishListener implements View.OnClickListener {
		final JiahaoSucessActivity activity;

		SucessFinishListener(JiahaoSucessActivity jiahaoSucessActivity) {
			this.activity = jiahaoSucessActivity;
		}

		public final void onClick(View paramView) {
            activity.finishtomain();
		}
}
