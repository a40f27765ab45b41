/*
 * Handles a choice in the disease results dialog: the dialog is dismissed and the disease at the
 * chosen index of the search screen's list is passed whole, as the item extra, to
 * JibingdetailActivity.
 */
package cn.zallelio.communityhospital.activity;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zallelio.communityhospital.data.DiseaseItem;

final class SearchDiseaseClickListener implements DialogInterface.OnClickListener {
final SearchActivity activity;

SearchDiseaseClickListener(SearchActivity searchactivity) {
    super();
    activity = searchactivity;
    
}

public final void onClick(DialogInterface dialog, int which) {
	dialog.dismiss();
	
	DiseaseItem item = activity.diseases.get(which);
	
	Intent intent = new Intent(activity.activity, JibingdetailActivity.class);
	intent.putExtra("item", item);
	activity.startActivity(intent);
}
}
