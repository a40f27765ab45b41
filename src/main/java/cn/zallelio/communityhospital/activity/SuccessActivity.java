/*
 * Success screen that reads phone, order_no and str from the intent, sends the back view home
 * through FinishToMainClickListener, and makes the share view open orders through
 * WaitDoClickListener. The back key also calls finishtomain.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;

public class SuccessActivity extends BaseActivity {

	SuccessActivity activity;
	String phone="";
	String orderNo="";
	String extraText="";
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.layout_arrange_success);
	    activity=this;
	    
	    // The three extras are read only when "phone" is present; otherwise all three stay "".
	    if(getIntent().hasExtra("phone"))
	    {
	    	phone=getIntent().getStringExtra("phone");
	    	orderNo=getIntent().getStringExtra("order_no");
	    	extraText=getIntent().getStringExtra("str");
	    }
	    TextView titleView=(TextView)findViewById(R.id.titleView);
	    titleView.setText("预约成功");
	    TextView homeView=(TextView)findViewById(R.id.backView);
	    homeView.setText("首页");
		findViewById(R.id.backView).setOnClickListener(new FinishToMainClickListener(this));
		findViewById(R.id.shareView).setVisibility(View.VISIBLE);
	    TextView waitDoView=(TextView)findViewById(R.id.shareView);
	    
	    waitDoView.setText("查看订单");
		findViewById(R.id.shareView).setOnClickListener(new WaitDoClickListener(this));
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press, with repeat count 0, calls finishtomain; the event is still passed
        // to super.onKeyDown afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK&& event.getRepeatCount() == 0) {
        	finishtomain();
        }
        return super.onKeyDown(keyCode, event);
    }
}
