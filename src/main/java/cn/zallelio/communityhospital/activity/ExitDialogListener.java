/*
 * Quits the whole application when the exit dialog's button is pressed, first destroying and
 * clearing the map manager held on the application object if one exists.
 */
package cn.zallelio.communityhospital.activity;

import android.content.DialogInterface;

import cn.zallelio.communityhospital.until.QDApplicationContext;

final class ExitDialogListener implements DialogInterface.OnClickListener {
final BaseFragmentActivity activity;

ExitDialogListener(BaseFragmentActivity baseFragmentActivity) {
    super();
    this.activity = baseFragmentActivity;
    
}

public final void onClick(DialogInterface dialogInterface, int i) {

    QDApplicationContext app = (QDApplicationContext) activity.getApplication();

    // Skipped when no map manager was created.
    if (app.mapManager != null) {

        app.mapManager.destroy();
        app.mapManager = null;

    }
    System.exit(0);
    activity.exitApp();
}
}
