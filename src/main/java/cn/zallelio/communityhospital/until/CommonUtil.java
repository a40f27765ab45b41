package cn.zallelio.communityhospital.until;

import android.content.Context;

import cn.zallelio.communityhospital.callback.ClickCallback;

/**
 * The few helpers some screens call under this name; StringUtils does the work.
 */
public final class CommonUtil {

	public static boolean isEmpty(String text) {
		return StringUtils.isEmpty(text);
	}

	public static String formatText(String zcid) {
		return StringUtils.getTitleName(zcid);
	}

	public static void showConfirmDialog(Context context, String message, String title, String ok,
			String cancel, ClickCallback onOk, ClickCallback onCancel) {
		StringUtils.showConfirmDialog(context, message, title, ok, cancel, onOk, onCancel);
	}
}
