package cn.zallelio.communityhospital.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.List;

import cn.zallelio.communityhospital.data.DiseaseItem;
import cn.zallelio.communityhospital.data.DoctorItem;
import cn.zallelio.communityhospital.data.HospitalItem;

final class SearchTextWatcher implements TextWatcher{
	final SearchActivity activity;
	
    SearchTextWatcher(SearchActivity searchactivity) {
	    super();
	    activity = searchactivity;
	    
	}

	/**
	 * Runs after every edit; results are cleared first so an emptied box leaves no stale matches.
	 */
	public void afterTextChanged(Editable editable) {
        activity.hospitals.clear();
        activity.doctors.clear();
        activity.diseases.clear();
        String keyword = activity.searchInput.getText().toString();
        // A non-empty keyword shows the results and clear button; an empty one brings back the
        // keyword flow.
        if (keyword.length() > 0) {
            activity.resultScroll.setVisibility(View.VISIBLE);
            activity.keywordsFlow.setVisibility(View.GONE);
            activity.clearButton.setVisibility(View.VISIBLE);
            // Hospitals, doctors and diseases are searched in that order, each filling its own
            // list.
            List<HospitalItem> hospitals = activity.searchHospitals(keyword);
            SearchActivity.updateHospitals(activity, hospitals);
            List<DoctorItem> doctors = activity.searchDoctors(keyword);
            SearchActivity.updateDoctors(activity, doctors);
            List<DiseaseItem> diseases = activity.searchDiseases(keyword);
            SearchActivity.updateDiseases(activity, diseases);
        } else {
            activity.resultScroll.setVisibility(View.GONE);
            activity.keywordsFlow.setVisibility(View.VISIBLE);
            activity.clearButton.setVisibility(View.GONE);
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
}
