/*
 * Drives a quick-booking form: pick a hospital, then one of its departments, then open the doctor
 * list. The selections are held in fields and mirrored in the "filename_yiyuan" preferences file,
 * so they reappear when the screen opens again. Both pickers are started with request code 0 and
 * told apart by result code: RESULT_OK carries a hospital and clears the department, while result
 * code 1 carries a department. onClick enforces the order: the department picker needs a unit id,
 * and the book button needs a department id.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zallelio.communityhospital.R;

public class KuaisuyuyueActivity extends BaseActivity implements View.OnClickListener {
	SharedPreferences prefs;
	/**
	 * Created once in onCreate and reused; edits reach storage only at the commit at the end of
	 * onActivityResult.
	 */
	private SharedPreferences.Editor editor;
	TextView unitNameView, deptNameView;
	RelativeLayout hospitalLayout, deptLayout; // 点击选择按钮
	private Button bookButton; // 确认提交
    private String unitName = "";
    private String unitId="";
    private String classId="";
    private String depId;
    private String depName;

	 

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kuaisuyuyue); // 显示视图
		prefs = getSharedPreferences("filename_yiyuan", MODE_PRIVATE);
		editor = prefs.edit();
		// 默认的显示 文字信息
		TextView titleView = (TextView) findViewById(R.id.top_title); // 获取文本框
		titleView.setText("快速预约");
		// 返回按钮
		TextView backButton = (TextView) findViewById(R.id.top_back); // 获取文本框
		backButton.setOnClickListener(new KuaisuBackClickListener(this)); // 给返回按钮加载监听事件

		// hospitalLayout = 第一行整体布局view ; deptLayout=第二行整体布局view
		hospitalLayout = (RelativeLayout) findViewById(R.id.hospitallayout); // 医院视图
		hospitalLayout.setOnClickListener(this); // 加载监听事件

		deptLayout = (RelativeLayout) findViewById(R.id.depart_linlayout); // 科室视图
		deptLayout.setOnClickListener(this);

		unitNameView = (TextView) findViewById(R.id.hospital_name);
		unitNameView.setOnClickListener(this);
		
		deptNameView = (TextView) findViewById(R.id.depart_name);
		deptNameView.setOnClickListener(this);
		
		bookButton = (Button) findViewById(R.id.yuyue_button);
		bookButton.setOnClickListener(this);

		
		Log.i("22222222", prefs.getString("dep_id", ""));
		

		// Restores the stored hospital, if one was saved, and shows its name followed by the 〉
		// marker.
		if (prefs.getString("unit_id","")!= "") {
			unitId = prefs.getString("unit_id", "");
			classId = prefs.getString("class_id", "");
			unitName = prefs.getString("unit_name", "");
			
			unitNameView.setText(unitName + "〉");
		}

		
		// Restores the stored department; with none saved, getString returns "", so depId becomes
		// "" and the label shows only 〉.
		if(prefs.getString("dep_id", "")!=null){
			
			depId = prefs.getString("dep_id", "");
			depName = prefs.getString("dep_name", "");
			
			deptNameView.setText(depName + "〉");
			
			Log.i("11111", depId);
		}

		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) { // 获取点击的视图id
		case R.id.hospitallayout:
			Bundle bundle = new Bundle(); // 新建一个空的bundle包裹
			// The hospital picker's answer arrives in the RESULT_OK branch of onActivityResult.
			Intent intent1 = new Intent(this, YiyuanActivity.class);
			intent1.putExtras(bundle); // 启动新的activity以后,带上bundle这个包裹
			this.startActivityForResult(intent1, 0);
			break;
		case R.id.depart_linlayout:
			// The null check comes first, because a hospital result without unit_id leaves unitId
			// null and equals would then throw.
			if (unitId==null||unitId.equals("")||unitId=="") {
				Toast.makeText(KuaisuyuyueActivity.this, "请先选择医院", Toast.LENGTH_SHORT).show();
				} else {
					Bundle bundle1 = new Bundle(); // 新建一个空的bundle包裹

					// This picker's answer is handled by the resultCode == 1 branch, which stores
					// the department.
					Intent intent2 = new Intent(this, FenYuan_Activity.class);
					intent2.putExtra("unit_id", unitId);
					intent2.putExtra("class_id", classId);
					intent2.putExtra("unit_name", unitName);
					intent2.putExtras(bundle1); // 启动新的activity以后,带上bundle这个包裹
					this.startActivityForResult(intent2, 0);
				} 

			break;
			
		case R.id.yuyue_button:
			
			// depId is null after a hospital change, so booking is refused until a department is
			// picked again.
			if (depId==null||depId=="") {
				Toast.makeText(KuaisuyuyueActivity.this, "请先选择科室", Toast.LENGTH_SHORT).show();
			 } else {
					Bundle bundle2 = new Bundle(); // 新建一个空的bundle包裹

					Intent intent3 = new Intent(this, DoctorListActivity.class);
					intent3.putExtra("unit_id", unitId);
					intent3.putExtra("dep_id", depId);
					intent3.putExtra("dep_name", depName);
					intent3.putExtras(bundle2); // 启动新的activity以后,带上bundle这个包裹
					this.startActivityForResult(intent3, 0);
				} 
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// requestCode(请求code),resultCode(结果码)
		super.onActivityResult(requestCode, resultCode, data); // 从子activity传递回父activity
		// data(返回数据)
		if (resultCode == RESULT_OK) {
			// 取得得到的Bundle对象
			Bundle bundle = data.getExtras(); // 在这里可以获得我们返回的值
			// The hospital picker's result is read under the keys unit_id, class_id and unit_name.
			unitId = bundle.getString("unit_id");// unit_id
			classId = bundle.getString("class_id");// class_id
			unitName = bundle.getString("unit_name");// unit_name
			unitNameView.setText(unitName + "〉"); 

			editor.putString("unit_id", unitId); // 将unit_id,class_id,unit_name
			editor.putString("class_id", classId); // 添加到儲存空间
			editor.putString("unit_name", unitName);
			
			
			// Changing hospital voids the department: the field, both stored keys and the label
			// are cleared, so a department from the old hospital cannot be booked with the new
			// one.
			depId = null;  //更换医院置空科室
			editor.remove("dep_id");
			editor.remove("dep_name");
			deptNameView.setText("〉");
			
			
			Log.i("1111111111", prefs.getString("unit_name", ""));
		} else if(resultCode == 1){
			Bundle bundle = data.getExtras(); // 在这里可以获得我们返回的值
			depId = bundle.getString("dep_id");
			depName=bundle.getString("dep_name");
			deptNameView.setText(depName + "〉"); 
			
			editor.putString("dep_id", depId); // 将dep_id,dep_name
			editor.putString("dep_name", depName); // 添加到儲存空间
		}
		// Runs for every result code; after a cancelled picker the editor holds no pending
		// changes, so nothing new is written.
		editor.commit(); // 提交数据
	}


}
