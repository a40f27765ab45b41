package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.HospitalApi;
import cn.zallelio.communityhospital.data.AreaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The city's community hospitals: a region spinner over a HospitalListFragment of the chosen
 * region's hospitals, all read from one munity/getMunityList reply.
 */
public class HospitalListActivity extends BaseFragmentActivity implements AdapterView.OnItemSelectedListener {

	/** The whole reply; each region's fragment reads its hospitals from it. */
	String hospitalResult = "";

	List<AreaItem> areas = new ArrayList<AreaItem>();

	Spinner areaSpinner;

	Handler areaHandler = new HospitalListHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hospital);
		((TextView) findViewById(R.id.top_title)).setText("社区医院");
		findViewById(R.id.top_back).setOnClickListener(new HospitalListBackClickListener(this));
		areaSpinner = (Spinner) findViewById(R.id.area_spinner);
		HospitalApi.requestMunityListWithDialog(mContext, true, areaHandler);
	}

	/** Fills the region spinner; choosing a region shows its hospitals, the first one at once. */
	public final void initSpinners() {
		List<String> names = new ArrayList<String>();
		for (AreaItem area : areas) {
			names.add(area.getArea_name());
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, names);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		areaSpinner.setAdapter(adapter);
		areaSpinner.setOnItemSelectedListener(this);
		if (!areas.isEmpty()) {
			showArea(0);
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		showArea(position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	final void showArea(int position) {
		HospitalListFragment fragment = new HospitalListFragment();
		Bundle args = new Bundle();
		args.putString("area_id", areas.get(position).getArea_id());
		fragment.setArguments(args);
		getSupportFragmentManager().beginTransaction().replace(R.id.hospital_fragment, fragment).commit();
	}
}
