/*
 * Hosts four tabs, each an intent to its own activity, and starts Baidu push and location in
 * onCreate. The tab host, the third tab's indicator view and the instance are kept in static
 * fields so that the static helpers can switch tabs and toggle the unread dot from elsewhere. A
 * receiver for AppConfig.ACTION_REFRESH is registered in onCreate and unregistered in onDestroy. A
 * non-"0" initTabByPush extra opens the third tab at startup.
 */
package cn.zallelio.communityhospital.activity;

import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import com.baidu.android.pushservice.PushConstants;
import com.baidu.android.pushservice.PushManager;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.push.example.NewMsgNum;
import com.baidu.push.example.Utils;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.PrefsHelper;

public class TabMainActivity extends TabActivity 
{
    LocationClient locationClient;
    PrefsHelper prefs;
    public TabLocationListener locationListener=new TabLocationListener(this);
    
	/**
	 * These static fields are null until onCreate assigns them.
	 */
	static TabHost tabHost;

	String initTab="0";

	static View mineTabView;
	
	static TabMainActivity instance;
	
	/**
	 * Returns 0 until onCreate has set tabHost.
	 */
	public static int getCurrentTabIndex()
	{
		return tabHost!=null?tabHost.getCurrentTab():0;
	}
	/**
	 * Needs tabHost set by onCreate; indexes follow the order in which tabs are added, from 0 to
	 * 3.
	 */
	public static void selectTab(int index)
	{
		tabHost.setCurrentTab(index);
	}
	/**
	 * Does nothing until mineTabView exists; otherwise shows the dot when NewMsgNum.isNew reports
	 * "allstatus" and hides it when not, using the static instance as context.
	 */
	public static void refreshNewMsgBadge() 
	{
		if(mineTabView!=null)
		{
			if(NewMsgNum.isNew(instance,"allstatus"))
			{
				((ImageView)mineTabView.findViewById(R.id.unreadDot)).setVisibility(View.VISIBLE);
			}
			else
			{
				((ImageView)mineTabView.findViewById(R.id.unreadDot)).setVisibility(View.GONE);
			}
		}
	}
	public BroadcastReceiver newMsgReceiver=new NewMsgReceiver(this);
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_tabhost);
		instance=this;
		// Push is started with the value of the "api_key" meta-data entry.
		PushManager.startWork(getApplicationContext(),
				PushConstants.LOGIN_TYPE_API_KEY,
				Utils.getMetaValue(this, "api_key"));
		PushManager.enableLbs(getApplicationContext());
		if(getIntent().hasExtra("initTabByPush"))
		{
			initTab=getIntent().getStringExtra("initTabByPush");
		}
		prefs=new PrefsHelper(this);
		prefs.put("pay_type", "");
		tabHost = getTabHost();
			View itemView=View.inflate(this,R.layout.tab,null);
			((ImageView)itemView.findViewById(R.id.iconView)).setImageResource(R.drawable.ic_tab_home);
			((TextView)itemView.findViewById(R.id.txtView)).setText("首页");
			// Tabs are added in index order 0 to 3; selectTab and the initTab check below depend
			// on this order.
			TabSpec firstSpec=tabHost.newTabSpec("首页").setIndicator(itemView).setContent(new Intent(this, MainActivity.class));
			tabHost.addTab(firstSpec);

			itemView=View.inflate(this,R.layout.tab,null);
			((ImageView)itemView.findViewById(R.id.iconView)).setImageResource(R.drawable.ic_tab_dongtai);
			((TextView)itemView.findViewById(R.id.txtView)).setText("动态");
			TabSpec secondSpec=tabHost.newTabSpec("动态").setIndicator(itemView).setContent(new Intent(this, DynamicActivity.class));
			tabHost.addTab(secondSpec);
			
			// The third tab's indicator is kept in a static field so that refreshNewMsgBadge can
			// toggle its unread dot.
			mineTabView=View.inflate(this,R.layout.tab,null);
			((ImageView)mineTabView.findViewById(R.id.iconView)).setImageResource(R.drawable.ic_tab_mine);
			((TextView)mineTabView.findViewById(R.id.txtView)).setText("我的");
			TabSpec thirdSpec=tabHost.newTabSpec("我的").setIndicator(mineTabView).setContent(new Intent(this, MyActivity.class));
			tabHost.addTab(thirdSpec);
			
			itemView=View.inflate(this,R.layout.tab,null);
			((ImageView)itemView.findViewById(R.id.iconView)).setImageResource(R.drawable.ic_tab_more);
			((TextView)itemView.findViewById(R.id.txtView)).setText("更多");
			TabSpec firthSpec=tabHost.newTabSpec("更多").setIndicator(itemView).setContent(new Intent(this, MoreActivity.class));
			tabHost.addTab(firthSpec);

        tabHost.setCurrentTab(0);

        locationClient=new LocationClient(this);
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option=new LocationClientOption();
        option.setOpenGps(true);   
        // GPS is enabled and results use bd09ll coordinates; they are delivered to
        // locationListener.
        option.setCoorType("bd09ll");   

        locationClient.setLocOption(option);
        locationClient.start();
        
        // Any non-null value other than "0" selects index 2, so "1" and "3" both open the third
        // tab.
        if(initTab!=null && !initTab.equals("0"))
		{
			tabHost.setCurrentTab(2);
		}
        
		IntentFilter filter=new IntentFilter();
		filter.addAction(AppConfig.ACTION_REFRESH);
		registerReceiver(newMsgReceiver, filter);
	}

	@Override
	protected void onDestroy() 
	{
		try
		{
			// Unregistering sits inside a try so that an exception is printed and super.onDestroy
			// still runs.
			if(newMsgReceiver!=null)
			unregisterReceiver(newMsgReceiver);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		super.onDestroy();
	}
}
