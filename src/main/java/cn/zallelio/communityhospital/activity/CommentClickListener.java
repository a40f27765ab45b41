/*
 * Opens the first comment screen for the order shown on OrderPageActivity. Its appointment item is
 * passed under the key yuYueDetail.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;

final class CommentClickListener
    implements android.view.View.OnClickListener
{

    final OrderPageActivity activity;

    CommentClickListener(OrderPageActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        // The intent is built and started from the activity's mContext, not from the tapped view.
        Intent intent = new Intent(((OrderPageActivity)(activity)).mContext, CommentActivityOne.class);
        intent.putExtra("yuYueDetail", activity.yuYueItem);
        ((OrderPageActivity)(activity)).mContext.startActivity(intent);
    }
}
