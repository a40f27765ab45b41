/*
 * Lists the user's followed doctors in a ListView backed by GuanzhuDocAdapter under the title
 * 我的关注; the back text closes the screen and tapping an item does nothing.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;

public class MyGuanzhuDocActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener {

	ListView docList;
	GuanzhuDocAdapter docAdapter;
	TextView titleText;
	TextView backText;
	
	@Override
	public void onClick(View view) {
		// Only the back text is handled; clicks on other views are ignored.
		switch(view.getId()){
			case R.id.text_back:
				this.finish();
				break;
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.page_user_guanzhudoc);
		docList = (ListView) this.findViewById(R.id.list);
		docAdapter = new GuanzhuDocAdapter(this,this);
		docList.setAdapter(docAdapter);
		docList.setOnItemClickListener(this);
		
		titleText = (TextView) findViewById(R.id.text_title);
		titleText.setText("我的关注");
		backText = (TextView) findViewById(R.id.text_back);
		backText.setOnClickListener(this);
	}

	/**
	 * Empty, so tapping a list item has no effect.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
	}
}
