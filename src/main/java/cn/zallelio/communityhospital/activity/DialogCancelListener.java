/*
 * Dismisses a dialog through cancel when its button is pressed. The stored activity plays no part
 * in the click.
 */
package cn.zallelio.communityhospital.activity;

import android.content.DialogInterface;

final class DialogCancelListener
    implements DialogInterface.OnClickListener
{

    final BaseActivity activity;

    DialogCancelListener(BaseActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}
