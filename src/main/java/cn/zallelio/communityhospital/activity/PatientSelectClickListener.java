/*
 * Opens JiuZhenListActivity so a patient can be picked. It passes the activity's userList as an
 * extra and starts it for a result with request code 1000.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

// Referenced classes of package cn.zallelio.communityhospital.activity:
//            DoConfirmActivity, JiuZhenListActivity

class PatientSelectClickListener implements android.view.View.OnClickListener {

	final DoConfirmActivity activity;

	PatientSelectClickListener(DoConfirmActivity doconfirmactivity) {
		super();
		activity = doconfirmactivity;
	}

	public void onClick(View view) {
		Intent intent = new Intent(activity.self,JiuZhenListActivity.class);
		// The cast needs the runtime list to be Serializable, as the ArrayList built by
		// DoConfirmHandler is; userList stays null if no members were loaded.
		intent.putExtra("userList", (Serializable) activity.userList);
		activity.startActivityForResult(intent, 1000);
	}
}
