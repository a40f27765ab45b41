/*
 * Asks for confirmation before cancelling an appointment. The cancelOrder request is sent only
 * from the dialog's confirm callback, OrderDetailCancelRequestListener.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

import cn.zallelio.communityhospital.until.StringUtils;

final class OrderDetailCancelClickListener implements View.OnClickListener {
	final JiahaoOrderdetailActivity activity;

	OrderDetailCancelClickListener(
			JiahaoOrderdetailActivity jiahaoOrderdetailActivity) {
		this.activity = jiahaoOrderdetailActivity;
	}

	public final void onClick(View paramView) {
		// 提示窗口
		StringUtils.showConfirmDialog(activity.self,
				"确定要取消预约吗？", "提示", "确定", "取消",
				new OrderDetailCancelRequestListener(this));
	}
}
