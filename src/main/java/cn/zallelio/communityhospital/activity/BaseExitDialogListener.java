/*
 * Dialog button handler that shuts the app down: it tears down the application's shared map
 * manager, then ends the process.
 */
package cn.zallelio.communityhospital.activity;

import android.content.DialogInterface;

import cn.zallelio.communityhospital.until.QDApplicationContext;

final class BaseExitDialogListener implements
	DialogInterface.OnClickListener {
	
	final BaseActivity activity;

	BaseExitDialogListener(BaseActivity activity) {
		this.activity = activity;
	}
	public final void onClick(DialogInterface dialog, int which) {
		QDApplicationContext app = (QDApplicationContext) activity.getApplication();
		// The field is set to null after destroy, so the application object does not keep a
		// destroyed manager.
		if (app.mapManager != null) {
			app.mapManager.destroy();
			app.mapManager = null;
		}
		System.exit(0);
		activity.exitApp();
	}
}
