/*
 * Moves from the first comment screen to the second. The disease name is trimmed, and if it is
 * non-empty, CommentActivityTwo starts with the activity's yuYueItem and that name as extras;
 * otherwise a short toast asks the user to fill in the disease name.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class CommentNextClickListener implements android.view.View.OnClickListener {
	private final EditText etdiseaseName;
	final CommentActivityOne activity;
	
	CommentNextClickListener(CommentActivityOne commentactivityone,
			EditText et1) {
		super();
       activity = commentactivityone;
		
		etdiseaseName = et1;
		
	}
	
	@Override
	public void onClick(View v) {
		String disease = etdiseaseName.getText().toString().trim();
		// Trimming first means input made only of spaces counts as empty.
		if (!TextUtils.isEmpty(disease)) {
			Intent intent = new Intent(activity.mContext, CommentActivityTwo.class);
			intent.putExtra("yuYueDetail",activity.yuYueItem);
			// The text is read and trimmed again here, which gives the same value as disease.
			intent.putExtra("diseaseName", etdiseaseName.getText().toString().trim());
			activity.startActivity(intent);
		} else {
			Toast.makeText(activity.mContext, "请填写疾病名称", Toast.LENGTH_SHORT).show();
		}
	}
}
