/*
 * Runs on the java.util.Timer thread once per second while recording and posts to the activity's
 * refreshTimeText so views change on the main thread. what 1 carries the elapsed seconds. At 60
 * seconds or more it posts what 3, which stops and sends the recording, and cancels itself. Once
 * isVoice is false it posts what 2 and cancels.
 */
package cn.zallelio.communityhospital.chat;

import android.os.Message;

import java.util.TimerTask;

class TimeTask extends TimerTask   
{  
	final ChatCompositeActivity activity;
	
	TimeTask(ChatCompositeActivity activity) {
		this.activity = activity;
	}
	
	public void run() {  
	           if(activity.isVoice){
	        	   activity.stopVoiceTimeMillis = System.currentTimeMillis();
		           // Integer division drops the remainder, so 61,500 ms elapsed gives 61.
		           activity.voiceLength = Integer.parseInt(String.valueOf((activity.stopVoiceTimeMillis-activity.startVoiceTimeMillis)/1000));
		           if(activity.voiceLength>59){
		        	   Message msgMessage=activity.refreshTimeText.obtainMessage();
		        	   msgMessage.obj =  "录音超过60秒，已自动发送";
	        		   msgMessage.what = 3;
					   activity.refreshTimeText.sendMessage(msgMessage);
					   cancel();
		           }else{
		        	   Message msgMessage=activity.refreshTimeText.obtainMessage();
		        	   msgMessage.obj =  activity.voiceLength+"";
	        		   msgMessage.what = 1;
					   activity.refreshTimeText.sendMessage(msgMessage);	
					   activity.isVoice = true;
	               }       
	           }
	           else{
	        	   Message msgMessage=activity.refreshTimeText.obtainMessage();
	        	   msgMessage.obj =  "00:00";
        		   msgMessage.what = 2;
				   activity.refreshTimeText.sendMessage(msgMessage);
				   cancel();
	           }	    
	} 
}
