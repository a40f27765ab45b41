/*
 * Back button handler that finishes FeedbackActivity without sending anything.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class FeedbackBackListener
  implements View.OnClickListener
{
  final FeedbackActivity activity;
  
  FeedbackBackListener(FeedbackActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(View paramView)
  {
    this.activity.finish();
  }
}
