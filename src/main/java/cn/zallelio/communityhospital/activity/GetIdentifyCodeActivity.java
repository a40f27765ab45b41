package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.User;

/**
 * 积分支付验证: asks the server whether a pay password is set, then goes on to setting one or to
 * paying with it.
 */
public class GetIdentifyCodeActivity extends BaseActivity implements View.OnClickListener {
	GetIdentifyCodeActivity activity;
	User user;
	int secondsLeft;
	int retryCount;
	Handler sendHandler = new IdentifyCodeLoadHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_getidentifycode);
		activity = this;
		TextView title = (TextView) findViewById(R.id.title);
		title.setText("积分支付");
		TextView back = (TextView) findViewById(R.id.back);
		back.setText("返回");
		back.setOnClickListener(this);
		Button next = (Button) findViewById(R.id.button);
		next.setOnClickListener(new IdentifyCodeClickListener(this));
	}

	/** The back button closes the screen. */
	@Override
	public void onClick(View v) {
		finish();
	}
}
