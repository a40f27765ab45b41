/*
 * Serves as the common base for the app's plain activities. On creation it fixes the window to
 * portrait with no title and the screen kept on, adds itself to QDApplicationContext.activityList,
 * and registers a MessageRefreshReceiver for AppConfig.ACTION_REFRESH. Subclasses must call
 * super.onCreate before setContentView, because the title feature request only works before
 * content is set. The shared activityList is walked by finishtomain and pruned by onDestroy. The
 * dialog field holds at most one MessageConfirmDialog: showMessageDialog replaces it and onStop
 * dismisses it.
 */
package cn.zallelio.communityhospital.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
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

public class BaseActivity extends Activity {
	/**
	 * Lifecycle marker set to "oncreate", "pause", "stop" or "destory" by the callbacks below;
	 * onResume sets it back to "oncreate".
	 */
	String activityStatus = "oncreate";
    MessageConfirmDialog dialog;
	BaseActivity mContext;
	
    // 输入法管理器
    InputMethodManager mInputMethodManager;
    
	/**
	 * Built during field initialisation with this activity, registered in InitReceiver and
	 * unregistered in onDestroy.
	 */
	public BroadcastReceiver ref_receiver = new MessageRefreshReceiver(this);

	 @Override
	  public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);  
	    mContext=this;
	    // 初始化输入法管理器
        mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
	    QDApplicationContext.activityList.add(this);
	    InitReceiver();
	    activityStatus = "oncreate";
	  }
	 
	    @Override
	    public boolean onTouchEvent(MotionEvent event) {
	        // A finger-down while a focused view is attached to a window hides the soft keyboard,
	        // so tapping outside an input closes it; the event is still passed on to the
	        // superclass.
	        if (event.getAction() == MotionEvent.ACTION_DOWN && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
	           mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	        }
	        return super.onTouchEvent(event);
	    }
	 
	 public void InitReceiver() {
			IntentFilter filter =new IntentFilter();
			filter.addAction(AppConfig.ACTION_REFRESH);
			registerReceiver(ref_receiver, filter);
		}

	 	public void NewMsgDialogShowing(String c){
	        // Each recognised key asks NewMsgNum whether there is unread content and, if so, opens
	        // a confirm dialog whose callback carries the same key. "csm" is checked against the
	        // "health" counter. An unknown key or a null mContext does nothing, and a null c
	        // throws on c.equals.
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
	 	public void showMessageDialog(String message, String type) {
			// Only one message dialog is kept: a visible previous one is dismissed before the
			// field is replaced, so repeated refreshes don't stack dialogs.
			if (null != dialog) {
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
			}
			dialog = new MessageConfirmDialog(BaseActivity.this, new  OrderTypeDialogCallback(this,type), message);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.show();
		}
	    public String TimeStamp2Date(String timestampString){
	    	// The input is seconds since the epoch, so it is multiplied by 1000 to give the
	    	// milliseconds java.util.Date expects. It is then formatted as "yyyy-MM-dd HH:mm" in
	    	// the device's default time zone. A non-numeric string throws NumberFormatException.
	    	Long timestamp = Long.parseLong(timestampString)*1000;
	    	String date = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(timestamp));
	    	return date;
	    }
	    
		public void exitApp(){
			this.finish();
			// finish alone would leave the process running; killing this process's own pid ends it
			// at once.
			android.os.Process.killProcess(android.os.Process.myPid());
		}
		
		public void finishtomain(){
			// Walks from the end so that removing index i never shifts an entry not yet visited.
			// Every tracked activity except the five screens named below is finished and removed
			// from the list.
			for(int i = QDApplicationContext.activityList.size() -1 ;i>=0;i--){
				String classname = QDApplicationContext.activityList.get(i).getLocalClassName();
				if(!classname.equals("activity.MainActivity") && !classname.equals("activity.MyActivity")
					&& !classname.equals("activity.DynamicActivity") && !classname.equals("activity.MoreActivity")
					&& !classname.equals("activity.ViewPagerImgActivity")){
					QDApplicationContext.activityList.get(i).finish();
					QDApplicationContext.activityList.remove(i);
				}
			}
		}

	    /**
	     * 获得系统当前运行的Activity的Class Name
	     * 
	     * @param context
	     * @return 类名
	     */
	    public String getRunningActivityName(Context context){     
	        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

	        // Takes the top activity of the first task returned by getRunningTasks(1); if that
	        // list were empty, get(0) would throw.
	        return activityManager.getRunningTasks(1).get(0).topActivity.getClassName();
	    }
	  
	    public boolean onKeyDown(int keyCode, KeyEvent event)  {
	        // Only the first event of a back press counts, so holding the key does not fire
	        // repeatedly.
	        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
	            String c = getLocalClassName();
	            // Runs on every first back press from any subclass, before the class check,
	            // passing 0 for the "mine" key.
	            NewMsgNum.updateNewNum(mContext, "mine", 0);
	            // The four tab screens ask before exiting and consume the key. On any other
	            // screen, the default back behaviour finishes the activity.
	            if(c.equals("activity.MainActivity") || c.equals("activity.MyActivity") 
	    					|| c.equals("activity.DynamicActivity") || c.equals("activity.MoreActivity")){
	            	 	showExitAlert();
	            	    return true;
	            }
	        }
	        return super.onKeyDown(keyCode, event);
	    }
	    
	    public void showExitAlert() {
			   AlertDialog.Builder AlertDialog=new AlertDialog.Builder(this);
			   // The positive button goes to BaseExitDialogListener and the negative to
			   // DialogCancelListener; each is given this activity.
			   AlertDialog.setTitle(R.string.app_name).setMessage(R.string.cancel_sure).setPositiveButton(R.string.cancel_sure_ok, new BaseExitDialogListener(this)).setNegativeButton(R.string.cancel_sure_no, new DialogCancelListener(this)).create();
			   AlertDialog.show();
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
	          // Dismissing here keeps a confirm dialog from staying attached to a window that is
	          // no longer visible.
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
                  // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                  // registered. The call is therefore wrapped and the error only printed, so the
                  // rest of teardown still runs.
                  if (ref_receiver != null) {
                      unregisterReceiver(ref_receiver);
                  }
              } catch (Exception e) {
                  e.printStackTrace();
              }
	          activityStatus = "destory";
	          // Removes this activity from the shared list so finishtomain never calls finish on a
	          // destroyed instance.
	          QDApplicationContext.activityList.remove(this);
	        super.onDestroy();
	      }
}
