/*
 * Shows the details of one add-on booking, passed as a serialized UserYuYueItem under "item", and
 * offers a cancel button. onCreate fills most fields straight from that item. It also starts
 * AppointmentApi.fetchOrderInfo for the same order id, with detailHandler. Both handlers are
 * created in the constructor with this activity, and the cancel click goes to a listener object
 * that also receives this activity.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.AppointmentApi;
import cn.zallelio.communityhospital.data.UserYuYueItem;
import cn.zallelio.communityhospital.until.StringUtils;
import cn.zallelio.communityhospital.view.ScrollViewIncludeListView;

public class JiahaoOrderdetailActivity extends BaseActivity {

	JiahaoOrderdetailActivity self;
	Button actionButton;
	TextView unitNameText;
	TextView depNameText;
	TextView doctorNameText;
	TextView zcidText;
	TextView stateText;
	TextView illNameText;
	TextView toDateText;
	TextView orderIdText;
	TextView truenameText;
	TextView againText;
	TextView intentText;
	TextView lastUnitText;
	TextView moreText;
	ImageView avatarView;
	LinearLayout container;

	ScrollViewIncludeListView scrollListView;

	Handler orderHandler;
	Handler detailHandler;

	String orderId;

	String unitId;
	String depId;
	String doctorId;
	UserYuYueItem order;

	public JiahaoOrderdetailActivity() {
		orderHandler = new OrderDetailCancelHandler(this);
		detailHandler = new OrderDetailLoadHandler(this);
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiahao_orderdetail);

		self = this;

		TextView titleText = (TextView) findViewById(R.id.main_text);
		titleText.setText("加号详情");

		View backText = findViewById(R.id.main_back_btn);
		backText.setOnClickListener(new OrderDetailBackListener(this));

		order = (UserYuYueItem) getIntent().getSerializableExtra("item");
		orderId = order.getOrder_id();

		orderIdText = (TextView) findViewById(R.id.text_b1);
		truenameText = (TextView) findViewById(R.id.text_c1);
		unitNameText = (TextView) findViewById(R.id.text_d1);
		depNameText = (TextView) findViewById(R.id.text_e1);
		doctorNameText = (TextView) findViewById(R.id.text_f1);
		zcidText = (TextView) findViewById(R.id.text_g1);

		toDateText = (TextView) findViewById(R.id.text_i1);
		stateText = (TextView) findViewById(R.id.text_j1);
		depNameText = (TextView) findViewById(R.id.text_e1);

		intentText = (TextView) findViewById(R.id.text_n1);
		container = (LinearLayout) findViewById(R.id.q1);

		scrollListView = (ScrollViewIncludeListView) findViewById(R.id.scroll_list_view);

		// The request needs only orderId, and it runs alongside the fields that are filled below
		// from the passed item.
		AppointmentApi.fetchOrderInfo(self, orderId, detailHandler);

		illNameText = (TextView) findViewById(R.id.text_k1);
		againText = (TextView) findViewById(R.id.text_l1);
		lastUnitText = (TextView) findViewById(R.id.text_m1);
		moreText = (TextView) findViewById(R.id.text_o1);
		avatarView = (ImageView) findViewById(R.id.text_e);

		orderIdText.setText(order.getOrder_id());
		truenameText.setText(order.getTruename());
		unitNameText.setText(order.getUnit_name());
		depNameText.setText(order.getDep_name());
		doctorNameText.setText(order.getDoctor_name());
		illNameText.setText(order.getIll_name());
		zcidText.setText(StringUtils.formatZcid(order.getZcid()));

		// No date yet means the doctor has not confirmed the request.
		if (StringUtils.isEmpty(order.getTo_date().trim()))
			toDateText.setText("等待医生确认");
		else
			toDateText.setText(order.getTo_date().trim());

		moreText.setText(order.getIll_name());

		String tempState = order.getState();
		String state = "";

		// State codes map as follows: 1 awaiting confirmation, 2 awaiting the visit, 3 completed,
		// -1 cancelled, -2 rejected. Any other code leaves the label empty.
		if (tempState.equals("1"))
			state = "待确认";
		else if (tempState.equals("-1"))
			state = "已取消";
		else if (tempState.equals("-2"))
			state = "已拒绝";
		else if (tempState.equals("3"))
			state = "已完成";
		else if (tempState.equals("2"))
			state = "待就诊";

		stateText.setText(state);

		String tempAgain = order.getAgain();
		String again = "";

		// Only "0" reads as no (否). Every other value, including an empty one, shows yes (是).
		if (tempAgain.equals("0"))
			again = "否";
		else
			again = "是";

		againText.setText(again);

		intentText.setText(order.getIntent());
		lastUnitText.setText(order.getLast_unit());
		// This replaces the ill name set on moreText above, so the label ends up showing the
		// order's more field.
		moreText.setText(order.getMore());

		actionButton = (Button) findViewById(R.id.button);
		actionButton.setOnClickListener(new OrderDetailCancelClickListener(this));
    }
}
