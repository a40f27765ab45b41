/*
 * Closes SetPaypasswordActivity when the attached view is clicked, which returns the user to the
 * screen below it.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class CloseClickListener3 implements View.OnClickListener {
    final SetPaypasswordActivity activity;

    CloseClickListener3(SetPaypasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
