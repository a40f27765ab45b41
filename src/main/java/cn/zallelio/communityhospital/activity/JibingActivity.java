/*
 * Body-region index for the disease encyclopedia. Each region view opens JibinglistActivity with
 * the current type, a region label ("name") and a region id. Two tab views get
 * SelectTypeZeroListener and SelectTypeOneListener, both built with this activity. onClick reads
 * the type field at click time.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;

//疾病第一屏界面
public class JibingActivity extends BaseActivity implements OnClickListener{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jibingindex);
		
		leftTab = (TextView)findViewById(R.id.jibing_type1);
		rightTab = (TextView)findViewById(R.id.jibing_type2);
		iconView = (ImageView)findViewById(R.id.jibing_icon);
		leftTab.setOnClickListener(new SelectTypeZeroListener(this));
		rightTab.setOnClickListener(new SelectTypeOneListener(this));
		
		
		((TextView)findViewById(R.id.title)).setText("疾病百科");
		((TextView)findViewById(R.id.back)).setOnClickListener(new JibingFinishListener(this));
	}
	
	@Override
	public void onClick(View v) {
		// The intent is built before the switch, so a view id not listed below creates an intent
		// but starts nothing.
		Intent intent = new Intent(this, JibinglistActivity.class);
		intent.putExtra("type", type);
		switch(v.getId())
		{
		
		case R.id.a:
			intent.putExtra("name","头");
			intent.putExtra("id","1");
			startActivity(intent);
			break;
			
		case R.id.b:
			intent.putExtra("name","胸");
			intent.putExtra("id","2");
			startActivity(intent);
			break;
			
		case R.id.c:
			intent.putExtra("name","腹");
			intent.putExtra("id","3");
			startActivity(intent);
			break;
		case R.id.d:
			intent.putExtra("name","上肢");
			intent.putExtra("id","4");
			startActivity(intent);
			break;
		case R.id.e:
			intent.putExtra("name","下肢");
			intent.putExtra("id","5");
			startActivity(intent);
			break;
		case R.id.f:
			intent.putExtra("name","盆腔");
			intent.putExtra("id","6");
			startActivity(intent);
			break;
		// This is the only region whose id depends on type. Type "0" sends "7"; any other type
		// sends "8". For example, type "1" gives id "8".
		case R.id.g:
			intent.putExtra("name","生殖");
			if(type.equals("0"))
				intent.putExtra("id","7");
			else
				intent.putExtra("id","8");
			startActivity(intent);
			break;
		// From here the ids continue at 9 to 13, because 7 and 8 are both taken by the
		// type-dependent region.
		case R.id.h:
			intent.putExtra("name","骨");
			intent.putExtra("id","9");
			startActivity(intent);
			break;
		case R.id.i:
			intent.putExtra("name","颈");
			intent.putExtra("id","10");
			startActivity(intent);
			break;
		case R.id.j:
			intent.putExtra("name","腰");
			intent.putExtra("id","11");
			startActivity(intent);
			break;
		case R.id.k:
			intent.putExtra("name","臀");
			intent.putExtra("id","12");
			startActivity(intent);
			break;
		case R.id.l:
			intent.putExtra("name","全身");
			intent.putExtra("id","13");
			startActivity(intent);
			break;
		}
	}
	
	
	TextView leftTab;
	TextView rightTab;
	/**
	 * Starts as "0" and must stay non-null, because the type-dependent branch calls equals on it.
	 */
	String type = "0";
	ImageView iconView;
}
