/*
 * Dialog button listener that dismisses the dialog whichever of its buttons was pressed.
 */
package cn.zallelio.communityhospital.activity;

import android.content.DialogInterface;

final class DialogDismissListener
implements DialogInterface.OnClickListener
{
    final DoConfirmActivity activity;
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
    DialogDismissListener(DoConfirmActivity activity) {
        this.activity = activity;
    }
}
