/*
 * Confirmation screen shown after an add-number request is submitted. onCreate fills fixed title,
 * tip and button texts, clears the status text and hides the second tip. Back and the enter button
 * delegate to listeners that receive this activity. A hardware back press also triggers
 * finishtomain.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;

//加号成功界面
public class JiahaoSucessActivity extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jiahaosucess);
		
		successTitle = (TextView)findViewById(R.id.tip_title);
		tipView = (TextView)findViewById(R.id.tip1);
		statusView = (TextView)findViewById(R.id.status);
		// The second tip view is looked up only so it can be hidden.
		hiddenView = (TextView)findViewById(R.id.tip2);
		tipView.setText("医生通过审核后您的订单开始生效，请耐心等待");
		successTitle.setText("加号申请提交成功");
		statusView.setText("");
		hiddenView.setVisibility(View.GONE);		
		activity = this;
		titleView = (TextView)findViewById(R.id.title);
		titleView.setText("加号");
		backView = (TextView)findViewById(R.id.back);
		backView.setOnClickListener(new SucessFinishListener(this));
		enterButton = (Button)findViewById(R.id.enter_button);
		enterButton.setText("进入我的加号");
		enterButton.setOnClickListener(new SucessViewOrderListener(this));
	}
	private Button enterButton;
	TextView successTitle;
	TextView tipView;
	TextView statusView;
	TextView hiddenView;
	JiahaoSucessActivity activity;
	TextView titleView;
	TextView backView;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			finishtomain();
		}
		// The event still goes to the superclass after finishtomain, so default back handling also
		// runs.
		return super.onKeyDown(keyCode, event);
	}
	
}
