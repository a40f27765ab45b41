/*
 * Sends the user from the paid-doctor success screen back to the main tab screen when its button
 * is tapped.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;

final class BackToMainClickListener
    implements android.view.View.OnClickListener
{

    final PayMyDocSucessActivity activity;

    BackToMainClickListener(PayMyDocSucessActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(this.activity, TabMainActivity.class);
        // Tab 0 is chosen through the static call before the new activity is started.
        TabMainActivity.selectTab(0);
        this.activity.startActivity(intent);
    }
}
