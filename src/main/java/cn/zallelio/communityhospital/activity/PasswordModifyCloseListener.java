/*
 * Closes the password change screen when its close view is tapped, without sending any request.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class PasswordModifyCloseListener
    implements android.view.View.OnClickListener
{

    final PassWordModifyActivity passWordModifyActivity;

    PasswordModifyCloseListener(PassWordModifyActivity passWordModifyActivity)
    {
        this.passWordModifyActivity = passWordModifyActivity;
    }

    public final void onClick(View view)
    {
        this.passWordModifyActivity.finish();
    }
}
