/*
 * Detail page for one disease. It reads a DiseaseItem from the serializable "item" extra and shows
 * its position, season, name, crowd and category. onClick routes to the comment list, five
 * JibingdetailnextActivity sub-pages, a department list and a doctor list. Every route forwards
 * the disease's ill_id.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.DiseaseItem;

//疾病详情界面
public class JibingdetailActivity extends BaseActivity implements android.view.View.OnClickListener{
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jibingdetail);
		// Required extra: if "item" is missing, disease is null and the setText calls below fail.
		disease =(DiseaseItem)getIntent().getSerializableExtra("item");
		activity = this;
		
		titleView = (TextView)findViewById(R.id.title);
		titleView.setText("疾病详情");
		backView = (TextView)findViewById(R.id.back);	
		backView.setOnClickListener(this);
		commentView = (TextView)findViewById(R.id.comment);
		// The comment view is made visible here, so the shared title layout presumably hides it by
		// default.
		commentView.setVisibility(View.VISIBLE);
		commentView.setText("看评论 >");
		commentView.setOnClickListener(this);
		
		illNameView = (TextView)findViewById(R.id.name);
		catNameView = (TextView)findViewById(R.id.info3);
		positionView = (TextView)findViewById(R.id.position);
		seasonView = (TextView)findViewById(R.id.season);

		crowdView = (TextView)findViewById(R.id.crowd);
		
		positionView.setText(disease.getPosition_name());
		seasonView.setText(disease.getSeason());
		illNameView .setText(disease.getIll_name());
		crowdView.setText(disease.getCrowd());
		catNameView.setText(disease.getCat_name());
	}
	@Override
	public void onClick(View v) {
		
		switch(v.getId())
		{
		case R.id.back:
		{
			finish();
			break;
		}
		case R.id.comment:
		{
			Intent intent = new Intent(activity, PingLunListActivity.class);
			intent.putExtra("ill_id", disease.getIll_id());
			startActivity(intent);
			break;
		}
		case R.id.p:
		{
			Intent intent = new Intent(activity, JibingdetailnextActivity.class);
			intent.putExtra("name", "疾病概述");
			// Only the overview sub-page (type "0") passes the intro text as "content". The others
			// send just ill_id and type, and JibingdetailnextActivity loads their text from the
			// server with getIllInfo.
			intent.putExtra("content", disease.getIll_intro());
			intent.putExtra("ill_id", disease.getIll_id());
			intent.putExtra("type", "0");
			startActivity(intent);
			break;
		}
		case R.id.q:
		{
			Intent intent = new Intent(activity, JibingdetailnextActivity.class);
			intent.putExtra("name", "就诊导诊");
			intent.putExtra("ill_id", disease.getIll_id());
			intent.putExtra("type", "1");
			startActivity(intent);
			break;
		}
		case R.id.r:
		{
			Intent intent = new Intent(activity, JibingdetailnextActivity.class);
			intent.putExtra("name", "诊断鉴别");
			intent.putExtra("ill_id", disease.getIll_id());
			intent.putExtra("type", "2");
			startActivity(intent);
			break;
		}
		case R.id.s:
		{
			Intent intent = new Intent(activity, JibingdetailnextActivity.class);
			intent.putExtra("name", "治疗");
			intent.putExtra("ill_id", disease.getIll_id());
			intent.putExtra("type", "3");
			startActivity(intent);
			break;
		}
		case R.id.t:
		{
			Intent intent = new Intent(activity, JibingdetailnextActivity.class);
			intent.putExtra("name", "预防保健");
			intent.putExtra("ill_id", disease.getIll_id());
			intent.putExtra("type", "4");
			startActivity(intent);
			break;
		}
		case R.id.keshi_button:
		{
			Intent intent = new Intent(activity, KeshilistActivity.class);
			intent.putExtra("cat_name", "擅长科室");
			intent.putExtra("ill_id", disease.getIll_id());
			startActivity(intent);
			break;
		}
		case R.id.yisheng_button:
		{
			Intent intent = new Intent(activity, DoctorListActivity.class);
			intent.putExtra("dep_name", "擅长医生");
			intent.putExtra("ill_id", disease.getIll_id());
			startActivity(intent);
			break;
		}
		}
	}
	
	
	TextView commentView;
	TextView backView;
	
	TextView illNameView;
	TextView catNameView;
	TextView positionView;
	TextView seasonView;
	TextView crowdView;
	JibingdetailActivity activity;
	DiseaseItem disease;
	
	Handler detailHandler = new JibingdetailHandler(this);
	TextView titleView;

}
