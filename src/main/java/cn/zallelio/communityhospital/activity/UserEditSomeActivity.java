/*
 * Asks for one non-empty value and returns it. onCreate labels the screen and the hint with the
 * name extra and switches to phone input when type is "phone". The save tap trims the text,
 * refuses an empty value with a toast, and finishes with RESULT_OK; the back tap finishes with no
 * result set.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.until.StringUtils;

/**
 * Edits one text field of a profile or a family member. The "name" extra labels the field; the
 * "type" extra comes back unchanged with the text as "value", so the caller's onActivityResult
 * knows which field it is.
 */
public class UserEditSomeActivity extends BaseActivity implements OnClickListener {

	TextView backView;
	TextView titleText;
	TextView saveView;
	EditText valueEdit;

	/**
	 * Both default to "", so the equals test below and the hint work when the caller leaves an
	 * extra out.
	 */
	String type = "";
	String name = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_edit_some);

		if (getIntent().hasExtra("type"))
			type = getIntent().getStringExtra("type");
		if (getIntent().hasExtra("name"))
			name = getIntent().getStringExtra("name");

		titleText = (TextView) findViewById(R.id.title_top_text);
		titleText.setText(name);

		backView = (TextView) findViewById(R.id.title_top_back);
		backView.setOnClickListener(this);

		saveView = (TextView) findViewById(R.id.title_top_right);
		saveView.setText("保存");
		saveView.setVisibility(View.VISIBLE);
		saveView.setOnClickListener(this);

		valueEdit = (EditText) findViewById(R.id.edit);
		valueEdit.setHint("请输入" + name);
		// Only the exact type "phone" changes the keyboard; any other type keeps the input type
		// from the layout.
		if (type.equals("phone"))
			valueEdit.setInputType(InputType.TYPE_CLASS_PHONE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_top_back:
			finish();
			break;

		case R.id.title_top_right:
			// Trimmed first, so spaces alone count as empty and are refused; the trimmed text is
			// what goes back.
			String value = valueEdit.getText().toString().trim();
			if (StringUtils.isEmpty(value)) {
				Toast.makeText(this, "请输入" + name, Toast.LENGTH_SHORT).show();
				return;
			}
			Intent data = new Intent();
			data.putExtra("type", type);
			data.putExtra("value", value);
			setResult(RESULT_OK, data);
			finish();
			break;
		}
	}
}
