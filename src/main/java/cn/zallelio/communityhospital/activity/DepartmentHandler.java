/*
 * Takes the department-list response for FenYuan_Activity. For message 2 with a non-empty body, it
 * parses departments for the current classId and cityId and refreshes the department list. Other
 * message codes and empty bodies leave the list unchanged.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;

import cn.zallelio.communityhospital.api.DepartmentApi;
import cn.zallelio.communityhospital.until.StringUtils;

final class DepartmentHandler extends Handler {
	final FenYuan_Activity activity;

	DepartmentHandler(FenYuan_Activity paramFenYuan_Activity) {
		this.activity = paramFenYuan_Activity;
	}

	@Override
	public final void handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
		
		case 2:
			System.out.println("---------------");
			if (!StringUtils.isEmpty((String) paramMessage.obj)) {
				this.activity.departments = DepartmentApi.parseDeps(
						(String) paramMessage.obj, this.activity.classId, this.activity.cityId);
				System.out.println("---------------" + this.activity.departments.size());
				this.activity.departmentAdapter.notifyDataSetChanged();
				return;
			}
		}

	}
}
