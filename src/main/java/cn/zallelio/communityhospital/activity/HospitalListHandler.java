/*
 * Handles the area and hospital list response for HospitalListActivity. Message 1 with content
 * stores the raw string, parses it into areas and then builds the spinners. An empty response
 * instead offers to retry or to close the screen. Message 2 only checks its string and changes
 * nothing.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;

import cn.zallelio.communityhospital.api.HospitalApi;
import cn.zallelio.communityhospital.until.StringUtils;

final class HospitalListHandler extends Handler {
	//获取医院列表的Handler
	final HospitalListActivity activity;
	
	HospitalListHandler(HospitalListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch ( msg.what ) {
		case 1:
			if ( !StringUtils.isEmpty((String) msg.obj) ) {
				activity.hospitalResult = (String) msg.obj;
				activity.areas = HospitalApi.parseAreas((String) msg.obj);
				
				// Runs only after hospitalResult and areas have been assigned from this response.
				activity.initSpinners();
			} else {
				StringUtils.showConfirmDialog(activity.mContext, "获取医院列表失败，是否重新获取", 
						"提示", "确定", "取消", new RetryHospitalListListener(this), new CloseHospitalListListener(this));
			}
			break;

		case 2:
			StringUtils.isEmpty((String) msg.obj);
			break;
			
		default:
			break;
		}
	}

}
