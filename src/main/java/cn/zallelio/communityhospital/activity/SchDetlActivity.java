/*
 * Shows the time slots of one doctor's schedule and opens booking for a chosen slot. The schedule
 * is fetched through ScheduleDetailApi by unit_id and sch_id, with the reply going to a
 * ScheduleDetailHandler bound to this activity, and onItemClick reads schedules by position. A
 * slot goes on to DoConfirmActivity only when the two parts of its num value differ and the
 * network is available.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.ScheduleDetailApi;
import cn.zallelio.communityhospital.data.SchDetlItem;
import cn.zallelio.communityhospital.until.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SchDetlActivity extends BaseActivity implements OnClickListener, OnItemClickListener{
	SchDetlActivity activity;
	ListView scheduleList;
	ScheduleListAdapter adapter;
	List<SchDetlItem> schedules;
	TextView backView;
	TextView titleView;
	String unitId;
	String schId;
	String doctorName;
	Handler handler = new ScheduleDetailHandler(this);
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city_list);
		// sch_id and doctor_name are read only when unit_id is present; without it all three stay
		// null and the title is empty.
		if (this.getIntent().hasExtra("unit_id")) {
			unitId = this.getIntent().getStringExtra("unit_id");
			schId = this.getIntent().getStringExtra("sch_id");
			doctorName = this.getIntent().getStringExtra("doctor_name");
		}
		
		activity = this;
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(doctorName);
		backView = (TextView) findViewById(R.id.cancel);
		backView.setOnClickListener(this);

		scheduleList = (ListView) findViewById(R.id.noticeList);
		schedules = new ArrayList<SchDetlItem>();
		adapter = new ScheduleListAdapter(this, this);
		scheduleList.setAdapter(adapter);
		scheduleList.setOnItemClickListener(this);
		ScheduleDetailApi.fetchSchDetail(activity, unitId,schId, handler);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel:
			this.finish();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		SchDetlItem detlItem = schedules.get(position);
		// num holds two counts split at "/". Equal parts, such as "20/20", are refused with a
		// toast, while "12/20" goes on to the network check.
		String[] split = detlItem.getNum().split("/");
		if(split[0].equals(split[1])){
			Toast.makeText(activity,"该时段没有号源,请选择其他时段~!", Toast.LENGTH_LONG).show();
		}else{
			// When no network is available, this method ignores the tap.
			if(StringUtils.isNetworkAvailable(activity)){
				Intent intent=new Intent(activity, DoConfirmActivity.class);
				intent.putExtra("sch_id", detlItem.getSch_id());
				intent.putExtra("unit_id", unitId);
				// dep_id is filled from the slot's detail id, not from a department id received in
				// the intent.
				intent.putExtra("dep_id", detlItem.getDetl_id()); 
				intent.putExtra("endTime", detlItem.getEnd_time()); 
				this.startActivity(intent);
			}
		}
	}

}
