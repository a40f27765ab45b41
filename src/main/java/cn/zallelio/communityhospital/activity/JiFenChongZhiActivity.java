package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.UserApi;
import cn.zallelio.communityhospital.data.User;
import cn.zallelio.communityhospital.until.PrefsHelper;

/**
 * 积分充值: the amount in yuan, the user's pay methods, and the request that pays it.
 */
public class JiFenChongZhiActivity extends BaseActivity {
	JiFenChongZhiActivity activity;
	PrefsHelper preferences;
	TextView scoreText, scaleText;
	EditText amountInput;
	CheckBox checkBox;
	ListView payList;
	SimpleAdapter adapter;
	List<Map<String, Object>> payItems = new ArrayList<Map<String, Object>>();
	int lastStatus = 0;
	int selectedPosition = -1;
	String selectedPayType = "";
	String pendingMoney = "";
	/** Points short of a price, from the screen that sent the user here; 0 when none. */
	int money = 0;
	User user;
	User accountUser;
	Handler rechargeHandler = new PointsRechargeHandler(this);
	Handler payHandler = new JiFenChongZhiPayHandler(this);
	Handler scoreHandler = new JiFenChongZhiWechatHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jifenchongzhi);
		activity = this;
		preferences = new PrefsHelper(this);
		money = getIntent().getIntExtra("money", 0);

		TextView title = (TextView) findViewById(R.id.title);
		title.setText("积分充值");
		TextView back = (TextView) findViewById(R.id.back);
		back.setText("返回");
		back.setOnClickListener(new JiFenChongZhiBackListener(this));
		TextView consumption = (TextView) findViewById(R.id.done);
		consumption.setText("消费明细");
		consumption.setOnClickListener(new JiFenChongZhiConsumptionListener(this));

		scoreText = (TextView) findViewById(R.id.text_score);
		scaleText = (TextView) findViewById(R.id.text_balance);
		amountInput = (EditText) findViewById(R.id.amount);
		checkBox = (CheckBox) findViewById(R.id.agree);
		payList = (ListView) findViewById(R.id.listview);
		adapter = new SimpleAdapter(this, payItems, R.layout.listitem_paymethod,
				new String[] { "img2", "text" }, new int[] { R.id.img_2, R.id.tv_1 });
		payList.setAdapter(adapter);
		payList.setOnItemClickListener(new JiFenChongZhiItemClickListener(this));
		Button submit = (Button) findViewById(R.id.submit_ensure);
		submit.setOnClickListener(new JiFenChongZhiSubmitListener(this));

		// Type "2" comes back from setting the pay password: the amount and method kept before
		// leaving are restored and the payment goes on once the password is confirmed.
		if ("2".equals(getIntent().getStringExtra("type"))) {
			amountInput.setText(preferences.getString("score"));
			checkBox.setVisibility(View.VISIBLE);
			checkBox.setChecked("13".equals(preferences.getString("pay_method")));
			UserApi.checkPayPassword(activity, payHandler);
		}
		UserApi.fetchScore(activity, true, rechargeHandler);
	}

	/** Shows the points of accountUser and lists its pay methods, none selected. */
	void initViews() {
		scoreText.setText(accountUser.getScore());
		scaleText.setText("人民币与积分的兑换比例为1元=" + accountUser.getScale() + "积分");
		List<String> codes = Arrays.asList(getResources().getStringArray(R.array.recharge_method_codes));
		String[] names = getResources().getStringArray(R.array.recharge_method_names);
		payItems.clear();
		if (accountUser.getPay_method() != null) {
			for (String code : accountUser.getPay_method()) {
				Map<String, Object> item = new HashMap<String, Object>();
				item.put("text", codes.contains(code) ? names[codes.indexOf(code)] : code);
				item.put("pay_type_id", code);
				item.put("img2", R.drawable.recharge_unchecked);
				payItems.add(item);
			}
		}
		lastStatus = 0;
		selectedPosition = -1;
		selectedPayType = "";
		adapter.notifyDataSetChanged();
		// A shortfall in points becomes the yuan that cover it, rounded up.
		int scale = Integer.parseInt(accountUser.getScale());
		if (money > 0 && scale > 0 && amountInput.getText().length() == 0) {
			amountInput.setText(String.valueOf((money + scale - 1) / scale));
		}
	}

	/** Marks the row at position checked or not; a checked row becomes the pay method. */
	static void selectPayType(JiFenChongZhiActivity activity, int position, boolean checked) {
		Map<String, Object> item = activity.payItems.get(position);
		if (checked) {
			item.put("img2", R.drawable.recharge_checked);
			activity.selectedPayType = (String) item.get("pay_type_id");
			activity.selectedPosition = position;
		} else {
			item.put("img2", R.drawable.recharge_unchecked);
		}
		activity.adapter.notifyDataSetChanged();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 1000 is the pay page; the points are fetched again to show what it added.
		if (requestCode == 1000) {
			UserApi.fetchScore(activity, false, rechargeHandler);
		}
	}
}
