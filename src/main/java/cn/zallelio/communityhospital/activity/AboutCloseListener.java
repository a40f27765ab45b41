/*
 * Click listener that closes the AboutActivity passed to its constructor whenever the view it is
 * attached to is tapped.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class AboutCloseListener implements View.OnClickListener {
AboutCloseListener(AboutActivity aboutactivity) {
this.activity = aboutactivity;
}

@Override
public final void onClick(View view) {
activity.finish();
}

final AboutActivity activity;
}
