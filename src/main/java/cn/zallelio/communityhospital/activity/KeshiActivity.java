/*
 * Lists the departments of one hospital, requested for the unit_id extra, and opens the doctor
 * list for a tapped department. onCreate reads the extras, sets up the title and list, and starts
 * the request through DepartmentApi with this activity's handler. Taps index depItems by list
 * position.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.DepartmentApi;
import cn.zallelio.communityhospital.data.DepItem;
import cn.zallelio.communityhospital.until.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public class KeshiActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{
	
	//上下文
	KeshiActivity activity;
	
	//搜索参数
	String classId = "", catId = "", catName = "", unitId = "";
	
	TextView titleView, backButton;
	ListView listView;
	KeshiAdapter adapter;
	List<DepItem> depItems;
	Handler handler = new KeshiHandler(this);
	
	PrefsHelper helper;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doctor_list);
		
		// The presence of class_id decides whether any of the four extras are read.
		if(getIntent().hasExtra("class_id")){
			classId = getIntent().getStringExtra("class_id");
			catId = getIntent().getStringExtra("cat_id");
			unitId = getIntent().getStringExtra("unit_id");
			catName = getIntent().getStringExtra("cat_name");
		}
		
		activity = this;
		
		//顶部标题栏
		titleView = (TextView)findViewById(R.id.top_title);
		titleView.setText(catName);
		backButton = (TextView)findViewById(R.id.top_back);
		backButton.setOnClickListener(this);
		
		helper = new PrefsHelper(activity);
		
		//列表
		listView = (ListView)findViewById(R.id.com_list_view);
		// Starts empty; onItemClick reads it by position, so the adapter's rows must mirror it in
		// order.
		depItems = new ArrayList<DepItem>();
		adapter = new KeshiAdapter(activity,this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		
		//加載數據
		DepartmentApi.requestDepList(activity, unitId, handler);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.top_back:
			finish();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		DepItem depItem = depItems.get(pos);
		Intent intent = new Intent(activity, DoctorListActivity.class);
		// The unit id comes from this screen's intent and the department id and name from the
		// tapped item.
		intent.putExtra("unit_id", unitId);
		intent.putExtra("dep_id", depItem.getDep_id());
		intent.putExtra("dep_name", depItem.getDep_name());
		startActivity(intent);
	}
	
}
