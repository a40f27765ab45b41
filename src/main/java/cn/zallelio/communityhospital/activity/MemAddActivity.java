/*
 * Collects the details of a new member and posts them to the server. Each row opens a choice
 * dialog, a date picker, or a separate edit screen. Edit screens all use request code 3 and report
 * back through onActivityResult, which uses the returned type extra to pick the view that receives
 * the value. submitMember checks the name, the shown gender and the birthday. It then builds the
 * request map from views, fields and stored preferences and sends it with ApiClient, whose reply
 * goes to submitHandler.
 */
package cn.zallelio.communityhospital.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.until.PrefsHelper;
import cn.zallelio.communityhospital.until.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class MemAddActivity extends BaseActivity implements
		View.OnClickListener {
	MemAddActivity activity;
	TextView titleView;
	TextView backView;
	TextView saveView;
	RelativeLayout nameRow;
	RelativeLayout genderRow;
	RelativeLayout certificateTypeRow;
	RelativeLayout cardNumberRow;
	RelativeLayout phoneRow;
	RelativeLayout bloodTypeRow;
	RelativeLayout maritalStatusRow;
	RelativeLayout occupationRow;
	RelativeLayout birthdayRow;
	RelativeLayout socialCardRow;
	RelativeLayout residenceRow;
	RelativeLayout addressRow;
	TextView nameView;
	TextView addressView;
	TextView birthdayView;
	TextView phoneView;
	TextView genderView;
	TextView maritalStatusView;
	TextView cardNumberView;
	TextView certificateTypeView;
	TextView socialCardView;
	TextView occupationView;
	TextView bloodTypeView;
	TextView residenceView;
	/**
	 * Default sex value posted by submitMember; the shown gender text is only checked for
	 * emptiness and is not posted.
	 */
	String gender = "男";
	/**
	 * Starts empty, and submitMember refuses to send while it stays empty.
	 */
	String birthday = "";
	String educationLevel = "";
	String nation = "";
	String hometown = "";
	String certificateType = "";
	String[] cardTypes;
	String[] genderOptions;
	String[] educationLevels;
	String[] occupations;
	String occupation = "";
	String remark = "";
	String bloodType = "";
	/**
	 * Option lists shown by the blood type and marital status dialogs.
	 */
	String[] bloodTypes = { "A", "B", "AB", "O" };
	String[] maritalStatusOptions = { "未婚", "已婚" };
	String maritalStatus = "";
	/**
	 * Filled from the value extra of a juzhudi result and always posted as area_id, even when
	 * empty.
	 */
	String areaId = "";
	PrefsHelper prefs;
	Handler submitHandler = new SubmitHandler(this);

	/**
	 * Checks name, then gender text, then birthday, showing a long toast and returning at the
	 * first one missing. Card number and phone are sent as they are, even when empty.
	 */
	public final void submitMember() {
		String name = nameView.getText().toString();
		if (StringUtils.isEmpty(name)) {
			Toast.makeText(activity, "请输入姓名", Toast.LENGTH_LONG).show();
			return;
		}
		String gender = genderView.getText().toString();
		if (StringUtils.isEmpty(gender)) {
			Toast.makeText(activity, "请选择性别", Toast.LENGTH_LONG).show();
			return;
		}
		String cardNumber = cardNumberView.getText().toString();
		String phone = phoneView.getText().toString();
		if (birthday.equals("")) {
			Toast.makeText(activity, "请选择出生日期", Toast.LENGTH_LONG).show();
			return;
		}
		// f_id and city_id come from stored preferences, not from the form.
		PrefsHelper prefs = new PrefsHelper(activity);
		Map<String, String> postData = new HashMap<String, String>();
		postData.put("f_id", prefs.getString("f_id"));
		postData.put("city_id", prefs.getString("city_id"));
		postData.put("truename", name);
		// The posted sex, job and marry values get a trailing space, so 男 is sent as 男 followed by
		// a space.
		postData.put("sex", this.gender + " ");
		postData.put("card_type", certificateType);
		postData.put("card", cardNumber);
		postData.put("phone", phone);
		postData.put("birthday", birthday);
		// Blood type, occupation and marital status are optional and are left out of the map when
		// empty.
		if (!StringUtils.isEmpty(bloodType)) {
			postData.put("bloodtype", bloodType);
		}
		if (!StringUtils.isEmpty(occupation)) {
			postData.put("job", occupation + " ");
		}
		if (!StringUtils.isEmpty(maritalStatus)) {
			postData.put("marry", maritalStatus + " ");
		}
		postData.put("area_id", areaId);
		postData.put("addr", addressView.getText().toString());
		String socialCard = socialCardView.getText().toString();
		postData.put("social_card", socialCard);
		// 向服务器提交
		ApiClient.sendRequestWithParams(activity, postData, "doMember", "user",
				0, true, submitHandler);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results are handled, and among those only request code 3; anything else
		// is ignored.
		switch (resultCode) {
		case RESULT_OK:
			String strType, strName;
			switch (requestCode) {
			case 3:
				// A RESULT_OK reply must carry a type extra, since equals is called on it; an
				// unknown type changes nothing.
				strType = data.getStringExtra("type");
				if (strType.equals("shebaoka")) {
					strName = data.getStringExtra("value");
					socialCardView.setText(strName);
				} else if (strType.equals("juzhudi")) {
					// Residence is the one case with two values: name is displayed and value is
					// kept as areaId.
					strName = data.getStringExtra("name");
					residenceView.setText(strName);
					areaId = data.getStringExtra("value");
				} else if (strType.equals("address")) {
					strName = data.getStringExtra("value");
					addressView.setText(strName);
				} else if (strType.equals("name")) {
					strName = data.getStringExtra("value");
					nameView.setText(strName);
				} else if (strType.equals("zjhm")) {
					strName = data.getStringExtra("value");
					cardNumberView.setText(strName);
				} else if (strType.equals("phone")) {
					strName = data.getStringExtra("value");
					phoneView.setText(strName);
				}
				break;

			default:
				break;
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		// Text rows open UserEditSomeActivity with a type that matches a branch in
		// onActivityResult and a name used as the label. Residence opens AreaActivity instead. All
		// of them use request code 3.
		switch (v.getId()) {
		case R.id.memaddNameRow:
			intent = new Intent(activity, UserEditSomeActivity.class);
			intent.putExtra("type", "name");
			intent.putExtra("name", "名字");
			startActivityForResult(intent, 3);
			break;
		case R.id.memaddGenderRow:
			// Each choice dialog gets its own listener object, which receives the index of the
			// picked item.
			new AlertDialog.Builder(this).setTitle("选择性别")
					.setItems(new String[] { "男", "女" }, new GenderSelectListener(this))
					.show();
			break;
		case R.id.memaddCertificateTypeRow:
			new AlertDialog.Builder(this).setTitle("选择证件类型")
					.setItems(cardTypes, new CardTypeSelectListener(this))
					.show();
			break;
		case R.id.memaddCardNumberRow:
			intent = new Intent(activity, UserEditSomeActivity.class);
			intent.putExtra("type", "zjhm");
			intent.putExtra("name", "证件号码");
			startActivityForResult(intent, 3);
			break;
		case R.id.memaddPhoneRow:
			intent = new Intent(activity, UserEditSomeActivity.class);
			intent.putExtra("type", "phone");
			intent.putExtra("name", "手机号码");
			startActivityForResult(intent, 3);
			break;
		case R.id.memaddBloodTypeRow:
			new AlertDialog.Builder(activity).setTitle("选择血型")
					.setItems(bloodTypes, new BloodTypeSelectListener(this))
					.show();
			break;
		case R.id.memaddMaritalStatusRow:
			new AlertDialog.Builder(activity).setTitle("选择婚姻")
					.setItems(maritalStatusOptions, new MaritalStatusSelectListener(this))
					.show();
			break;
		case R.id.memaddOccupationRow:
			new AlertDialog.Builder(activity).setTitle("选择职业")
					.setItems(occupations, new OccupationSelectListener(this))
					.show();
			break;
		case R.id.memaddBirthdayRow:
			// The picker opens at 1 January 1990; the month argument is zero-based, so 0 means
			// January.
			new DatePickerDialog(activity, new BirthdaySetListener(this), 1990, 0, 1)
					.show();
			break;
		case R.id.memaddSocialCardRow:
			intent = new Intent(activity, UserEditSomeActivity.class);
			intent.putExtra("type", "shebaoka");
			intent.putExtra("name", "社保卡");
			startActivityForResult(intent, 3);
			break;
		case R.id.memaddResidenceRow:
			intent = new Intent(activity, AreaActivity.class);
			intent.putExtra("type", "juzhudi");
			startActivityForResult(intent, 3);
			break;
		case R.id.memaddAddressRow:
			intent = new Intent(activity, UserEditSomeActivity.class);
			intent.putExtra("type", "address");
			intent.putExtra("name", "住址");
			startActivityForResult(intent, 3);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_memadd);
		activity = this;
		titleView = (TextView) findViewById(R.id.titleTxt);
		titleView.setText("添加成员");
		backView = (TextView) findViewById(R.id.backTxt);
		backView.setOnClickListener(new MemAddBackClickListener(this));
		saveView = (TextView) findViewById(R.id.saveTxt);
		saveView.setVisibility(View.VISIBLE);
		saveView.setText("保存");
		saveView.setOnClickListener(new SaveClickListener(this));
		// The option arrays must be loaded here before any row is tapped, since onClick passes
		// them straight to setItems.
		cardTypes = getResources().getStringArray(R.array.card);
		genderOptions = getResources().getStringArray(R.array.card_id);
		educationLevels = getResources().getStringArray(R.array.zhiye_value);
		occupations = getResources().getStringArray(R.array.zhiye);
		prefs = new PrefsHelper(this);
		nameRow = (RelativeLayout) findViewById(R.id.memaddNameRow);
		genderRow = (RelativeLayout) findViewById(R.id.memaddGenderRow);
		certificateTypeRow = (RelativeLayout) findViewById(R.id.memaddCertificateTypeRow);
		cardNumberRow = (RelativeLayout) findViewById(R.id.memaddCardNumberRow);
		phoneRow = (RelativeLayout) findViewById(R.id.memaddPhoneRow);
		bloodTypeRow = (RelativeLayout) findViewById(R.id.memaddBloodTypeRow);
		maritalStatusRow = (RelativeLayout) findViewById(R.id.memaddMaritalStatusRow);
		occupationRow = (RelativeLayout) findViewById(R.id.memaddOccupationRow);
		birthdayRow = (RelativeLayout) findViewById(R.id.memaddBirthdayRow);
		socialCardRow = (RelativeLayout) findViewById(R.id.memaddSocialCardRow);
		residenceRow = (RelativeLayout) findViewById(R.id.memaddResidenceRow);
		addressRow = (RelativeLayout) findViewById(R.id.memaddAddressRow);
		// This activity handles clicks for all twelve rows itself and tells them apart by view id
		// in onClick.
		nameRow.setOnClickListener(this);
		genderRow.setOnClickListener(this);
		certificateTypeRow.setOnClickListener(this);
		cardNumberRow.setOnClickListener(this);
		phoneRow.setOnClickListener(this);
		bloodTypeRow.setOnClickListener(this);
		maritalStatusRow.setOnClickListener(this);
		occupationRow.setOnClickListener(this);
		birthdayRow.setOnClickListener(this);
		socialCardRow.setOnClickListener(this);
		residenceRow.setOnClickListener(this);
		addressRow.setOnClickListener(this);
		// Value views are looked up apart from their rows; submitMember reads the name, gender,
		// card number, phone, address and social card text from them.
		nameView = (TextView) findViewById(R.id.memaddNameView);
		addressView = (TextView) findViewById(R.id.memaddAddressView);
		birthdayView = (TextView) findViewById(R.id.memaddBirthdayView);
		occupationView = (TextView) findViewById(R.id.memaddOccupationView);
		residenceView = (TextView) findViewById(R.id.memaddResidenceView);
		phoneView = (TextView) findViewById(R.id.memaddPhoneView);
		genderView = (TextView) findViewById(R.id.memaddGenderView);
		socialCardView = (TextView) findViewById(R.id.memaddSocialCardView);
		maritalStatusView = (TextView) findViewById(R.id.memaddMaritalStatusView);
		bloodTypeView = (TextView) findViewById(R.id.memaddBloodTypeView);
		cardNumberView = (TextView) findViewById(R.id.memaddCardNumberView);
		certificateTypeView = (TextView) findViewById(R.id.memaddCertificateTypeView);
	}
}
