/*
 * Changes the signed-in user's password. A tap on "完成" validates the three fields and then sends
 * an updPwd request to the user API. The request carries the stored f_id and city_id, and its
 * reply goes to a PasswordModifyHandler. The back control has its own close listener.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.until.PrefsHelper;
import cn.zallelio.communityhospital.until.StringUtils;

/**
 * 修改密码
 */
public class PassWordModifyActivity extends BaseActivity implements View.OnClickListener {
	PassWordModifyActivity self;
	EditText oldInput, newInput, confirmInput;
	/**
	 * Hold the values read at the last tap on done, and start out empty.
	 */
	String oldPassword = "", newPassword = "";
	Handler handler = new PasswordModifyHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_passmodify);
		self = this;
		TextView title = (TextView) findViewById(R.id.title);
		title.setText("修改密码");
		TextView back = (TextView) findViewById(R.id.back);
		back.setText("返回");
		back.setOnClickListener(new PasswordModifyCloseListener(this));
		TextView done = (TextView) findViewById(R.id.done);
		done.setText("完成");
		done.setOnClickListener(this);
		oldInput = (EditText) findViewById(R.id.old_password);
		newInput = (EditText) findViewById(R.id.new_password);
		confirmInput = (EditText) findViewById(R.id.confirm_password);
	}

	@Override
	public void onClick(View v) {
		// The fields are read fresh on each tap, so edits made after a failed check are picked up.
		oldPassword = oldInput.getText().toString();
		newPassword = newInput.getText().toString();
		// The checks run in order, and only the first failure is toasted; nothing is sent until
		// all three pass.
		if (StringUtils.isEmpty(oldPassword)) {
			Toast.makeText(self, "请输入原密码", Toast.LENGTH_SHORT).show();
		} else if (StringUtils.isEmpty(newPassword)) {
			Toast.makeText(self, "请输入新密码", Toast.LENGTH_SHORT).show();
		} else if (!newPassword.equals(confirmInput.getText().toString())) {
			Toast.makeText(self, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
		} else {
			PrefsHelper prefs = new PrefsHelper(self);
			Map<String, String> params = new HashMap<String, String>();
			// The user and city come from prefs, not from this screen.
			params.put("f_id", prefs.getString("f_id"));
			params.put("city_id", prefs.getString("city_id"));
			params.put("oldpwd", oldPassword);
			params.put("newpwd", newPassword);
			// The reply is delivered through handler.
			ApiClient.sendRequestWithParams(self, params, "updPwd", "user", 0, true, handler);
		}
	}
}
