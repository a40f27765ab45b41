/*
 * Shows one system notice handed over by the previous screen, with no network request: onCreate
 * reads the NoticeItem from the item extra and copies its title, time and content into three text
 * views.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.NoticeItem;

// NoticeActivity：系统通知详情页面，继承BaseActivity。
// 这个页面不负责发起网络请求，而是根据上一页传入的NoticeItem数据进行展示，
// 展示某条通知的标题、时间和详细内容。
public class NoticeActivity extends BaseActivity {
	NoticeItem item ;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notice_activity);
		((TextView)findViewById(R.id.tv_activity_title)).setText("系统通知") ;
		((TextView)findViewById(R.id.tv_activity_left)).setOnClickListener(new NoticeBackClickListener(this));	//左上角返回按钮

		// 通过Intent的“item”传入NoticeItem对象。
		item = (NoticeItem) this.getIntent().getSerializableExtra("item") ;//获取传递过来的NoticeItem对象。

		TextView tv_biaoti = (TextView) findViewById(R.id.tv_biaoti) ;

		TextView tv_time = (TextView) findViewById(R.id.tv_shijian) ;

		TextView tv_content = (TextView) findViewById(R.id.tv_neirong) ;
		
		// item is null when the caller leaves out the item extra, and this first getter call then
		// throws, so every launch must include it.
		tv_biaoti.setText(item.getTitle()) ;

		tv_time.setText(item.getTime()) ;

		tv_content.setText(item.getContent()) ;
	}

	

	
}
