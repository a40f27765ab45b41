/*
 * Handles the hospital detail response for HospitaljieshaoActivity. Message 1 with a non-empty
 * string is parsed into activity.hospital and copied into the screen's text views and photo. An
 * empty response instead opens a dialog whose two callbacks either request the details again or
 * finish the activity.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;

import cn.zallelio.communityhospital.api.HospitalApi;
import cn.zallelio.communityhospital.until.ImageLoader;
import cn.zallelio.communityhospital.until.StringUtils;

final class HospitalInfoHandler extends Handler {

	final HospitaljieshaoActivity activity;
	HospitalInfoHandler(HospitaljieshaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if ( !StringUtils.isEmpty((String) msg.obj) ) {
				// The parsed hospital is stored on the activity so HospitalMapClickListener can
				// later read its map and name.
				activity.hospital = HospitalApi.parseHospital((String) msg.obj);
				
				activity.nameView.setText(activity.hospital.getUnit_name());
				activity.levelView.setText("级别:" + StringUtils.getLevelName(activity.hospital.getUnit_level()));
				activity.phoneView.setText("电话:" + activity.hospital.getPhone());
				activity.addressView.setText("地址:" + activity.hospital.getAddress());
				activity.timeView.setText(activity.hospital.getBus_route());
				activity.descView.setText(activity.hospital.getDetail());
				ImageLoader.displayImage(activity.activity, activity.hospital.getImage(), activity.photoView);
				
			} else {
				StringUtils.showConfirmDialog(activity.activity, "获取医院信息，是否重新获取", 
						"提示", "确定", "取消", new RetryHospitalInfoListener(this), new CloseHospitalInfoListener(this));
			}
			break;
			
		default:
			break;
		}
	}

}
