/*
 * Opens CommentActivityOne for the tapped order, passing the UserYuYueItem as the "yuYueDetail"
 * extra; putExtra with an object requires it to be Serializable or Parcelable.
 * UserYuYueImageAdapter attaches it to rows whose state_id is 5 and is_thks is -1.
 */
package cn.zallelio.communityhospital.adapter;

import android.content.Intent;
import android.view.View;

import cn.zallelio.communityhospital.activity.CommentActivityOne;
import cn.zallelio.communityhospital.data.UserYuYueItem;

final class OrderCommentClickListener implements View.OnClickListener {
	private final UserYuYueItem item;
	final UserYuYueImageAdapter adapter;

	OrderCommentClickListener(UserYuYueImageAdapter imageAdapter,
			UserYuYueItem yuyueitem) {
		adapter = imageAdapter;
		item = yuyueitem;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(adapter.context, CommentActivityOne.class);
		intent.putExtra("yuYueDetail", item);
		adapter.context.startActivity(intent);
	}
}
