/*
 * Back button handler for the search screen; a tap finishes the activity and returns to its
 * caller.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class SearchBackClickListener implements View.OnClickListener {
final SearchActivity activity;

SearchBackClickListener(SearchActivity searchactivity) {
    super();
    activity = searchactivity;
    
}

public final void onClick(View view) {
    activity.finish();
}
}
