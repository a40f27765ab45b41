/*
 * Turns a non-empty message 1 reply into a new hospitalItems list through HospitalListParser and
 * refreshes the activity's adapter. Empty replies and other what values change nothing.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;

import cn.zallelio.communityhospital.api.HospitalListParser;
import cn.zallelio.communityhospital.until.StringUtils;

final class KeshilistHandler extends Handler {
	final KeshilistActivity activity;

	KeshilistHandler(KeshilistActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (!StringUtils.isEmpty((String) msg.obj)) {
				// The list reference is replaced, which works because the adapters here read
				// activity.hospitalItems on every call.
				this.activity.hospitalItems =  HospitalListParser.parseHospitalList((String) msg.obj);
				this.activity.adapter.notifyDataSetChanged();
			}
			break;
		}
	}
}
