/*
 * Gives FragmentActivity screens the same shared setup as BaseActivity: a portrait, untitled,
 * screen-on window, an entry in QDApplicationContext.activityList, keyboard dismissal on touch,
 * and a receiver for AppConfig.ACTION_REFRESH. Here the receiver is a LoginMessageReceiver and the
 * new-message dialog callback is a TypeSwitchCallback. showMessageDialog is private, so subclasses
 * reach it only through the final NewMsgDialogShowing. The exit confirmation is built inline in
 * onKeyDown with ExitDialogListener and CancelDialogListener.
 */
package cn.zallelio.communityhospital.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.adapter.MessageConfirmDialog;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.QDApplicationContext;

import com.baidu.push.example.NewMsgNum;
import com.umeng.analytics.MobclickAgent;

public class BaseFragmentActivity extends FragmentActivity {
	String activityStatus = "oncreate";
	BaseFragmentActivity mContext;
	MessageConfirmDialog dialog;
    // 输入法管理器
    InputMethodManager inputMethodManager;
    
	/**
	 * Registered in onCreate for AppConfig.ACTION_REFRESH and unregistered in onDestroy, so it
	 * lives exactly as long as the activity.
	 */
	public BroadcastReceiver ref_receiver = new LoginMessageReceiver(this);

	 @Override
	  public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // Must run before any setContentView in a subclass, which is why subclasses call
	    // super.onCreate first.
	    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	    mContext=this;
	    inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
	    QDApplicationContext.activityList.add(this);
        IntentFilter filter =new IntentFilter();

        filter.addAction(AppConfig.ACTION_REFRESH);

        registerReceiver(ref_receiver, filter);
	    activityStatus = "oncreate";
	  }
	 
	    @Override
	    public boolean onTouchEvent(MotionEvent event) {
	        if (event.getAction() == MotionEvent.ACTION_DOWN && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
	           inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	        }
	        return super.onTouchEvent(event);
	    }

	/**
	 * Declared final so subclasses can't change the exit path: finish, then kill this process.
	 */
	public final void exitApp(){
		this.finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	private void showMessageDialog(String message, String type) {
		// At most one message dialog is kept; a visible one is closed before the field is
		// replaced.
		if (null != dialog) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}
		dialog = new MessageConfirmDialog(this, new  TypeSwitchCallback(this,type), message);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.show();
	}

	public final void NewMsgDialogShowing(String c){
	    // Maps a key to its NewMsgNum counter ("csm" reads "health") and shows the matching prompt
	    // only when that counter reports something new. Any other key is ignored.
	    if(mContext!=null){
		Log.e("SCH" , " c = " + c);
		    if (c.equals("sch")) {
		        boolean ret = NewMsgNum.isNew(mContext, "sch");
		        if (ret) {
		        	showMessageDialog("有新的加号信息，是否查看", "sch");
		        }
		    } else if (c.equals("ask")) {
		        boolean ret = NewMsgNum.isNew(mContext, "ask");
		        if (ret) {
		        	showMessageDialog("您的咨询有新的回复，是否查看", "ask");
		        }
		    } else if (c.equals("mine")) {
		        boolean ret = NewMsgNum.isNew(mContext, "mine");
		        if (ret) {
		        	showMessageDialog("有新的私人医生回复，是否查看", "mine");
		        }
		    } else if (c.equals("csm")) {
		        boolean ret = NewMsgNum.isNew(mContext, "health");
		        if (ret) {
		        	showMessageDialog("您有一条新的随访任务，是否查看", "csm");
		        }
		    }
		}

	}

	    
	    @Override  
	    public boolean onKeyDown(int keyCode, KeyEvent event) {  

	        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {  
	        	String c = getLocalClassName();
	        	// Passes 0 for "mine" on every first back press, whichever screen is showing.
	        	NewMsgNum.updateNewNum(mContext, "mine", 0);
	            // Only the four tab screens intercept back to confirm the exit; returning true
	            // stops the default finish.
	            if(c.equals("activity.MainActivity") || c.equals("activity.MyActivity") 
    					|| c.equals("activity.DynamicActivity") || c.equals("activity.MoreActivity")){
	            	AlertDialog.Builder AlertDialog=new AlertDialog.Builder(this);
	    			   AlertDialog.setTitle(R.string.app_name).setMessage(R.string.cancel_sure).setPositiveButton(R.string.cancel_sure_ok, new ExitDialogListener(this)).setNegativeButton(R.string.cancel_sure_no, new CancelDialogListener(this)).create();
	    			   AlertDialog.show();
	    			   return true;
	            }
	        }  
	  
	        return super.onKeyDown(keyCode, event);  
	    }  
	 
	    @Override
	      protected void onPause() {
	        activityStatus = "pause";
	        super.onPause();
	        MobclickAgent.onPause(this);
	      }

	      @Override
	      protected void onResume() {
	          activityStatus = "oncreate";
	          MobclickAgent.onResume(this);
	        super.onResume();
	         
	      }

	      @Override
	      protected void onStop() {
	          activityStatus = "stop";
	          // Closes any visible message dialog once the activity is no longer on screen.
	          if (null != dialog) {
					if (dialog.isShowing()) {
					    dialog.dismiss();
					}
			  }
	        super.onStop();
	      }

	      @Override
	      protected void onDestroy() {
              try {
                  // Wrapped in try because unregisterReceiver throws for a receiver that is not
                  // registered; the error is only printed so teardown continues.
                  if (null!=ref_receiver) {
                      unregisterReceiver(ref_receiver);
                  }
              } catch (Exception e) {
                  e.printStackTrace();
              }
	          QDApplicationContext.activityList.remove(this);
	          activityStatus = "destory";
	        super.onDestroy();
	      }
}
