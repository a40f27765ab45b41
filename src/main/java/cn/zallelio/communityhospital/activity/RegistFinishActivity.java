/*
 * The final registration form, for the phone passed as the "phone" extra. It collects a real name,
 * a certificate type and number, and a password with its confirmation. For types other than the
 * identity card, it also asks for sex and birth date. The certificate type, sex and birth rows
 * open choice dialogs through their own listeners. "完成" runs submit, which validates the fields in
 * order and toasts the first failure. When all checks pass, it sends a bindPhone request to the
 * user API with the city from prefs and the verify code from AppConfig. The reply goes to
 * RegistFinishHandler.
 */
package cn.zallelio.communityhospital.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.PrefsHelper;
import cn.zallelio.communityhospital.until.StringUtils;

/**
 * 完善资料: the last registration step. The verified phone is bound to a new account with its
 * profile and password.
 */
public class RegistFinishActivity extends BaseActivity implements View.OnClickListener {
	RegistFinishActivity self;
	PrefsHelper prefs;
	EditText nameInput, cardInput, passwordInput, confirmInput;
	TextView certTypeText, sexText, birthText;
	RelativeLayout certTypeLayout, sexLayout, birthLayout;
	String[] certTypes, certTypeIds;
	/**
	 * The same index is used for the names in certTypes and the ids in certTypeIds; 0, the
	 * identity card, is the default.
	 */
	int certTypeIndex = 0;
	/**
	 * The choice preselected when the sex dialog opens.
	 */
	int sexIndex = 0;
	/**
	 * Stays "" when no "phone" extra is given.
	 */
	String phone = "";
	/**
	 * Stays empty until a date is stored; submit requires it only for types other than the
	 * identity card.
	 */
	String birth = "";
	Handler handler = new RegistFinishHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regist_finish);
		self = this;
		prefs = new PrefsHelper(this);
		if (getIntent().hasExtra("phone")) {
			phone = getIntent().getStringExtra("phone");
		}
		TextView title = (TextView) findViewById(R.id.title);
		title.setText("完善资料");
		TextView back = (TextView) findViewById(R.id.back);
		back.setText("返回");
		back.setOnClickListener(this);
		TextView done = (TextView) findViewById(R.id.done);
		done.setText("完成");
		done.setOnClickListener(this);

		// The two arrays are parallel: entry i of card_id is the id for the name in entry i of
		// card.
		certTypes = getResources().getStringArray(R.array.card);
		certTypeIds = getResources().getStringArray(R.array.card_id);
		nameInput = (EditText) findViewById(R.id.name);
		cardInput = (EditText) findViewById(R.id.card);
		passwordInput = (EditText) findViewById(R.id.passwort);
		confirmInput = (EditText) findViewById(R.id.confirm_passwort);
		certTypeText = (TextView) findViewById(R.id.cert_type_text);
		certTypeText.setText(certTypes[certTypeIndex]);
		sexText = (TextView) findViewById(R.id.sex_text);
		birthText = (TextView) findViewById(R.id.birth_text);
		certTypeLayout = (RelativeLayout) findViewById(R.id.cert_type_layout);
		certTypeLayout.setOnClickListener(new SubmitClickListener(this));
		sexLayout = (RelativeLayout) findViewById(R.id.sex_layout);
		sexLayout.setOnClickListener(new CancelClickListener(this));
		birthLayout = (RelativeLayout) findViewById(R.id.birth_layout);
		birthLayout.setOnClickListener(new ConfirmClickListener(this));
		// The first type is the identity card, whose number already holds sex and birth date.
		sexLayout.setVisibility(View.GONE);
		birthLayout.setVisibility(View.GONE);
	}

	/**
	 * The choice goes to GenderChoiceListener, and the current sexIndex is preselected.
	 */
	void showSexDialog() {
		new AlertDialog.Builder(self).setTitle("性别")
				.setSingleChoiceItems(new String[] { "男", "女" }, sexIndex, new GenderChoiceListener(this))
				.show();
	}

	void showBirthDialog() {
		// Months are zero-based here, so the picker opens at 1 January 1980.
		new DatePickerDialog(self, new DateSetListener(this), 1980, 0, 1).show();
	}

	void showCertTypeDialog() {
		new AlertDialog.Builder(self).setTitle("证件类型")
				.setSingleChoiceItems(certTypes, certTypeIndex, new SingleChoiceListener(this))
				.show();
	}

	@Override
	public void onClick(View v) {
		// Back and done share this listener, so the view id decides between closing and
		// submitting.
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.done:
			submit();
			break;
		}
	}

	private void submit() {
		String name = nameInput.getText().toString();
		String card = cardInput.getText().toString();
		String password = passwordInput.getText().toString();
		// Only index 0 skips the sex and birth checks and parameters.
		boolean idCard = certTypeIndex == 0;
		if (StringUtils.isEmpty(name)) {
			Toast.makeText(self, "请输入真实姓名", Toast.LENGTH_SHORT).show();
		} else if (StringUtils.isEmpty(card)) {
			Toast.makeText(self, "请输入证件号码", Toast.LENGTH_SHORT).show();
		} else if (!idCard && StringUtils.isEmpty(sexText.getText().toString())) {
			Toast.makeText(self, "请选择性别", Toast.LENGTH_SHORT).show();
		} else if (!idCard && StringUtils.isEmpty(birth)) {
			Toast.makeText(self, "请选择出生日期", Toast.LENGTH_SHORT).show();
		} else if (password.length() < 6) {
			Toast.makeText(self, "密码长度不能小于6位", Toast.LENGTH_SHORT).show();
		} else if (!password.equals(confirmInput.getText().toString())) {
			Toast.makeText(self, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
		} else {
			Map<String, String> params = new HashMap<String, String>();
			params.put("city_id", prefs.getString("city_id"));
			params.put("type", "0");
			params.put("phone", phone);
			// The verify code comes from AppConfig, not from this screen.
			params.put("ncode", AppConfig.verifyCode);
			params.put("password", password);
			params.put("truename", name);
			// The id sent is the one at the chosen index, not the name shown to the user.
			params.put("card_type", certTypeIds[certTypeIndex]);
			params.put("card", card);
			// With the identity card, sex and birth are left out of the request.
			if (!idCard) {
				params.put("sex", sexText.getText().toString());
				params.put("birth", birth);
			}
			ApiClient.sendRequestWithParams(self, params, "bindPhone", "user", 1, true, handler);
		}
	}
}
