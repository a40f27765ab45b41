/*
 * Reruns the search screen's lookup whenever the query text changes. All three result lists are
 * cleared first. A non-empty query shows the results panel and clear button, hides keywordsFlow,
 * and searches hospitals, doctors and diseases in turn, passing each count to its show method; an
 * empty query reverses those visibility changes.
 */
package cn.zallelio.communityhospital.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SearchTextWatcher implements TextWatcher{
	final SearchActivity activity;
	
    SearchTextWatcher(SearchActivity searchactivity) {
	    super();
	    activity = searchactivity;
	    
	}

	public void afterTextChanged(Editable editable) {
        // Clearing before the length check means emptying the field also discards old results.
        activity.hospitals.clear();
        activity.doctors.clear();
        activity.diseases.clear();
        // The text is read from input_search rather than the editable, so the watcher acts on that
        // field's current content.
        String keyword = activity.input_search.getText().toString();
        if (keyword.length() > 0) {
            activity.search_result.setVisibility(View.VISIBLE);
            activity.keywordsFlow.setVisibility(View.GONE);
            activity.clearSearch.setVisibility(View.VISIBLE);
            int hospitals = activity.searchHospitals(keyword);
            SearchActivity.showHospitals(activity, hospitals);
            int doctors = activity.searchDoctors(keyword);
            SearchActivity.showDoctors(activity, doctors);
            int diseases = activity.searchDiseases(keyword);
            SearchActivity.showDiseases(activity, diseases);
        } else {
            activity.search_result.setVisibility(View.GONE);
            activity.keywordsFlow.setVisibility(View.VISIBLE);
            activity.clearSearch.setVisibility(View.GONE);
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
}
