/*
 * Confirms an appointment and sends the patient on to payment. onCreate reads the unit, schedule
 * and department ids from the intent and wires the header, patient picker and submit button. It
 * then asks OrderApi for the confirmation data, whose reply goes to DoConfirmHandler.
 * showPayMethods builds a radio button per payment link, and goPay routes the chosen method to a
 * web page, WeChat pay or the order payment screen. onActivityResult handles the patient picker
 * (request 1000) and the web payment page (request 2000), and the static helpers and listener
 * classes share the dialog and patient fields.
 */
package cn.zallelio.communityhospital.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.api.OrderApi;
import cn.zallelio.communityhospital.api.WechatPayApi;
import cn.zallelio.communityhospital.data.DoConfirm;
import cn.zallelio.communityhospital.data.MemberItem;
import cn.zallelio.communityhospital.data.PayLinkItem;
import cn.zallelio.communityhospital.data.User;
import cn.zallelio.communityhospital.data.UserYuYueItem;
import cn.zallelio.communityhospital.until.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 确认预约页面
 *
 */
public class DoConfirmActivity extends BaseActivity {
	DoConfirm doConfirm;
	/**
	 * The first three ids are read from intent extras in onCreate; a missing extra replaces the
	 * empty default with null.
	 */
	String unitId = "", schId = "", depId = "", endTime = "", memo = "",
			couponCode = "";
	TextView nameView, phoneView, ageView, departmentView, timeView, unitView,
			feeView, totalView, priceView;
	EditText healthCardInput;
	RelativeLayout selectUserLayout, payLayout, cardLayout;
	LinearLayout payMethodContainer;
	/* 预约按钮 */
	Button submitButton;
	UserYuYueItem yuYueItem;
	/**
	 * Patient details for the order; patientName is overwritten when a patient is picked in
	 * onActivityResult.
	 */
	String patientName = "", patientPhone = "", patientIdCard = "",
			patientAddress = "", extraInfo;
	/**
	 * Index into userList of the chosen patient; it keeps its previous value when the picker
	 * returns no "index" extra.
	 */
	int selectedIndex = 0;
	List<MemberItem> memberList;
	List<User> userList;
	/**
	 * Created in showPayMethods and dereferenced by dismissPayDialog, so showPayMethods must run
	 * before that helper is called.
	 */
	AlertDialog payDialog;
	DoConfirmActivity self;
	/**
	 * Receives the replies of the OrderApi and WechatPayApi requests started from this screen.
	 */
	Handler handler = new DoConfirmHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lay_cmty_doctor_order_input);
		self = this;
		unitId = getIntent().getStringExtra("unit_id");
		schId = getIntent().getStringExtra("sch_id");
		depId = getIntent().getStringExtra("dep_id");
		endTime = getIntent().getStringExtra("endTime");
		memberList = new ArrayList<MemberItem>();
		TextView headerTitle = (TextView) findViewById(R.id.header_title);
		headerTitle.setText("确认预约");
		View headerBack = findViewById(R.id.header_back);
		headerBack.setOnClickListener(new DoConfirmFinishListener(this));
		TextView headerRightView = (TextView) findViewById(R.id.header_right);
		headerRightView.setText("预约规则");
		headerRightView.setVisibility(View.VISIBLE);
		headerRightView.setOnClickListener(new DoConfirmRulesListener(this));

		nameView = (TextView) findViewById(R.id.patient_name);
		phoneView = (TextView) findViewById(R.id.patient_phone);
		ageView = (TextView) findViewById(R.id.patient_age);
		// View ids do not follow the field names: departmentView is bound to R.id.fee, timeView to
		// R.id.level and unitView to R.id.department.
		departmentView = (TextView) findViewById(R.id.fee);
		timeView = (TextView) findViewById(R.id.level);
		unitView = (TextView) findViewById(R.id.department);
		feeView = (TextView) findViewById(R.id.reg_fee);
		totalView = (TextView) findViewById(R.id.total);

		selectUserLayout = (RelativeLayout) findViewById(R.id.select_user_layout);
		selectUserLayout.setOnClickListener(new PatientSelectClickListener(
				self));

		payLayout = (RelativeLayout) findViewById(R.id.pay_layout);

		healthCardInput = (EditText) findViewById(R.id.health_card_input);
		cardLayout = (RelativeLayout) findViewById(R.id.card_layout);

		payMethodContainer = (LinearLayout) findViewById(R.id.pay_method_container);

		priceView = (TextView) findViewById(R.id.price_tv);

		submitButton = (Button) findViewById(R.id.order_btn);
		submitButton.setOnClickListener(new DoConfirmPayClickListener(self));

		// The confirmation request is sent last, after every view field is bound, so the reply can
		// fill them.
		OrderApi.requestConfirm(self, unitId, schId, depId, handler);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only successful results are acted on; a cancelled picker or payment page leaves the
		// screen unchanged.
		if (resultCode == Activity.RESULT_OK) {
			// 2000 is the request code goPay uses for the web payment page; a successful return
			// opens WaitDoListActivity.
			if (requestCode == 2000) {
				Intent intent1 = new Intent(DoConfirmActivity.this,
						WaitDoListActivity.class);
				startActivity(intent1);
			} else if (requestCode == 1000) {
				if (data.hasExtra("index")) {
					selectedIndex = data.getIntExtra("index", 0);
				}
				// The returned list replaces userList, and selectedIndex must fall inside it; for
				// example, index 2 needs at least three users.
				userList = (List<User>) data.getSerializableExtra("userList");
				// The chosen user's name is both shown and stored, and their health card prefills
				// the card input.
				nameView.setText(userList.get(selectedIndex).getTruename());
				patientName = userList.get(selectedIndex).getTruename();
				healthCardInput.setText(userList.get(selectedIndex)
						.getHealth_card());
			}
		}
	}

	// 订单提交接口
	public static void submitOrder(Context context, String unit_id,
			String sch_id, String detl_id, String member_id,
			String health_card, String pay_method, Handler handler) {
		// Parameters are added in order: a fixed cid and token, then city_id and f_id from
		// preferences (f_id falls back to an empty string), then the order fields passed in.
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("cid", "1"));
		params.add(new BasicNameValuePair("token",
				"YOUR_API_TOKEN"));
		PrefsHelper helper = new PrefsHelper(context);
		String city_id = helper.getString("city_id");
		params.add(new BasicNameValuePair("city_id", city_id));
		String f_id = helper.getStringOrDefault("f_id", "");
		params.add(new BasicNameValuePair("f_id", f_id));

		params.add(new BasicNameValuePair("unit_id", unit_id));
		params.add(new BasicNameValuePair("sch_id", sch_id));
		params.add(new BasicNameValuePair("detl_id", detl_id));
		params.add(new BasicNameValuePair("member_id", member_id));
		params.add(new BasicNameValuePair("health_card", health_card));
		params.add(new BasicNameValuePair("pay_method", pay_method));
		// The server reply is delivered to the handler passed in, tagged "order_doSubmit".
		ApiClient.sendRequest(context, "order", "doSubmit",
				3, params, true, "order_doSubmit", false,
				handler);
	}

	// 关闭支付提醒，稍后重置支付方式选择
	static void dismissPayDialog(DoConfirmActivity activity, RadioGroup group) {
		// Dismisses only while the dialog is visible, so a repeated call does nothing to it.
		if (activity.payDialog.isShowing()) {
			activity.payDialog.dismiss();
		}
		group.postDelayed(new RadioCheckRunnable(activity, group), 300L);
	}

	// 按支付方式跳转到对应的支付页面
	static void goPay(DoConfirmActivity activity, String payMethod,
			UserYuYueItem item) {
		// For codes 13, 11 and 15 the URL comes from the first pay link whose method equals the
		// chosen code. If none matches, the web page opens with an empty URL, and its result
		// returns to onActivityResult under request code 2000.
		if (payMethod.equals("13") || payMethod.equals("11")
				|| payMethod.equals("15")) {
			String payUrl = "";
			for (PayLinkItem link : item.getPay_link()) {
				if (link.getPay_method().equals(payMethod)) {
					payUrl = link.getPay_url();
					break;
				}
			}
			Intent intent = new Intent(activity.self, WebSameActivity.class);
			intent.putExtra("url", payUrl);
			activity.startActivityForResult(intent, 2000);
			// Returning here keeps these web methods out of the WeChat and OrderdPayActivity
			// branches below.
			return;
		}
		// Code 16 pays through WeChat with the registration amount. Every other code opens
		// OrderdPayActivity.
		if (payMethod.equals("16")) {
			// The reply goes to the activity's own handler, the same DoConfirmHandler that
			// received the confirmation data.
			WechatPayApi.requestWechatPay(activity.self, payMethod, "1",
					item.getGuahao_amt(), item.getYuyue_id(), activity.handler);
		} else {
			Intent intent = new Intent(activity.self, OrderdPayActivity.class);
			// Both flags are set to "1", and the whole appointment item travels under
			// "yuYueDetail".
			intent.putExtra("from_order_confirm", "1");
			intent.putExtra("tips", "1");
			intent.putExtra("yuYueDetail", item);
			activity.startActivity(intent);
		}
	}

	// 生成支付方式选项，按是否记账分为两组
	static void showPayMethods(DoConfirmActivity activity, List list) {
		// The reminder dialog is only created here, not shown; its "知道了" button closes it through
		// DialogDismissListener.
		activity.payDialog = new AlertDialog.Builder(activity.self)
				.setTitle("支付提醒")
				.setMessage(
						activity.getResources().getString(
								R.string.pay_remind_msg))
				.setNegativeButton("知道了",
						new DialogDismissListener(activity)).create();
		RadioGroup accountGroup = (RadioGroup) activity
				.findViewById(R.id.account_pay_group);
		RadioGroup otherGroup = (RadioGroup) activity
				.findViewById(R.id.other_pay_group);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Each pay link yields one radio button tagged with its pay_method string, so the code can
		// be read back from a checked view.
		for (PayLinkItem item : (List<PayLinkItem>) list) {
			RadioButton button = (RadioButton) activity.self
					.getLayoutInflater().inflate(
							R.layout.item_pay_method_radio, null);
			View line = activity.self.getLayoutInflater().inflate(
					R.layout.item_pay_line, null);
			String payMethod = item.getPay_method();
			button.setTag(payMethod);
			// pay_method must be numeric or Integer.valueOf throws NumberFormatException. Codes
			// 32, 33 and 34 share the bank icon, and an unlisted code keeps the inflated button
			// with no icon or label set.
			switch (Integer.valueOf(payMethod)) {
			case 2:
				button.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.pay_type_2, 0, R.drawable.pay_radio_selector, 0);
				button.setText(item.getMethod_name());
				break;
			case 11:
				button.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.pay_type_11, 0, R.drawable.pay_radio_selector, 0);
				button.setText(item.getMethod_name());
				break;
			case 13:
				button.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.pay_type_13, 0, R.drawable.pay_radio_selector, 0);
				button.setText(item.getMethod_name());
				break;
			case 15:
				button.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.pay_type_15, 0, R.drawable.pay_radio_selector, 0);
				button.setText(item.getMethod_name());
				break;
			case 16:
				button.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.pay_type_16, 0, R.drawable.pay_radio_selector, 0);
				button.setText(item.getMethod_name());
				break;
			case 32:
			case 33:
			case 34:
				button.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.pay_type_bank, 0, R.drawable.pay_radio_selector, 0);
				button.setText(item.getMethod_name());
				break;
			default:
				break;
			}
			// record_account must also be numeric. A value of 1 puts the button and its divider
			// line in the account group, and any other value puts them in the other group; for
			// example, "0" goes to other_pay_group.
			if (Integer.valueOf(item.getRecord_account()).intValue() == 1) {
				accountGroup.addView(button, params);
				accountGroup.addView(line, params);
				continue;
			}
			otherGroup.addView(button, params);
			otherGroup.addView(line, params);
		}
		// A group left with no children hides its whole section; for example, if no link has
		// record_account 1, the account section disappears.
		if (accountGroup.getChildCount() <= 0) {
			activity.findViewById(R.id.account_pay_layout).setVisibility(
					View.GONE);
		}
		if (otherGroup.getChildCount() <= 0) {
			activity.findViewById(R.id.other_pay_layout).setVisibility(
					View.GONE);
		}
		// The account group's listener receives both groups, while the other group's listener
		// receives the activity and the account group.
		accountGroup.setOnCheckedChangeListener(new DoConfirmRadioListener(
				activity, otherGroup, accountGroup));
		otherGroup.setOnCheckedChangeListener(new RadioCheckListener(
				activity, accountGroup));
	}

}
