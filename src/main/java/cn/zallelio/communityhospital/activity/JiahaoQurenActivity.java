/*
 * Sets up the add-on confirmation screen when it is created. It titles the page and binds seven
 * text views and the request button by id. The back and request clicks go to separate listener
 * objects constructed with this activity, so the activity's own onClick is not what those two
 * buttons call.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;

public class JiahaoQurenActivity extends BaseActivity
		implements View.OnClickListener {

	TextView textA;
	TextView textB;
	TextView textC;
	TextView textD;
	TextView textE;
	TextView textF;
	TextView textG;

	Button confirmButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jiahao_queren);

		TextView titleText = (TextView) findViewById(R.id.main_text);
		titleText.setText("加号确认");

		View backText = findViewById(R.id.main_back_btn);
		backText.setOnClickListener(new QurenBackClickListener(this));

		textG = (TextView) findViewById(R.id.text_g);
		textA = (TextView) findViewById(R.id.text_a);
		textB = (TextView) findViewById(R.id.text_b);
		textC = (TextView) findViewById(R.id.text_f);
		textD = (TextView) findViewById(R.id.text_r);
		textE = (TextView) findViewById(R.id.text_n);
		textF = (TextView) findViewById(R.id.text_h);

		confirmButton = (Button) findViewById(R.id.request_btn);
		confirmButton.setOnClickListener(new QurenEmptyClickListener(this));
	}

	@Override
	public void onClick(View view) {

	}
}
