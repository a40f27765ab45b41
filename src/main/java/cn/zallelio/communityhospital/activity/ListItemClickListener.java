package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the screen of a home menu row; positions follow MainActivity.menuTitles.
 */
final class ListItemClickListener implements AdapterView.OnItemClickListener {

	final MainActivity activity;

	ListItemClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Class<?> screen;
		switch (position) {
		case 0: // 挂号: the community hospitals by area, then a hospital's departments
			screen = HospitalListActivity.class;
			break;
		case 1: // 咨询
			screen = ZixunDocListActivity.class;
			break;
		case 2: // 加号
			screen = JiaHaoDoctorListActivity.class;
			break;
		case 3: // 快速预约
			screen = KuaisuyuyueActivity.class;
			break;
		case 4: // 社康公告
			screen = ShequActivity.class;
			break;
		case 5: // 私人医生
			screen = SirenDocListActivity.class;
			break;
		case 6: // 资讯
			screen = ZixunActivity.class;
			break;
		case 7: // 百科
			screen = JibingActivity.class;
			break;
		case 8: // 周边
			screen = NearActivity.class;
			break;
		default:
			return;
		}
		activity.startActivity(new Intent(activity, screen));
	}
}
