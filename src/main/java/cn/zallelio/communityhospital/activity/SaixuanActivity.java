/*
 * Filter screen where the user picks a city, a department and a hospital unit, each through a
 * child activity started for a result, then hands the choices back to its caller. onActivityResult
 * tells the replies apart by result code, not request code: RESULT_OK carries the city, 1 the
 * department and 3 the unit. The unit picker opens only after a city is chosen and receives the
 * current city and department ids. Submit packs unit, department and city into an intent and
 * returns it with a code picked from the "saixuantype" extra.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.common.KeShiListActivity;

public class SaixuanActivity extends BaseActivity implements OnClickListener {
	SaixuanActivity activity;
	private SharedPreferences.Editor editor;
	SharedPreferences prefs;
	private String unitName;

	TextView cityView;
	TextView deptView;
	TextView unitView;

	private Button resetButton;
	private Button confirmButton;

	private String deptId = "";
	private String deptName = "";
	String cityId = "";
	String cityName = "";
	RelativeLayout cityLayout;
	RelativeLayout deptLayout;
	RelativeLayout unitLayout;

	private String unitId;
	String extra = "";
	String saixuanType = "";

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// RESULT_OK is what SaixuanCityActivity returns with city_id and city_name; any code not
		// matched below, such as a cancel, leaves the fields unchanged.
		if (resultCode == RESULT_OK) {
			Bundle bundle = data.getExtras();
			cityId = bundle.getString("city_id");
			cityName = bundle.getString("city_name");
			cityView.setText(cityName + " >");
		} else if (resultCode == 1) {

			Bundle bundle = data.getExtras();
			deptId = bundle.getString("value");
			deptName = bundle.getString("name");
			deptView.setText(deptName + " >");
			Log.i("999999999999999)))", deptId);
		} else if (resultCode == 3) {
			Bundle bundle = data.getExtras();
			unitId = bundle.getString("unit_id");
			unitName = bundle.getString("unit_name");
			unitView.setText(unitName + ">");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.saixuan_view);
		activity = this;
		prefs = getSharedPreferences("filename_saixuan", Context.MODE_PRIVATE);
		editor = prefs.edit();
		// Picks the result code on submit: "zixun" gives 11, "jiahao" gives 12, and any other
		// value gives 13.
		saixuanType = getIntent().getStringExtra("saixuantype");
		
		((TextView) findViewById(R.id.title)).setText("筛选");
		findViewById(R.id.cancel).setOnClickListener(new CloseClickListener2(this));

		cityView = (TextView) findViewById(R.id.city);
		unitView = (TextView) findViewById(R.id.unit);
		resetButton = (Button) findViewById(R.id.re_set);
		deptView = (TextView) findViewById(R.id.dep2);
		deptView.setOnClickListener(this);
		unitView.setOnClickListener(this);

		confirmButton = (Button) findViewById(R.id.submit);
		confirmButton.setOnClickListener(this);

		resetButton.setOnClickListener(this);

		cityLayout = (RelativeLayout) findViewById(R.id.city_container);
		cityLayout.setOnClickListener(this);
		deptLayout = (RelativeLayout) findViewById(R.id.dep_container2);
		unitLayout = (RelativeLayout) findViewById(R.id.unit_container);
		deptLayout.setOnClickListener(this);
		unitLayout.setOnClickListener(this);;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dep_container2:
			Bundle bd = new Bundle();
			Intent kintent = new Intent(this, KeShiListActivity.class);
			kintent.putExtras(bd);
			startActivityForResult(kintent, 1);
			break;
		case R.id.unit_container:
			// A city must be chosen first because the unit request is built from city_id; cityId
			// is empty at start and again after reset.
			if(cityId==""){
				Toast.makeText(this, "请先选择城市", Toast.LENGTH_SHORT).show();
				break;
			}
			Bundle bd2 = new Bundle();
			Intent intent = new Intent(this, SaixuanYiyuanActivity.class);

			// The department id is passed even while it is still empty.
			intent.putExtra("dep_id", deptId);	
			intent.putExtra("city_id", cityId);
			intent.putExtras(bd2);
			startActivityForResult(intent, 3);
			break;
		case R.id.city_container:
			Bundle bd3 = new Bundle();
			Intent intent3= new Intent(this, SaixuanCityActivity.class);
			intent3.putExtras(bd3);
			startActivityForResult(intent3, 2);
			break;
		case R.id.submit:
			
			Bundle bd4 = new Bundle();
			// This intent is never started here; it only serves as the result data that setResult
			// hands back to the caller.
			Intent intent4 = new Intent(this, DoctorListActivity.class);
			intent4.putExtra("unit_id", unitId);
			intent4.putExtra("dep_id", deptId);
			intent4.putExtra("dep_name", deptName);
			intent4.putExtra("city_id", cityId);
			intent4.putExtras(bd4);
			if(saixuanType.equals("zixun")){
				this.setResult(11, intent4);
			}else if(saixuanType.equals("jiahao")){
				this.setResult(12, intent4);
			}else{
				this.setResult(13, intent4);
			}
			finish();
			break;
		// Sets all three ids and their labels back to an unchosen state, so the city guard on the
		// unit picker applies again.
		case R.id.re_set:
			cityView.setText(">");
			cityId = "";
			deptView.setText(">");
			deptId = "";
			unitView.setText(">");
			unitId = "";
			break;
		}
	}
}
