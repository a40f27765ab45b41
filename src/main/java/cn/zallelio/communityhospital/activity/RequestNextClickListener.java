/*
 * Checks the appointment form on JiahaoRequesActivity and, if every check passes, opens
 * JiahaoRequestNext with the values the next step needs. The checks run in order, and the first
 * failure shows a toast and stops. visitType must be chosen, the trimmed reason must be 2 to 20
 * characters long, and the joined purpose text must be at least 2 characters.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

final class RequestNextClickListener implements View.OnClickListener {
	final JiahaoRequesActivity activity;

	RequestNextClickListener(JiahaoRequesActivity jiahaoRequesActivity) {
		this.activity = jiahaoRequesActivity;
	}

	public final void onClick(View paramView) {
		Intent i = new Intent(this.activity, JiahaoRequestNext.class);
		if (activity.visitType == null) {
			Toast.makeText(this.activity.self, "请选择是否得到该医生诊治",
					Toast.LENGTH_SHORT).show();
			return;
		}
		if (activity.reasonInput.getText().toString().trim().equals("")
				|| activity.reasonInput.getText().toString()
						.trim() == "") {
			Toast.makeText(this.activity.self, "请填写您的疾病信息",
					Toast.LENGTH_SHORT).show();
			return;
		}
		// Length is counted after trimming; for example, "  感冒 " counts 2 and passes, while "a"
		// counts 1 and fails.
		if (activity.reasonInput.getText().toString().trim()
				.length() < 2
				|| activity.reasonInput.getText().toString().trim()
						.length() > 20) {
			Toast.makeText(this.activity.self, "疾病信息字数限制在2-20个之间。",
					Toast.LENGTH_SHORT).show();
			return;
		}
		// The three purpose strings are joined in this order, and the result is also sent as the
		// intent extra.
		activity.summary = activity.followUpText + activity.checkupText
				+ activity.treatmentText;
		if (activity.summary.length() < 2) {
			Toast.makeText(this.activity.self, "请选择本次预约目的",
					Toast.LENGTH_SHORT).show();
		} else {
			i.putExtra("unit_id", activity.unitId);
			i.putExtra("dep_id", activity.depId);
			i.putExtra("doctor_id", activity.doctorId);
			i.putExtra("city_id", activity.cityId);
			i.putExtra("to_date", activity.toDate);
			i.putExtra("again", activity.visitType);
			i.putExtra("zcid", activity.zcid);
			i.putExtra("intent", activity.summary);
			// Sent untrimmed, although the checks above used the trimmed text.
			i.putExtra("ill_name",
					activity.reasonInput.getText().toString());
			i.putExtra("sch_id", activity.schId);
			i.putExtra("detl_id", activity.detlId);
			i.putExtra("last_unit", activity.detailInput
					.getText().toString());
			this.activity.startActivity(i);
		}
	}
}
