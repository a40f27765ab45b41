/*
 * First step of reviewing an appointment: it holds the UserYuYueItem passed as "yuYueDetail",
 * shows a text box, and hands that box to CommentNextClickListener, while CommentCloseListener
 * handles cancel. The item is written to the saved state and read from there before the intent, so
 * a recreated activity keeps the same appointment.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.UserYuYueItem;

public class CommentActivityOne extends BaseActivity {
	UserYuYueItem yuYueItem;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			yuYueItem = (UserYuYueItem) savedInstanceState.getSerializable("yuYueDetail");
		} else {
			yuYueItem = (UserYuYueItem) getIntent().getSerializableExtra("yuYueDetail");
		}
		this.setContentView(R.layout.mine_remark);
		TextView title = (TextView) this.findViewById(R.id.title_title);
		title.setText("评论");
		TextView mNext = (TextView) this.findViewById(R.id.title_next);
		mNext.setText("下一步");
		mNext.setVisibility(View.VISIBLE);
		this.findViewById(R.id.title_cancle).setOnClickListener(new CommentCloseListener(this));

		final EditText contentEditText = (EditText) this.findViewById(R.id.mine_remark_content);
		this.findViewById(R.id.title_next).setOnClickListener(new CommentNextClickListener(this, contentEditText));
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Without this, a recreated activity would fall back to the intent extra.
		outState.putSerializable("yuYueDetail", yuYueItem);
	}
}
