/*
 * Shows one chat thread between the logged-in user and a single doctor. Messages are stored in a
 * per-doctor content-provider table ("_" plus docId), and the doctor's summary row is kept in a
 * shared "recent" table. onCreate reads the doctor from the intent, builds the views, marks stored
 * messages read and requests history. The reply comes back through mCallBack, which parses it and
 * replaces the per-doctor table in one batch; the CursorLoader feeds that table to the list.
 * Outgoing text goes through requestSendMsg, while images, video and voice go through
 * insertNewMessage plus the inherited uploadFile. Progress and result codes then come back through
 * updatePro, statusHandler and mCallBack into updateStatus. The fields answer, answerType,
 * fileType, filePath, file_size and file_play_time describe the message being sent and must be set
 * before insertNewMessage runs.
 */
package cn.zallelio.communityhospital.chat;

import android.app.LoaderManager;
import android.content.BroadcastReceiver;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.Loader;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.callback.ClickCallback;
import cn.zallelio.communityhospital.data.DoctorItem;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.NetUtils;
import cn.zallelio.communityhospital.until.PrefsHelper;
import cn.zallelio.communityhospital.until.QDApplicationContext;
import cn.zallelio.communityhospital.until.StringUtils;

import com.baidu.push.example.NewMsgNum;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatCompositeActivity extends OpenSysToolsBaseActivity  implements
LoaderManager.LoaderCallbacks<Cursor>, ImageLoadingListener {    

	private String question_id;//问题id
	private ListView chat_for_question_listview;
	ChatCompositeAdapter mListAdapter;
	ChatCompositeActivity mContext;
	PrefsHelper mHelper;
	ContentResolver cr;
	List<MessageItem> messagelist;
	/**
	 * rev_id is docId parsed to an int in InitData and stays 0 when docId is empty; it is passed
	 * to uploadFile and compared with the f_id extra of new-message broadcasts. fileType is set by
	 * the send paths: -1 for text, 0 for images, 2 for voice and 3 for video.
	 */
	int rev_id,fileType=-1;
	String answer,status,question,questionType,qid,questionUrl,answerUrl;
	int answerType=0;//回答形式  0：空；1，文本；2，图片；3，语音；4，视频
	boolean isVoice=false;
	/**
	 * TimeTask uses these two timestamps to compute voiceLength in whole seconds while recording.
	 */
	long startVoiceTimeMillis=0,stopVoiceTimeMillis=0;
	int voiceLength=0;
	/**
	 * Filled by statusHandler case 0 and written into the file_md5 column once updatePro reports
	 * 100 percent.
	 */
	String successMd5="";
	/**
	 * Holds the video length or the voice length in seconds; it is copied into the next row built
	 * by insertNewMessage.
	 */
	double file_play_time = 0.0;
	int msg_id;
	public String questionFileLocal;
	String file_size="";
	int page=1;
	/**
	 * Built once in InitData and returned by getSendMessageUrl for every file upload.
	 */
	String sendMsgUrl="";
	TextView tx_surplus ;
	String docName="" ;
	String docImg="" ;
	/**
	 * Never null after InitData; its time value decides the surplus text and whether rl_bottom is
	 * shown, and fetchMessageJsonIV_III overwrites it from the server.
	 */
	DoctorItem doc_item;
	String docId="" ;
	String ask_status = "";
	String f_id = "";
	String vip_pri = "";
	
	/**
	 * Must run after mHelper exists because it reads f_id from preferences. docId comes from the
	 * serialized DoctorItem when present, and the doctor_id extra is used only if that left it
	 * empty. Without a doc_item extra, an empty DoctorItem is used so later getTime calls have an
	 * object. A non-numeric docId makes Integer.parseInt throw NumberFormatException.
	 */
	private void InitData(Intent intent) {

		if(intent.hasExtra("doc_item")){
			doc_item = (DoctorItem) intent.getSerializableExtra("doc_item");
			docId = doc_item.getDoctor_id();
		}else{
			doc_item = new DoctorItem();
		}
		if(docId.equals("") && intent.hasExtra("doctor_id")){
			docId = intent.getStringExtra("doctor_id");
		}
		
		if(intent.hasExtra("doc_name")){
			docName = intent.getStringExtra("doc_name");
		}
		
		if(intent.hasExtra("doc_head")){
			docImg = intent.getStringExtra("doc_head");
		}
		
		// The module and action pair here ("mine", "reply") matches the one requestSendMsg passes
		// to ApiClient for text replies.
		sendMsgUrl = String.format(ChatConfig.requestUrlPrefix, "mine", "reply");
		
		f_id = mHelper.getString("f_id");
		if (!StringUtils.isEmpty(docId)) {
			rev_id = Integer.parseInt(docId);
		}
	}

	/**
	 * The adapter starts with no cursor. initLoader with id 0 and this activity as callbacks leads
	 * to onCreateLoader and onLoadFinished, which swaps the real cursor in. It depends on InitData
	 * having set docId and f_id.
	 */
	private void InitListView() {
		chat_for_question_listview = (ListView)findViewById(R.id.question_list);
		String[] from = new String[] { "user_name", "send_time", "msg_content" };
		int[] to = new int[] { R.id.user_name,R.id.send_time, R.id.msg_content};
		mListAdapter = new ChatCompositeAdapter(this, R.layout.question_detail,null, from, to, f_id);
		chat_for_question_listview.setAdapter(mListAdapter);
		getLoaderManager().initLoader(0, null, this);	
	}

	/**
	 * The call button and the ll_stu_bottom_1 bar are hidden. setSruplusView is called last
	 * because it needs tx_surplus bound.
	 */
	private void InitTopView() {
		TextView back = (TextView) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();			
			}

		});
		TextView ui_title = (TextView)this.findViewById(R.id.titlecontent);
		ui_title.setText(docName);
		TextView call = (TextView) findViewById(R.id.call);
		call.setBackgroundResource(R.drawable.call);
		call.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
			}
		});
		call.setVisibility(View.GONE);
		tx_surplus = (TextView) findViewById(R.id.tx_surplus);
		LinearLayout ll_title_1 = (LinearLayout) findViewById(R.id.ll_title_1);
		ll_title_1.setVisibility(View.VISIBLE);
		RelativeLayout ll_stu_bottom_1 = (RelativeLayout) findViewById(R.id.ll_stu_bottom_1);
		ll_stu_bottom_1.setVisibility(View.GONE);
		setSruplusView();
	}
	
	/**
	 * Calendar.MONTH is zero-based, hence the +1. Only minutes are zero-padded: month, day and
	 * hour print as they are, so minute 7 at hour 9 gives "9:07".
	 */
	private String getDate() {
		Calendar c = Calendar.getInstance();
		String year = String.valueOf(c.get(Calendar.YEAR));
		String month = String.valueOf(c.get(Calendar.MONTH) + 1);
		String day = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
		String hour = String.valueOf(c.get(Calendar.HOUR_OF_DAY));
		String mins = String.valueOf(c.get(Calendar.MINUTE));		
		if(mins.length()==1){
			mins = "0"+mins;			
		}

		StringBuffer sbBuffer = new StringBuffer();
		sbBuffer.append(year + "-" + month + "-" + day + " " + hour + ":" + mins);

		return sbBuffer.toString();
	}
	
	/**
	 * The send button goes through ClickListener, which reads chat_edit and calls requestSendMsg.
	 * The voice button uses sendAttachment, which toggles recording. initVoiceShow binds the views
	 * that refreshTimeText updates.
	 */
	void InitInputBarView(){
		initInputBar();
		initFaceAndGif();   	
		send_message_btn.setOnClickListener(new ClickListener(ChatCompositeActivity.this,R.id.send_message));
		start_voice_btn.setOnClickListener(sendAttachment);
		initVoiceShow();
	}
	
	/**
	 * Pairs with onDestroy, which unregisters ref_receiver.
	 */
	@Override
	public void InitReceiver() {
		IntentFilter ref_f = new IntentFilter();  
		ref_f.addAction(AppConfig.ACTION_NEW_MESSAGE);  
		registerReceiver(ref_receiver , ref_f);
	}

	 // 下载文件，长度取自 NetUtils
	 public void downloadQuestionFileThread2(final String savePath,final Handler handler,final String local,final String qid){		
    		// Runs synchronously on the calling thread and reports through handler. It sends what
    		// 2 with arg1 as the percent and arg2 as qid parsed to int each time the percent
    		// rises. It sends what 1 after the last byte, and what 0 when the length is not
    		// positive or any exception or OutOfMemoryError occurs.
    		try{
    			URL url =new URL(savePath);
    			
    			InputStream is =url.openStream();			
    			url.openConnection();			
    			// The length comes from a separate NetUtils lookup, not from this stream; zero or
    			// a negative length skips writing entirely.
    			int length = NetUtils.getContentLength(savePath) ;
    			if(length>0){
    				byte[] buffer =new byte[512];
    				int len=0;
    				int count =0;
    				int temp = 0;

    				// An existing file is deleted and recreated so the download always starts from
    				// an empty file.
    				File file =new File(local);
    				if(!file.exists()){ 
    					file.createNewFile();
    				}
    				else{
    					file.delete();
    					file.createNewFile();
    				}
    				FileOutputStream fos=new FileOutputStream(file);
    				while((len=is.read(buffer))>0){				
    					fos.write(buffer,0,len);
    					count+=len;
    					// Integer percent of bytes written: 1024 of 4096 bytes gives 25.
    					int progress =(int)((float)count/length*100);
    					// A message is posted only when the integer percent goes up, so the
    					// handler gets at most one progress message per percent step.
    					if(progress-temp>0){
    						Message msgMessage=handler.obtainMessage();
    						msgMessage.what=2;
    						msgMessage.arg1=progress;
    						msgMessage.arg2=Integer.parseInt(qid);
    						handler.sendMessage(msgMessage);
    						temp = progress;
    					}				
    				}
    				// 通知主线程已经提取完毕
    				handler.sendEmptyMessage(1);
    			}
    			else{
    				handler.sendEmptyMessage(0);
    			}

    		}
    		catch(OutOfMemoryError e){
    			handler.sendEmptyMessage(0);
    			e.printStackTrace();
    		}
    		catch(MalformedURLException e){
    			handler.sendEmptyMessage(0);
    		}catch(IOException e){
    			handler.sendEmptyMessage(0);
    		}
    		catch (Exception e) {
    			e.printStackTrace();
    			handler.sendEmptyMessage(0);
    		}
       }
	 /**
	  * Same flow as downloadQuestionFileThread2, but the length comes from
	  * HttpURLConnection.getContentLength, and only -1 is treated as unknown. This version catches
	  * only OutOfMemoryError, MalformedURLException and IOException; any other exception, such as
	  * a failed cast for a non-HTTP URL, reaches the caller.
	  */
	 public void downloadQuestionFileThread(final String savePath,final Handler handler,final String local,final String qid){
	     	// 接受下载文件总大小
	     		try{
	     			URL url =new URL(savePath);
	     			InputStream is =url.openStream();
	     			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
	     			int length = conn.getContentLength();
	     			if(length!=-1){
	     				byte[] buffer =new byte[512];
	     				int len=0;
	     				int count =0;
	     				int temp = 0;

	     				File file =new File(local);
	     				if(!file.exists()){ 
	     					file.createNewFile(); 
	     				}
	     				else{
	     					file.delete();
	     					file.createNewFile();
	     				}	

	     				FileOutputStream fos=new FileOutputStream(file);
	     				while((len=is.read(buffer))>0){				
	     					fos.write(buffer,0,len);
	     					count+=len;
	     					int progress =(int)((float)count/length*100);

	     					if(progress-temp>0){
	     						Message msgMessage=handler.obtainMessage();
	     						msgMessage.what=2;
	     						msgMessage.arg1=progress;
	     						msgMessage.arg2=Integer.parseInt(qid);
	     						handler.sendMessage(msgMessage);
	     						temp = progress;
	     					}				
	     				}
	     				// 通知主线程已经提取完毕
	     				handler.sendEmptyMessage(1);
	     			}
	     			else{
	     				handler.sendEmptyMessage(0);
	     			}

	     		}
	     		catch(OutOfMemoryError e){
	     			handler.sendEmptyMessage(0);
	     			e.printStackTrace();
	     		}
	     		catch(MalformedURLException e){
	     			handler.sendEmptyMessage(0);
	     		}catch(IOException e){
	     			handler.sendEmptyMessage(0);
	     		}
	     }

	 /**
	  * Parses the "data" array of a status > 0 reply into MessageItems. A null or empty string, or
	  * a status of zero or below, returns an empty list. A JSONException returns the items parsed
	  * before it.
	  */
	 public List<MessageItem> fetchMessageJson(String item){
			List<MessageItem> qlist = new ArrayList<MessageItem>();
			if(item==null){
				return qlist;
			}
			int len = item.length();
			if(len<=0){
				return qlist;
			}	
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(item);
				int status = jsonObject.getInt("status");
				if(status>0){    				       			

	    			JSONArray jsonArray = jsonObject.getJSONArray("data");		
	    			for(int i=0;i<jsonArray.length();i++){
	    				
	    				JSONObject d = new JSONObject(jsonArray.get(i).toString());
	    				
	    				MessageItem mItem = new MessageItem();
	    				if(d.has("msg_id")){
	    					mItem.setMsg_id(d.getString("msg_id"));
	    				}
	    				if(d.has("time")){
	    					mItem.setSend_time(d.getString("time"));	    					
	    				}
	    				// When both are present, strtime, converted by TimeStamp2Date, overrides
	    				// time.
	    				if(d.has("strtime")){
	    					mItem.setSend_time( TimeStamp2Date(d.getString("strtime")));	    					
	    				}
	    				// class defaults to "1" (text) and type defaults to "1" (the user's side)
	    				// when absent.
	    				String msgType = "1";
	    				if(d.has("class")){
	    					msgType = d.getString("class");	    					
	    				}
	    				mItem.setMsg_type(msgType);
	    				
	    				if(d.has("type")){
	    					mItem.setUser_type(d.getString("type"));	    						    					
	    				}
	    				else{
	    					mItem.setUser_type("1");
	    				}
	    				
	    				// An unparsable amr_time is ignored and leaves the play time at the item's
	    				// default.
	    				try {
	    					if(d.has("amr_time")){
	    						mItem.setFile_play_time(Double.parseDouble(d.getString("amr_time")));	    						    					
	    					}
	    				} catch (Exception e) {
	    				
	    				}
	    				mItem.setStatus("1");
	    				
	    				if(msgType.equals("1")){
	    					if(d.has("text")){
	    						mItem.setMsg_content(d.getString("text"));				
	    					}
	    					mItem.setFile_path("");
	    				}
	    				else if(msgType.equals("2") || msgType.equals("3")){
	    					mItem.setMsg_content("");				
	    					 String path = d.getString("text");
	    					 mItem.setFile_path(path);
	    					 String file_name = path.substring(path.lastIndexOf("/") + 1);
	    					 mItem.setFile_name(file_name);
	    				}
	    					    					    		
	    	    		// Type "2" rows come from the doctor: sender is docId, receiver is f_id,
	    	    		// and they carry the doctor's name and image. All other rows come from the
	    	    		// user: sender f_id, receiver docId, with the stored login name and the
	    	    		// shared QDApplicationContext.userHead, which is filled from preferences
	    	    		// if empty.
	    	    		if(mItem.getUser_type().equals("2")){
	    	    			mItem.setUser_name(docName);
	    	    			mItem.setUser_face(docImg);
	    	    			mItem.setSender_id(docId);
	    	    			if(StringUtils.isEmpty(f_id)){
	    	    				f_id = mHelper.getString("f_id");    	    				
	    	    			}
	    	    			mItem.setRev_id(f_id);    	    				  
	    	    		}
	    	    		else{
	    	    			
	    	    			    String un =mHelper.getString("login_username");
	    	    			
	    	    				if(StringUtils.isEmpty(f_id)){
	    	    					f_id = mHelper.getString("f_id");    	    					
	    	    				}
	    	    				
	    	    				if(StringUtils.isEmpty(QDApplicationContext.userHead)){
        	    					QDApplicationContext. userHead  =  mHelper.getString("login_userhead");   	    					
	    	    				}
	    	    				mItem.setRev_id(docId);
	    	    				mItem.setSender_id( f_id  );
	    	    				mItem.setUser_name(un);
	    	    				mItem.setUser_face(QDApplicationContext.userHead);
	    	    		}
	    	    		
	    	    		qlist.add(mItem);
	    	    	}
	    		}
	    		
			} catch (JSONException e) {			
				e.printStackTrace();
			}
			return qlist;			
	}
	 
	 /**
	  * Like fetchMessageJson, but "data" is an object. Its surplus, vip_pri and images fields
	  * update doc_item and docImg, and the messages sit under "list". Status -99 shows a dialog
	  * whose confirm button finishes the activity; that case and all other non-positive statuses
	  * return an empty list.
	  */
	 public List<MessageItem> fetchMessageJsonIV_III(String item){
			List<MessageItem> qlist = new ArrayList<MessageItem>();
			if(item==null){
				return qlist;
			}
			int len = item.length();
			if(len<=0){
				return qlist;
			}
			
			JSONObject jsonO;
			try {
				jsonO = new JSONObject(item);
				int status = jsonO.getInt("status");
				String msg = jsonO.getString("msg");
				if (status > 0) {
					JSONObject jsonObject = jsonO.getJSONObject("data");
					
					
					// Surplus is read only when present and not JSON null. Type "1" marks it
					// normal and copies "text" into doc_item's time; type "0" marks it expired and
					// leaves time unchanged. Any other type, or an exception, stores an empty
					// description.
					if(jsonObject.has("surplus") && !jsonObject.isNull("surplus")){
						
						String des = "";
						try {						
							JSONObject surplus  = jsonObject.getJSONObject("surplus");
							if(surplus.getString("type").equals("1")){
								des = "正常";
								if(surplus.has("text")){
								doc_item.setTime(surplus.getString("text"));
								}
							}
							else if(surplus.getString("type").equals("0")){
								des = "已过期";
							}
							else{
								des = "";
							}
						} catch (Exception e) {
							
							e.printStackTrace();
						}
						doc_item.setSurplus(des);
					}										
					if(jsonObject.has("vip_pri")){						
						doc_item.setVip_pri(jsonObject.getString("vip_pri"));
					}
					if(jsonObject.has("images")){						
						docImg = jsonObject.getString("images");
					}
					
					
					// Runs before the list is parsed, so the header and bottom bar reflect the
					// server's time, and the new docImg is used for the doctor rows below.
					setSruplusView();
					setButtonView();
					
					// A missing "list" throws JSONException, which is caught and yields an empty
					// list.
					JSONArray jsonArray = jsonObject.getJSONArray("list");
					for(int i=0;i<jsonArray.length();i++){
						
						JSONObject d = new JSONObject(jsonArray.get(i).toString());		
						
						MessageItem mItem = new MessageItem();
						if(d.has("msg_id")){
							mItem.setMsg_id(d.getString("msg_id"));
						}
						if(d.has("time")){
							mItem.setSend_time(d.getString("time"));	    					
						}
						if(d.has("strtime")){
							mItem.setSend_time( TimeStamp2Date(d.getString("strtime")));	    					
						}
						String msgType = "1";
						if(d.has("class")){
							msgType = d.getString("class");	    					
						}
						mItem.setMsg_type(msgType);
						
						if(d.has("type")){
							mItem.setUser_type(d.getString("type"));	    						    					
						}
						else{
							mItem.setUser_type("1");
						}
						
						try {
							if(d.has("amr_time")){
								mItem.setFile_play_time(Double.parseDouble(d.getString("amr_time")));	    						    					
							}
						} catch (Exception e) {
							
						}
						mItem.setStatus("1");
						
						if(msgType.equals("1")){
							if(d.has("text")){
								mItem.setMsg_content(d.getString("text"));				
							}
							mItem.setFile_path("");
						}
						else if(msgType.equals("2") || msgType.equals("3")){
							mItem.setMsg_content("");				
							String path = d.getString("text");
							mItem.setFile_path(path);
							String file_name = path.substring(path.lastIndexOf("/") + 1);
							mItem.setFile_name(file_name);
						}
						
						if(mItem.getUser_type().equals("2")){
							mItem.setUser_name(docName);
							mItem.setUser_face(docImg);
							mItem.setSender_id(docId);
							if(StringUtils.isEmpty(f_id)){
								f_id = mHelper.getString("f_id");    	    				
							}
							mItem.setRev_id(f_id);    	    				  
						}
						else{
							
							String un =mHelper.getString("login_username");
							
							if(StringUtils.isEmpty(f_id)){
								f_id = mHelper.getString("f_id");    	    					
							}
							
							if(StringUtils.isEmpty(QDApplicationContext.userHead)){
								QDApplicationContext. userHead  =  mHelper.getString("login_userhead");   	    					
							}
							mItem.setRev_id(docId);
							mItem.setSender_id( f_id  );
							mItem.setUser_name(un);
							mItem.setUser_face(QDApplicationContext.userHead);
						}
						
						qlist.add(mItem);
					}
					
					return qlist;
					
				}
				else if(status==-99){ 
    				StringUtils.showDialog(mContext, msg,
                	        "提示", "确定", "取消",new ClickCallback(){
                    		
                            @Override
                            public void onFlishOnclik() {    
                            	finish();
                            }        	        
                        });
				}
			} catch (JSONException e) {			
				e.printStackTrace();
			}
			return qlist;			
	}

	/**
	 * Produces a MMddHHmmss timestamp followed by "-" and a number from 1 to 10, because
	 * nextInt(10) returns 0 to 9 and 1 is added.
	 */
	String getRandomKey(){
		SimpleDateFormat formatter = new SimpleDateFormat ("MMddHHmmss");
		Date curDate = new Date(System.currentTimeMillis());
		String strDate = formatter.format(curDate);
		
		Random rd = new Random();
		int i = rd.nextInt(10); 
		return strDate+"-"+(i+1);
	}
		
    /**
     * Form fields sent with each file upload. class mirrors answerType, and amr_time (voiceLength
     * in seconds) is added only for voice, answerType 3. f_id is re-read from preferences on every
     * call.
     */
    public Map<String, String> getSendMessageParams() {
			Map<String, String> params = new HashMap<String, String>();
			params.put("type", "1");
			params.put("doctor_id", docId);
			params.put("f_id", mHelper.getString("f_id"));
			params.put("class", answerType+"");
			
			if(answerType==3){
				params.put("amr_time", voiceLength+"");
			}			
			
			params.put("token", "YOUR_API_TOKEN");
			return params;
	}

    public String getSendMessageUrl() {
    	return sendMsgUrl;
    }
    
    /**
     * Only the byte count of bm is used. Above 1 MiB (1048576 bytes), the image at filePath is
     * re-decoded as a 480x800 thumbnail and saved under a random temp name, which replaces
     * filePath. For example, a 1000x1000 ARGB_8888 bitmap is 4,000,000 bytes and gets resized.
     * Smaller bitmaps keep the current filePath.
     */
    public String imageProcessing(Bitmap bm){		
		if(bm.getByteCount()>1048576){		
			Bitmap bb = getImageThumbnail(filePath, 480, 800);						
			String rs ="tempUplpad_"+String.valueOf((new Random()).nextInt(10000))+".jpg";
			filePath = StringUtils.saveBitmap(mContext, bb, rs);
		}
		return filePath;
    }
    
    LinearLayout voice_show_panel;
	TextView voice_time_show;
    
    void initVoiceShow(){
    	voice_show_panel = (LinearLayout)findViewById(R.id.voice_show_panel);
		voice_time_show = (TextView)findViewById(R.id.voice_record_show);
    }

    /**
     * Writes the outgoing message into the per-doctor table and returns its row id, which is also
     * stored in uploadingId for later status updates. It reads answer, answerType, fileType,
     * filePath, file_size and file_play_time, so callers set those first. The message id is docId
     * plus "_" plus getRandomKey, so docId "12" gives "12_" followed by the key.
     */
    public int insertNewMessage(){ 	    		
    	String trueMsgId = docId+"_"+getRandomKey();        	
    	String sendTime = getDate();
    	if(StringUtils.isEmpty(QDApplicationContext.userHead)){
    		QDApplicationContext.userHead = mHelper.getString("login_userhead");
    	}
    	MessageItem Item = new MessageItem(0, trueMsgId, "0", QDApplicationContext.fId,
    					String.valueOf(docId), answer, 
					answer, String.valueOf(answerType), "1", "3", sendTime,
					 filePath.substring(filePath.lastIndexOf("/") + 1), 
					 String.valueOf(fileType),
					 filePath,file_size,"0",docName,"", 	    					
					QDApplicationContext.userHead, "",file_play_time);
		
    	// ContentUris.parseId reads the numeric row id from the end of the returned URI.
    	Uri uri = cr.insert(Uri
				.parse("content://cn.zallelio.qdmedical160.provider.MessageProvider/_" + docId),
				Item.toContentValues());
		uploadingId = Integer.parseInt(String.valueOf(ContentUris.parseId(uri)));
		
		// The recent-table copy uses docId as both sender and receiver and carries the doctor's
		// name and image. This keeps the recent row keyed by sender_id = docId.
		MessageItem rlItem = new MessageItem(0, trueMsgId, "0",docId,docId, answer, 
				answer, String.valueOf( answerType), "1", "3", sendTime,
		        filePath.substring(filePath.lastIndexOf("/") + 1), 
		        String.valueOf(fileType), 
		        filePath,file_size,"0", 
		        docName, 
				"", 
				docImg, "",file_play_time);
		
		ContentValues values = rlItem.toContentValues();
		// Counts existing rows for this doctor so recent is updated in place when a row exists and
		// inserted otherwise, keeping one recent row per doctor.
		Cursor ccur= cr.query(Uri.parse("content://cn.zallelio.qdmedical160.provider.MessageProvider/recent"),null," sender_id = ? ",new String[] { docId }, null);
		int rcount = ccur.getCount();
		ccur.close();
		if(rcount>0){
			cr.update(Uri.parse("content://cn.zallelio.qdmedical160.provider.MessageProvider/recent"), values, " sender_id = ? ", new String[] { docId });
		}
		else{
			cr.insert(Uri.parse("content://cn.zallelio.qdmedical160.provider.MessageProvider/recent"),values);
		}
		Log.e("insert", "insert successfully");			
    
		return uploadingId;
    }

    /**
     * java.util.Timer runs TimeTask at once and then every 1000 ms on its own thread. TimeTask
     * posts to refreshTimeText for view changes and cancels itself when recording stops or reaches
     * 60 seconds.
     */
    void startVoiceTimer(){
    	startVoiceTimeMillis = System.currentTimeMillis();
		 new java.util.Timer().schedule(new TimeTask(this),  
				 0,1000);
    }

    /**
     * Receives ApiClient replies on the main thread with the body string in obj. what matches the
     * request code each sender passed: 1 from requestMsg, 2 from requestSendMsg and 3 from
     * requestMsgIV_III.
     */
    private Handler mCallBack = new Handler() {
    	@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:				
				if(!StringUtils.isEmpty((String) msg.obj)){
					String dd = (String) msg.obj;
					// A non-empty result replaces the whole per-doctor table: the delete comes
					// first so the inserted rows are exactly the server's list, and the inserts go
					// through one applyBatch. An empty result leaves the table untouched, and
					// batch failures are swallowed. An empty body offers a dialog whose confirm
					// button calls requestMsgIV_III.
					messagelist = fetchMessageJson(dd);    			
	    			int len = messagelist.size();
	    			if(len>0){
	    			    cr.delete(Uri.parse("content://cn.zallelio.qdmedical160.provider.MessageProvider/_" + docId), null, null);
	    					ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
	    					for (int i = 0; i < len; i++) {
	    						operations.add(ContentProviderOperation
	    								.newInsert(Uri.parse("content://cn.zallelio.qdmedical160.provider.MessageProvider/_"+ docId))
	    								.withValues(messagelist.get(i).toContentValues()).build());
	    					}
	    					try {
	    						mContext.getContentResolver().applyBatch(
	    								"cn.zallelio.qdmedical160.provider.MessageProvider",
	    								operations);		
	    					} 
	    					catch (Exception e) {
	    						
	    					}
			          }
	    			}else{
	    		    	StringUtils.showDialog(mContext, "获取信息失败，是否重新获取?",
	            	        "提示", "确定", "取消",new ClickCallback(){
	                		
	                        @Override
	                        public void onFlishOnclik() {    
	                            requestMsgIV_III();    
	                        }        	        
	                    });
	    			}
                    
				break;
				
			// On status > 0, "data" is the server's message id. It is recorded with NewMsgNum and
			// written with status 1 into the row at uploadingId. Any other status marks that row
			// 4.
			case 2:
				try {
					if(!StringUtils.isEmpty((String) msg.obj)){
						String dd = (String) msg.obj;								
						JSONObject o = new JSONObject(dd);
						int status =o.getInt("status");
						if(status>0){      
							String msg_id_new = o.getString("data");
							if(msg_id_new!=null){
								   NewMsgNum.updateNewNum(mContext, docId, Integer.parseInt(msg_id_new));
							}else{
							       msg_id_new = "2121212121212";    	
							}
							 
                            ChatCompositeActivity.this.status = "2";   
                            ContentValues values = new ContentValues();
                            values.put("status", 1);
                            values.put("msg_id", msg_id_new);
                            updateStatus(values, uploadingId);                            
                            Log.e("UPLOAD", "上传完成,新消息状态:  id = " +uploadingId);
							}
						else{		
							 ContentValues values1 = new ContentValues();
	                            values1.put("status", 4);
	                            updateStatus(values1, uploadingId);
						}
			    			mListAdapter.notifyDataSetChanged();
						
						
					}else{
						// An empty body marks the row failed with status 4. The retry dialog calls
						// requestSendMsg again, which inserts a new local row.
						ContentValues values1 = new ContentValues();
                        values1.put("status", 4);
                        updateStatus(values1, uploadingId);
						StringUtils.showDialog(mContext, "发送信息失败，是否重新发送?",
		            	        "提示", "确定", "取消",new ClickCallback(){
		                		
		                        @Override
		                        public void onFlishOnclik() {    
		                        	requestSendMsg();    
		                        }        	        
		                    });
					}
					break;
				} 
				catch (JSONException e) {
					Log.e("JSONException",e.toString());	
					ContentValues values1 = new ContentValues();
			           values1.put("status", 4);
			           updateStatus(values1, uploadingId);
					Log.e("Send", "send error");	
					break;
				}
				
			// Same table replacement as case 1, but the parser also refreshes the doctor's surplus
			// time, VIP value and image.
			case 3:
				
				if(!StringUtils.isEmpty((String) msg.obj)){
					String dd = (String) msg.obj;
					messagelist = fetchMessageJsonIV_III(dd);    			
	    			int len = messagelist.size();
	    			if(len>0){
	    			    cr.delete(Uri.parse("content://cn.zallelio.qdmedical160.provider.MessageProvider/_" + docId), null, null);
	    					ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
	    					for (int i = 0; i < len; i++) {
	    						operations.add(ContentProviderOperation
	    								.newInsert(Uri.parse("content://cn.zallelio.qdmedical160.provider.MessageProvider/_"+ docId))
	    								.withValues(messagelist.get(i).toContentValues()).build());
	    					}
	    					try {
	    						mContext.getContentResolver().applyBatch(
	    								"cn.zallelio.qdmedical160.provider.MessageProvider",operations);		
	    					} 
	    					catch (Exception e) {
	    						
	    					}
			          }
	    			
	    			}else{
	    		    	StringUtils.showDialog(mContext, "获取信息失败，是否重新获取?",
	            	        "提示", "确定", "取消",new ClickCallback(){
	                		
	                        @Override
	                        public void onFlishOnclik() {    
	                            requestMsgIV_III();    
	                        }        	        
	                    });
	    			}
				break;
			default:
				break;
			}
		}

	
	};
	
	/**
	 * Runs on the main thread for TimeTask. what 1 shows the panel with the elapsed seconds and
	 * what 2 hides it. what 3 hides it and calls stopVoiceHandler, which is how a recording that
	 * reaches 60 seconds is sent automatically.
	 */
	Handler refreshTimeText = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				voice_show_panel.setVisibility(View.VISIBLE);
				voice_time_show.setText((String)msg.obj);
			} else if (msg.what == 2) {
				voice_show_panel.setVisibility(View.GONE);
				voice_time_show.setText((String)msg.obj);
			}else if (msg.what == 3) {
				voice_show_panel.setVisibility(View.GONE);
				voice_time_show.setText((String)msg.obj);
				stopVoiceHandler();
			}
			super.handleMessage(msg);
		}

	};
	/**
	 * Row id of the most recent insertNewMessage. mCallBack case 2 always updates this row,
	 * whichever send its reply belongs to.
	 */
	int uploadingId = 0;
	/**
	 * A resultCode of 1 returns at once without calling super. Codes 10 and 12 decode the image
	 * already at filePath, 11 resolves a picked image URI to a file path, and 13 handles a picked
	 * video. Each code that succeeds sets the type fields, inserts a local row and starts
	 * uploadFile with updatePro and statusHandler.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == 1)
			return;

		switch (requestCode) {
		case 10:	

			Bitmap bm;
			try {
				BitmapFactory.Options options = new BitmapFactory.Options();
				// inSampleSize 2 halves both dimensions, so a 2000x2000 image decodes as
				// 1000x1000, a quarter of the memory.
				options.inSampleSize = 2;
				bm = BitmapFactory.decodeFile(filePath, options);
				if (bm != null) {
				    filePath = imageProcessing(bm);
				    answerType = 2;
					fileType = 0;
					int newMessageId = insertNewMessage();
					uploadFile(updatePro, statusHandler, getSendMessageUrl(), this,
			                    newMessageId,rev_id,false,
			            getSendMessageParams());
				}
				else
					Toast.makeText(mContext,"操作过快，读取图片失败！", 3000).show();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 11:
			if (data == null || data.getData() == null) {
				Toast.makeText(mContext,"操作过快，读取图片失败！", 3000).show();
				break;
			}
			try {
				if (data != null && data.getData() != null) {
					// The MediaStore DATA column gives the file path behind the content URI.
					// Picked images are always shrunk to a 480x800 thumbnail and saved to a temp
					// file before upload.
					Cursor cursor = this.managedQuery(data.getData(),
							new String[] { android.provider.MediaStore.Images.Media.DATA },
							null, null, null);
					if (cursor != null) {
						// 查询上传文件的路径
						int column_index = cursor
								.getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DATA);
						cursor.moveToFirst();
						String path = cursor.getString(column_index);
						if (path == null || path.equals("")) {							
							// The break leaves the switch, so super.onActivityResult still runs.
							break;
						}															
						filePath = path;
						bm = getImageThumbnail(filePath, 480, 800);
						String rs ="tempUplpad_"+String.valueOf((new Random()).nextInt(10000))+".jpg";
						filePath = StringUtils.saveBitmap(mContext, bm, rs);
						answerType = 2;
						fileType = 0;
						int newMessageId = insertNewMessage();
						uploadFile(updatePro, statusHandler, getSendMessageUrl(), this,
				                    newMessageId,rev_id,false,
				                    getSendMessageParams());
					} else {
						Toast.makeText(mContext, "图片读取失败！", Toast.LENGTH_SHORT).show(); 
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case 13:
			if (data != null) {

				Uri mVideoUri = data.getData();
				if (mVideoUri != null) {

					Cursor cursor = getContentResolver().query(mVideoUri, 
																new String[] { MediaStore.Video.Media.DATA,MediaStore.Video.Media.SIZE },
					                                            null, null, null);
					
					// Column 0 is the video path and column 1 its size; getVideoLength of that
					// path becomes file_play_time.
					if (cursor != null && cursor.moveToFirst()){
						answerType = 4;
						fileType = 3;
						String s = cursor.getString(0);
						tempFilePathVideo = s;
						filePath = s;
						file_size = cursor.getString(1);
						file_play_time = getVideoLength(s);
						int newMessageId = insertNewMessage();
						uploadFile(updatePro, statusHandler, getSendMessageUrl(), this,
				                    newMessageId,rev_id,false,
				                    getSendMessageParams());						
					}
				} else {
					// Returning here skips super.onActivityResult.
					return;
				}
			}
			break;

		case 12:		
			
			try {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inSampleSize = 2;
				bm = BitmapFactory.decodeFile(filePath, options);
				if (bm != null) {
					filePath = imageProcessing(bm);
					answerType = 2;
					fileType = 0;
					int newMessageId = insertNewMessage();
					uploadFile(updatePro, statusHandler, getSendMessageUrl(), this,
		                    newMessageId,rev_id,false,
		                    getSendMessageParams());		
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			break;

		default:
			break;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * If the extra input panel rl_stu_bottom_2 is showing, back only closes it and resets the
	 * voice icon and input mode. Otherwise, rows from rev_id still at status 0 are set to 1 before
	 * finishing. The transition is disabled in both cases.
	 */
	@Override
	public void onBackPressed() {
		if(rl_stu_bottom_2.isShown()){			
			rl_stu_bottom_2.setVisibility(View.GONE);
			voice_btn.setImageResource(R.drawable.voice);
			inputModeFlag = 1;		
		}
		else{
			try {
				ContentValues values = new ContentValues();
		        values.put("status", 1);
		        cr.update(Uri.parse("content://cn.zallelio.qdmedical160.provider.MessageProvider/_" + docId), values, 
		        		" sender_id = " +rev_id + " and status = 0 ", null);
			} catch (Exception e) {				
			}
			finish();
		}
		overridePendingTransition(0, 0);
	}
   
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        /**
		 * 初始化几个上下文
		 */
		setContentView(R.layout.question_detail);
		// The resolver, context and preferences helper must exist before InitData, which reads
		// f_id through mHelper.
		cr = this.getContentResolver();
		mContext = this;
		mHelper = new PrefsHelper(mContext);
		
		InitData(getIntent());
		StringUtils.init(mContext);
		
		/**
		 * 初始化基本界面
		 */
		InitTopView();	
		InitListView();
		InitInputBarView();
		
		// 更新状态
		updateStatusReaded();
		
		// 更新消息
		page = 1;
		// The request runs asynchronously, so setButtonView first uses the time from the intent's
		// doc_item; mCallBack case 3 refreshes it once the reply arrives.
		requestMsgIV_III();
		setButtonView();
	}

	@Override
	public Loader<Cursor> onCreateLoader(int arg0, Bundle arg1) {		
		// The loader id and args are ignored; it queries the per-doctor table ordered by _id,
		// which is insertion order.
		return new CursorLoader(this,
				Uri.parse("content://cn.zallelio.qdmedical160.provider.MessageProvider/_" + docId),null,
				null, null,"_id");
	}
	
	@Override
	protected void onDestroy() {
		try {
			// unregisterReceiver throws IllegalArgumentException for a receiver that was never
			// registered, so the call sits in a try block.
			if(ref_receiver!=null){
				unregisterReceiver(ref_receiver);
			}			
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}
	
	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
			// setSelection with count - 1 scrolls to the newest message.
			mListAdapter.swapCursor(data);
			// 默认显示最后一条
			chat_for_question_listview.setSelection(data.getCount() - 1);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {		
		mListAdapter.swapCursor(null);
	}


	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		new BitmapDrawable(getResources(), loadedImage);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	 

	/**
	 * The reply goes to mCallBack case 1. It always asks for page "1" with a page size of 1000, so
	 * it fetches up to the first 1000 messages.
	 */
	public void requestMsg(){
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();			

		params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		String cid = mHelper.getString("city_id");
		params.add(new BasicNameValuePair("city_id", cid));
		String id = mHelper.getString("f_id");
		params.add(new BasicNameValuePair("f_id", id));
		String doc_id = docId;
		params.add(new BasicNameValuePair("doctor_id", doc_id));

		String count = "1000";
		params.add(new BasicNameValuePair("psize", count));

		String page_2 = "1";
		params.add(new BasicNameValuePair("p", page_2));


		ApiClient.sendRequest(mContext, "mine", "getMsg", 1, params,
				false, "mine_getmsg", false, mCallBack);
	}
	
	/**
	 * Same parameters as requestMsg, but the getMsg_IV_III action and request code 3 route the
	 * reply to mCallBack case 3, which also reads doctor details.
	 */
	public void requestMsgIV_III(){
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();			

		params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		String cid = mHelper.getString("city_id");
		params.add(new BasicNameValuePair("city_id", cid));
		String id = mHelper.getString("f_id");
		params.add(new BasicNameValuePair("f_id", id));
		String doc_id = docId;
		params.add(new BasicNameValuePair("doctor_id", doc_id));

		String count = "1000";
		params.add(new BasicNameValuePair("psize", count));

		String page_2 = "1";
		params.add(new BasicNameValuePair("p", page_2));


		ApiClient.sendRequest(mContext, "mine", "getMsg_IV_III", 3, params,
				false, "mine_getmsg_IV_III", false, mCallBack);
	}
	
	/**
	 * Text only. The local row is inserted before the network call and chat_edit is cleared. The
	 * reply reaches mCallBack case 2, which updates that row through uploadingId.
	 */
	public void requestSendMsg(){		
		insertNewMessage();
		chat_edit.setText("");
		Map<String, String> params = new HashMap<String, String>();
		params.put("doctor_id", docId);			
		params.put("f_id", mHelper.getString("f_id"));
		params.put("type", "1");
		params.put("class", "1");
		params.put("content", answer);
		ApiClient.sendRequestWithParams(mContext,params,"reply","mine",2, false, mCallBack);		
	}
	
	/**
	 * Sets status 2 and the server msg_id on the doctor's recent row and on row id in the
	 * per-doctor table, the same two writes updateStatus makes.
	 */
	public void sendSuccessed(String dd,int id){		
		ContentValues values = new ContentValues();
		values.put("status",2);
		values.put("msg_id", dd);				
		int count_a = cr.update(Uri.parse("content://cn.zallelio.qdmedical160.provider.MessageProvider/recent"),values," sender_id = ? ",new String[] { docId });
		int count_b = cr.update(Uri.parse("content://cn.zallelio.qdmedical160.provider.MessageProvider/_"+docId),values," _id = "+id ,null);
		Log.e("Update status", "update status,result = " + count_a);
	}	
	
	/**
	 * uploadFile reports here with arg1 as the message row id. what 1 and 2 mark the row failed
	 * (status 4) and show a toast. what 0 stores the uploaded file's MD5, which updatePro writes
	 * at 100 percent; the MD5 has to arrive before that final progress message to be stored.
	 */
	Handler statusHandler= new Handler(){
		@Override
		public void handleMessage(Message msg) {
			int msg_id = msg.arg1;
			switch (msg.what) {
			case 1:// 不可用
				ContentValues values1 = new ContentValues();
				values1.put("status", 4);
				updateStatus(values1, msg_id);
				Toast.makeText(ChatCompositeActivity.this, "无可用网络！", 3000).show();
				break;
			case 2:// 找不到服务器
				ContentValues values2 = new ContentValues();
				values2.put("status", 4);
				updateStatus(values2, msg_id);
				Toast.makeText(ChatCompositeActivity.this, "找不到服务器地址", 3000).show();
				break;
			case 0:
				successMd5 = (String)msg.obj;
				break;
			default:
				break;
		}
		}
	};
	
	/**
	 * The bottom bar rl_bottom is visible only while doc_item has a non-empty time.
	 */
	public void setButtonView(){
		if(doc_item != null && !StringUtils.isEmpty(doc_item.getTime())){
			rl_bottom.setVisibility(View.VISIBLE);			
		}
		else{
			rl_bottom.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Shows the remaining time when doc_item has a time, and the expired label otherwise.
	 */
	public void setSruplusView(){
		if(doc_item != null && !StringUtils.isEmpty(doc_item.getTime())){
			tx_surplus.setText("私人医生时限 ："+"还剩"+doc_item.getTime());	
		}
		else{
			tx_surplus.setText("私人医生时限 ："+"已过期");	
		}
	}
    
    /**
     * what carries the upload percent and arg1 the row id. Below 100, the row gets status 3 and
     * the file_md5 column temporarily holds the percent, for example 40. At 100 or more, it gets
     * status 0 and the real successMd5.
     */
    Handler updatePro = new Handler(){
		@Override
		public void handleMessage(Message msg) {	
			int msg_id = msg.arg1;
			if(msg.what>=100){
				ContentValues values = new ContentValues();
				values.put("status", 0);
				values.put("file_md5", successMd5);
				updateStatus(values,msg_id);
			}
			else{
				ContentValues values = new ContentValues();
				values.put("status", 3);
				values.put("file_md5",msg.what);
				updateStatus(values,msg_id);	
				Log.e("UPLOAD", "上传更新数据进度   id = " +uploadingId +" progress = "+msg.what+" % ");
			}
		}
		
		
	};

    /**
     * Applies the same values to the doctor's single recent row, matched by sender_id, and to row
     * id in the per-doctor table.
     */
    public void updateStatus(ContentValues  values ,int id){   	
		int count_a = cr.update(Uri.parse("content://cn.zallelio.qdmedical160.provider.MessageProvider/recent"),values," sender_id = ? ",new String[] { docId });
		int count_b = cr.update(Uri.parse("content://cn.zallelio.qdmedical160.provider.MessageProvider/_"+docId),values," _id = "+id ,null);
		Log.e("Update status", "update status,result = " + count_a);
		Log.e("UPLOAD", "上传文件，新消息状态    " +"count = "+count_b +" id = " +uploadingId);
	}

    /**
     * Marks the recent row and every row of this doctor's table as status 1.
     */
    public void updateStatusReaded(){
    	ContentValues values = new ContentValues();
		values.put("status", 1);
		cr.update(Uri.parse("content://cn.zallelio.qdmedical160.provider.MessageProvider/recent"),values," sender_id = ? ",new String[] { docId });	
		cr.update(Uri.parse("content://cn.zallelio.qdmedical160.provider.MessageProvider/_"+docId),values,null,null);		
    }
    
    public BroadcastReceiver ref_receiver = new BroadcastReceiver() {

	       @Override
	       public void onReceive(Context context, Intent intent) {	    	  
			   // A broadcast counts only when its f_id extra equals rev_id as text and msg_id is
			   // non-empty; rev_id 12 matches "12" but not "012".
			   if (intent.getAction().equals(AppConfig.ACTION_NEW_MESSAGE)){  
				   if(intent.hasExtra("msg_id")){
					   	String msg_id = intent.getStringExtra("msg_id");
					   	String t = intent.getStringExtra("f_id");
					   	if(t.equals(String.valueOf(rev_id)) && !StringUtils.isEmpty(msg_id)){
					   			NewMsgNum.updateNewNum(mContext,rev_id+"", Integer.parseInt(msg_id));
					   	}
				   }
		       }
	   }
   };
   
   
   /**
    * answerType 3 and fileType 2 set the type for the later insert and upload. The button text
    * switches to the end label, and sendAttachment reads that label as the recording state.
    */
   public void startVoiceHandler() {
		initRecorder();
		startRecorder();
		startVoiceTimer();
		answerType = 3;
		fileType = 2;
		isVoice = true;
		start_voice_btn.setText(getResources().getString(R.string.chat_end_speaker));
	}

	/**
	 * file_size is the byte length of the file at filePath, and the play time is voiceLength in
	 * whole seconds from TimeTask. Setting isVoice false makes the next TimeTask tick hide the
	 * panel and cancel the timer.
	 */
	public void stopVoiceHandler() {
		stopRecorder();
        isVoice = false;
        file_size = new File (filePath).length()+"";
        file_play_time = voiceLength;
		int newMessageId = insertNewMessage();
		uploadFile(updatePro, statusHandler, getSendMessageUrl(), this,
                    newMessageId,rev_id,false,
                    getSendMessageParams());
		start_voice_btn.setText(getResources().getString(R.string.chat_start_speaker));
	}
   
   View.OnClickListener sendAttachment =new View.OnClickListener(){
		public void onClick(View v) {	
			switch(v.getId()){
			case R.id.speaker:
				// The button's current label is the only recording state checked: the start label
				// begins a recording and the end label stops and sends it.
				if(start_voice_btn.getText().toString().equals(getResources().getString(R.string.chat_start_speaker))){
					startVoiceHandler();
	   			}
				else if(start_voice_btn.getText().toString().equals(getResources().getString(R.string.chat_end_speaker))){
					stopVoiceHandler();
				}
				break;		
			}
		}
	};
}
