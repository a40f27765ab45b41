/*
 * Shows the entries under one department category, requested through NavApi with the cat_id and
 * cat_no extras, and branches on mode when a row is tapped. With mode "0" rows are hospitals and
 * open the doctor list. "1" does nothing. Any other value treats rows as sub-departments and opens
 * KeshilistActivity with the sub-department's cat_no and a combined title. hospitalItems and
 * depItems both start empty; the list that mode selects is indexed by tap position.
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
import cn.zallelio.communityhospital.api.NavApi;
import cn.zallelio.communityhospital.data.DepItem;
import cn.zallelio.communityhospital.data.HospitalItem;
import cn.zallelio.communityhospital.until.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public class KeshifenleiActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{

	//上下文
	KeshifenleiActivity activity;
	
	//列表
	List<DepItem> depItems;
	List<HospitalItem> hospitalItems;
	TextView titleView;
	ListView listView;
	DepUnitAdapter adapter;
	Handler handler = new KeshifenleiHandler(this);
	
	//科室连带参数
	String catNo = "", catId = "", catName = "", mode = "0";
	
	TextView backButton;
	
	PrefsHelper helper;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doctor_list);
		
		// cat_id gates reading all three extras; cat_no and cat_name are assumed to come with it.
		if(getIntent().hasExtra("cat_id")){
			catNo = getIntent().getStringExtra("cat_no");
			catId = getIntent().getStringExtra("cat_id");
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
		depItems = new ArrayList<DepItem>();
		hospitalItems = new ArrayList<HospitalItem>();
		adapter = new DepUnitAdapter(activity, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		
		NavApi.requestDepList(activity, catId, catNo, handler);
		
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
		// mode decides both which list pos indexes and which screen opens, so the adapter's rows
		// must come from that same list.
		if(mode.equals("0")){ //医院
			HospitalItem item = hospitalItems.get(pos);
			Intent intent = new Intent(activity, DoctorListActivity.class);
			intent.putExtra("unit_id", item.getUnit_id());
			intent.putExtra("dep_id", item.getDep_id());
			intent.putExtra("dep_name", item.getDep_name());
			startActivity(intent);
		}else if(mode.equals("1")){ //防疫站
			
		}else{						//科室
			DepItem item = depItems.get(pos);
			Intent intent = new Intent(activity, KeshilistActivity.class);
			intent.putExtra("cat_no", item.getCat_no());
			// The title joins the parent category and the sub-department with a dash: category "A"
			// and department "B" give "A-B".
			intent.putExtra("cat_name", catName + "-" + item.getDep_name());
			startActivity(intent);
		}
	}
	
	
	
}
