/*
 * Shows one appointment from the UserYuYueItem passed as the "item" extra. The cancel button
 * appears only when the item's cancel flag is "1"; otherwise it is hidden. Tapping it opens a
 * confirm dialog that shows the order's own cancel tips, or a default question when those are
 * empty. Confirming hands control to OrderDetailCancelCallback, which gets this screen's
 * OrderDetailHandler.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.UserYuYueItem;
import cn.zallelio.communityhospital.until.StringUtils;

/**
 * One appointment's details, from the "item" its order page passes, with the cancel the order
 * still allows.
 */
public class OrderdetailActivity extends BaseActivity implements View.OnClickListener {
	OrderdetailActivity self;
	UserYuYueItem item;
	/**
	 * Declared as Handler but cast to OrderDetailHandler in onClick, so it must keep that type.
	 */
	Handler handler = new OrderDetailHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_orderdetail);
		self = this;
		// Every view below reads from item, so the caller has to pass the "item" extra.
		item = (UserYuYueItem) getIntent().getSerializableExtra("item");

		((TextView) findViewById(R.id.title)).setText("订单详情");
		findViewById(R.id.back).setOnClickListener(new OrderDetailCloseListener(this));

		((TextView) findViewById(R.id.order_no)).setText(item.getOrder_no());
		((TextView) findViewById(R.id.state)).setText(item.getState());
		((TextView) findViewById(R.id.truename)).setText(item.getTruename());
		((TextView) findViewById(R.id.unit_name)).setText(item.getUnit_name() + " " + item.getDep_name());
		((TextView) findViewById(R.id.doctor_name)).setText(item.getDoctor_name());
		((TextView) findViewById(R.id.to_time)).setText(item.getTo_date() + " " + item.getBegin_time() + "-" + item.getEnd_time());
		((TextView) findViewById(R.id.money)).setText(item.getGuahao_amt() + "元");

		View cancelButton = findViewById(R.id.button);
		// Comparing from the literal side means a null cancel flag just hides the button.
		if ("1".equals(item.getCancel())) {
			cancelButton.setOnClickListener(this);
		} else {
			cancelButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		String tips = item.getCancel_tips();
		// Empty tips fall back to "确认取消？"; otherwise the order's own text is the prompt.
		StringUtils.showConfirmDialog(self, StringUtils.isEmpty(tips) ? "确认取消？" : tips, "提示", "确定", "取消",
				new OrderDetailCancelCallback((OrderDetailHandler) handler));
	}
}
