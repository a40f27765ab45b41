/*
 * Binds a cursor of chat messages to list rows. Messages with user_type "2" get a left-side layout
 * and messages with "1" a right-side layout, each in a text, image or audio form chosen by
 * msg_type 1, 2 or 3. getView records the previous row's send minute in lastTime, then newView
 * inflates the matching layout and bindView fills a ViewHolder, shows the timestamp only when the
 * minute changes, and dispatches to LeftImage, LeftAudio, RightText, RightImage or RightAudio.
 * Media is read from ChatConfig.DOWNLOADPATH when the file is there; otherwise images come through
 * the shared image loader, and audio is fetched by the owning AskChatCompositeActivity on a
 * background thread that reports back through a Handler. Per-click timer threads use the shared
 * lastVoiceIsPlaying field to end one clip's animation when its length passes or another clip
 * starts.
 */
package cn.zallelio.communityhospital.chat;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.adapter.DoctorApplication;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.senab.photoview.sample.ImageZoomActivity;

public class AskChatCompositeAdapter extends SimpleCursorAdapter{
	private static final String	TAG	= AskChatCompositeAdapter.class.getSimpleName();
	/**
	 * Static, so every adapter instance shares the last context passed to a constructor; imgClick
	 * and getView use it to start the zoom activity and inflate rows.
	 */
	static Context context;
	/**
	 * All activity calls go through weak.get(): playback, downloads, thumbnails, voice length and
	 * bitmap compression. weak.get() returns null once the activity has been collected.
	 */
	WeakReference<AskChatCompositeActivity> weak;
	List<MessageItem> message;

	
	/**
	 * Looked up by message id in getView; when it has no entry for a row, a fresh view is inflated
	 * and bound.
	 */
	private Map<String, View> viewMap = new HashMap<String, View>();
	private Map<Integer, String> timeFormats = new HashMap<Integer, String>();
	/**
	 * Minute key (yyyyMMddHHmm) of the row above the one being bound, written by getView just
	 * before bindView compares against it; empty means no previous minute is known.
	 */
	String lastTime = "";
	String userId = "";
	
	/**
	 * The context must be an AskChatCompositeActivity, since it is cast for the weak reference
	 * below and any other Context throws ClassCastException here.
	 */
	public AskChatCompositeAdapter(Context context, int layout, Cursor c,String[] from, int[] to,String userId) {
		super(context, layout, c, from, to);
		this.context = context;
		this.userId = userId;
		weak = new WeakReference<AskChatCompositeActivity>((AskChatCompositeActivity)context);
		// Options for header avatars: a placeholder while loading and for an empty URI, the old
		// bitmap cleared first, memory and disc caching, exact scaling, and 16-bit RGB_565
		// bitmaps, which use half the memory per pixel of ARGB_8888.
		defaultOptions = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.image_download_bg)
		.showImageForEmptyUri(R.drawable.image_download_bg)
		.resetViewBeforeLoading()
		.cacheInMemory()
		.cacheOnDisc()
		.imageScaleType(ImageScaleType.EXACTLY)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
	}
/**
 * Returns a new copy of bitmap with corners rounded by the given radius in pixels, leaving the
 * input unchanged. It paints an opaque rounded rectangle first, then draws the source over it so
 * that only pixels inside that shape survive; the corners stay transparent.
 */
public static Bitmap toRoundCorner(Bitmap bitmap, int pixels) {
		
		//创建和指定图片同样大小的bitmap画布
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap
				.getHeight(), Bitmap.Config.ARGB_8888);//重要：使用Config.ARGB_8888可以让弧角处不失真
		//生成一个相同大小的canvas画布
		Canvas canvas = new Canvas(output);//生成canvas画布
        //生成画笔
		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap
				.getHeight());// 创建rect对象 
		final RectF rectF = new RectF(rect);// rectF是矩形 
		final float roundPx = pixels;//圆角的弧度
		paint.setAntiAlias(true);//抗锯齿
		// Starts from a fully transparent canvas so the cut-away corners have zero alpha and stay
		// see-through.
		canvas.drawARGB(0, 0, 0, 0);//背景 绘制透明画布
		paint.setColor(0xff424242);//颜色
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);// 画圆角矩形
		// SRC_IN keeps source pixels only where the destination already has alpha, so the
		// rectangle's colour never shows and only its shape matters; roundPx serves as both radii,
		// giving circular corners.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);//将原bitmap多余的部分去掉
		return output;
	}

	/*
	 * 说明：左边：question_voice_anim_img(语音动画图) ,question_voice_length_text(语音长度)
	 * 右边：answer_voice_anim_img(动画),answer_detail_voice(语音长度)
	 * 监听有visibility
	 */
	DisplayImageOptions defaultOptions;
	/**
	 * Fills a left-side voice bubble. position is only checked against -1, and bindView passes
	 * msg_type there, so the guard never trips from that caller. From bindView, view and holder2
	 * are the same holder; holder2 is the one captured by listeners and handlers that run later.
	 */
	void LeftAudio(int position,final MessageItem item,ViewHolder view, final ViewHolder holder2) {
		if(position != -1){
			
			// file_name is joined to the download folder, so a name containing path segments can
			// resolve elsewhere; isInDownloadDir checks that before any download is started.
			final String filePath_question = ChatConfig.DOWNLOADPATH + "/" + item.file_name;
			System.out.println("questionFileLocal = " + filePath_question);
			File file = new File(filePath_question);
			if (file.exists()) { //如果有相同文件则不下载
				view.question_ll_voice_Pro.setVisibility(View.GONE);
				view.question_ll_voice_fail.setVisibility(View.GONE);
				final int voiceLength;
				// A stored play time is rounded to whole seconds, so 3.6 becomes 4. Otherwise the
				// activity's measured length is divided by 1000 and truncated: 4500 gives 4, and
				// anything under 1000 gives 0.
				if (item.getFile_play_time() > 0) {  //本地发送的，或者发送完成的，有长度值
					voiceLength = Integer.parseInt(String.valueOf(Math.round(item.getFile_play_time())));
				}else{
					voiceLength = weak.get().getVoiceLength(filePath_question) / 1000;
				}
				// The bubble text is three spaces plus one per second, so its width grows with
				// length: a 5-second clip gets 8 spaces. The visible number comes from
				// question_voice_length_text.
				StringBuffer sb_question = new StringBuffer();
				sb_question.append("   ");
				for (int i = 0; i < voiceLength; i++) {
					sb_question.append(" ");//隐藏显示，用voice_length_text代替
				}
				view.question_voice_length_text.setText(voiceLength + "''");
				view.question_detail_voice.setText(sb_question);
				// Only clips of at least one second get a click listener in this branch, whereas
				// the post-download branch always attaches one.
				if (voiceLength > 0) {
					view.question_detail_voice.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View view) {
							System.out.println("question_detail_voice  onclick");
							holder2.question_detail_voice.setClickable(false);
							// Recording the file name before playback lets any earlier timer
							// thread see a different name and stop its own animation.
							lastVoiceIsPlaying = item.file_name;
							weak.get().startPlayVoice(filePath_question);
							holder2.question_voice_anim_img.setImageResource(R.drawable.consult_anim_bluevoice);
							holder2.animationLeft = (AnimationDrawable) holder2.question_voice_anim_img.getDrawable();
							holder2.animationLeft.start();
							
							// Created inside onClick on the UI thread, so messages sent from the
							// timer thread are handled on that thread, where views may be changed.
							final Handler mHandler = new Handler() {
								@Override
								public void handleMessage(Message msg) {
									holder2.animationLeft.stop();
									holder2.question_voice_anim_img.setImageResource(R.drawable.consult_chat_bluevoice);
									holder2.question_detail_voice.setClickable(true);
									super.handleMessage(msg);
								}
							};
							// Ticks once a second. After the i-th sleep it stops when voiceLength
							// < i+1 or another clip has taken over; for voiceLength 3 that is the
							// fourth tick, about 4 seconds after the click. An interrupt breaks
							// out without sending the message, so the icon and clickability are
							// left as they are.
							new Thread() {
								@Override
								public void run() {
									for (int i = 0;; i++) {
										try {
											sleep(1000);
											
											if (voiceLength < i+1  || !lastVoiceIsPlaying.equals(item.file_name) ) {
												mHandler.sendEmptyMessage(1);
												break;
											}
										} catch (InterruptedException e) {
											e.printStackTrace();
											break;
										}
									}
								}
							}.start();
						}
					});
				}
			} else { //未下载下来
				 // Receives the download result on the thread that created it. what 1 is treated
				 // as success: it hides both indicators and sets up length text and playback as
				 // the local-file branch does. what 0 shows the failure icon.
				 Handler downloadvoiceHandler = new Handler(){
	  	        		@Override
	      				public void handleMessage(Message msg) {
	      					if(msg.what == 1){
	      						holder2.question_ll_voice_Pro.setVisibility(View.GONE);
	      						holder2.question_ll_voice_fail.setVisibility(View.GONE);
	      						final int voiceLength;
	      						if (item.getFile_play_time() > 0) {  //本地发送的，或者发送完成的，有长度值
	      							voiceLength = Integer.parseInt(String.valueOf(Math.round(item.getFile_play_time())));
	      						}else{
	      							voiceLength = weak.get().getVoiceLength(filePath_question) / 1000;
	      						}
	      						StringBuffer sb_question = new StringBuffer();
	      						sb_question.append("   ");
	      						for (int i = 0; i < voiceLength; i++) {
	      							sb_question.append(" ");//隐藏显示，用voice_length_text代替
	      						}
	      						holder2.question_voice_length_text.setText(voiceLength + "''");
	      						holder2.question_detail_voice.setText(sb_question);
	      						System.out.println("questionFileLocal = " + "" + filePath_question + "  voiceLength = " + voiceLength);
	      						
	      						
	      						holder2.question_detail_voice.setOnClickListener(new OnClickListener() {
	      							@Override
	      							public void onClick(View view) {
	      								lastVoiceIsPlaying = item.file_name;
	      								System.out.println("question_detail_voice  onclick");
	      								holder2.question_detail_voice.setClickable(false);
	      								weak.get().startPlayVoice(filePath_question);
	      								holder2.question_voice_anim_img.setImageResource(R.drawable.consult_anim_bluevoice);
	      								holder2.animationLeft = (AnimationDrawable) holder2.question_voice_anim_img.getDrawable();
	      								holder2.animationLeft.start();
	      								
	      								final Handler mHandler = new Handler() {
	      									@Override
	      									public void handleMessage(Message msg) {
	      										holder2.animationLeft.stop();
	      										holder2.question_voice_anim_img.setImageResource(R.drawable.consult_chat_bluevoice);
	      										holder2.question_detail_voice.setClickable(true);
	      										super.handleMessage(msg);
	      									}
	      								};
	      								new Thread() {
	      									@Override
	      									public void run() {
	      										// Same timing as the local branch: j counts
	      										// completed ticks, so a 3-second clip stops on the
	      										// fourth tick.
	      										int j = 0;
	      										while(true){
	      											try {
		      											sleep(1000);
		      											if (voiceLength < j+1 || !lastVoiceIsPlaying.equals(item.file_name) ) {
		      												mHandler.sendEmptyMessage(1);
		      												break;
		      											}
		      											j++;
		      										} catch (InterruptedException e) {
		      											e.printStackTrace();
		      											break;
		      										}
	      										}
	      									}
	      								}.start();		
	      							}
	      						});
	      		         }else if(msg.what == 0){
	      		        	 holder2.question_ll_voice_Pro.setVisibility(View.GONE);
	    							holder2.question_ll_voice_fail.setVisibility(View.VISIBLE);
	      		         }
	      					super.handleMessage(msg);
	      					}

					         };
				// Runs the path check off the UI thread. It either hands the URL, handler, target
				// path and msg_id to the activity's download method or reports 0 straight to the
				// handler.
				new Thread() {
					public void run() {
						if (isInDownloadDir(filePath_question)) {
							weak.get().downloadQuestionFileThread2(item.file_path, downloadvoiceHandler, filePath_question,item.msg_id);
						} else {
							downloadvoiceHandler.sendEmptyMessage(0);
						}
					}
				}.start();
			}
		}
	}

	/**
	 * True only when path's canonical form lies under the canonical download folder.
	 * Canonicalising resolves '..' segments, so a file_name like ../x.amr yields false. The
	 * trailing separator stops a sibling folder whose name merely begins with the same characters
	 * from matching. Any IOException also yields false.
	 */
	private static boolean isInDownloadDir(String path) {
		try {
			String base = new File(ChatConfig.DOWNLOADPATH + "/").getCanonicalPath();
			if (!base.endsWith(File.separator)) {
				base = base + File.separator;
			}
			return new File(path).getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * A local file gives a 120x120 thumbnail and a zoom click on the local path. Otherwise a
	 * non-empty file_path is loaded by the shared image loader, with a zoom click on that URL.
	 * With neither, the default head icon is shown and no click listener is attached.
	 */
	void LeftImage(int position,final MessageItem item,ViewHolder view, final ViewHolder holder2) {
		if(position != -1){
			final String strFilePaht = ChatConfig.DOWNLOADPATH + "/" + item.file_name;
			File file = new File(strFilePaht);
			if (file.exists()) { // 如果有相同文件则不下载
				view.question_image.setImageBitmap(weak.get().getImageThumbnail(strFilePaht, 120, 120));
				view.question_image.setOnClickListener(new imgClick(item.file_name, strFilePaht,"1"));
			} else { // 未下载下来
				 if( item.file_path !=null && !item.file_path.equals("")){
					 DoctorApplication.imageLoader.displayImage(item.file_path, view.question_image);
					 view.question_image.setOnClickListener(new imgClick(item.file_name, item.file_path,"2"));
				 }else{
					 view.question_image.setImageResource(R.drawable.icon_default_head);
				 }
			}
		}
	}
 /**
  * Decodes filePath at a quarter of each dimension (inSampleSize 4) in RGB_565, so a 1600x1200
  * photo decodes to about 400x300. When either side then exceeds 180 it goes through the
  * activity's comp with 180x180, and corners are rounded by 20 pixels. Returns null when the file
  * is missing or decoding fails; exceptions are printed, not thrown.
  */
 public Bitmap ReadBitmapById(String filePath){
	 Bitmap bitmap= null;
	 	BitmapFactory.Options opt = new BitmapFactory.Options();   
        opt.inPreferredConfig = Bitmap.Config.RGB_565;   
        opt.inPurgeable = true;   
        opt.inInputShareable = true;   
        opt.inSampleSize = 4;   
        try {
			if(new File(filePath).exists()){
				bitmap =  BitmapFactory.decodeStream(new FileInputStream(filePath),null,opt);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
		if(bitmap!=null){
			if(bitmap.getWidth()>180||bitmap.getHeight()>180){
				bitmap = weak.get().comp(bitmap,180,180);
			}
			bitmap = toRoundCorner(bitmap,20);
		}
      return bitmap;
 }
 	/*
 	 * 说明：左边：question_ll_voice_fail(语音失败) ,question_ll_voice_Pro(语音转菊花)
 	 * ，answer_ll_voice(总控件) 右边：answer_ll_voice_Pro(菊花) ,answer_ll_voice_fail(失败)
 	 */
	void RightAudio(int position,final MessageItem item, ViewHolder view, final ViewHolder holder2) {
		// Right-side voice bubble for user_type 1, with no position guard. When the file is local
		// it shows the bubble, sizes it and sets status-driven indicators; otherwise it downloads
		// the same way LeftAudio does.
		final String filePath_question = ChatConfig.DOWNLOADPATH + "/" + item.file_name;
		File file = new File(filePath_question);
		if (file.exists()) { // 文件已经存在,显示长度
			view.answer_ll_voice.setVisibility(View.VISIBLE);
			final int voiceLength;
			if (item.getFile_play_time() > 0) {  //本地发送的，或者发送完成的，有长度值
				voiceLength = Integer.parseInt(String.valueOf(Math.round(item.getFile_play_time())));
			}else{
				voiceLength = weak.get().getVoiceLength(filePath_question) / 1000;
			}
		
			StringBuffer sb = new StringBuffer();
			sb.append("   ");
			for (int i = 0; i < voiceLength; i++) {
				sb.append(" ");
			}
			view.voice_length_text.setText(voiceLength + "''");
			view.answer_detail_voice.setText(sb);
			view.answer_detail_voice.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					System.out.println("answer_detail_voice  onclick");
					lastVoiceIsPlaying = item.file_name;
					holder2.answer_detail_voice.setClickable(false);
					weak.get().startPlayVoice(filePath_question);
					holder2.answer_voice_anim_img.setImageResource(R.drawable.consult_anim_whitevoice);
					holder2.animationRight = (AnimationDrawable) holder2.answer_voice_anim_img.getDrawable();
					holder2.animationRight.start();
					
					final Handler mHandler = new Handler() {
						@Override
						public void handleMessage(Message msg) {
							holder2.animationRight.stop();
							holder2.answer_voice_anim_img.setImageResource(R.drawable.consult_chat_whitevoice);
							holder2.answer_detail_voice.setClickable(true);
							super.handleMessage(msg);
						}
					};
					// longs is incremented before the test, so the loop stops once longs exceeds
					// voiceLength: a 3-second clip ends on the fourth tick, matching the left
					// side.
					new Thread() {
						@Override
						public void run() {
							int longs = 0;
							while(true){
								try {
									sleep(1000);
									longs ++;
									if (voiceLength < longs  || !lastVoiceIsPlaying.equals(item.file_name) ) {
										mHandler.sendEmptyMessage(1);
										break;
									}
								} catch (InterruptedException e) {
									e.printStackTrace();
									break;
								}
							}
							
						}
					}.start();
				}
			});

			// status "3" shows the spinner and "4" the failure icon; any other value hides both.
			// status must be non-null here, since equals is called on it.
			if (item.status.equals("3")) {
				view.answer_ll_voice_Pro.setVisibility(View.VISIBLE);
				view.answer_ll_voice_fail.setVisibility(View.GONE);
			} else if (item.status.equals("4")) {
				view.answer_ll_voice_Pro.setVisibility(View.GONE);
				view.answer_ll_voice_fail.setVisibility(View.VISIBLE);
			} else {
				view.answer_ll_voice_Pro.setVisibility(View.GONE);
				view.answer_ll_voice_fail.setVisibility(View.GONE);
			}
		} else {
			 // Handles the download result on the thread that created it. what 1 hides both
			 // indicators and sets length text and playback as the local branch does; what 0 shows
			 // the failure icon.
			 Handler downloadvoiceHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					if (msg.what == 1) {
						
						final int voiceLength;
						if (item.getFile_play_time() > 0) {  //本地发送的，或者发送完成的，有长度值
							voiceLength = Integer.parseInt(String.valueOf(Math.round(item.getFile_play_time())));
						}else{
							voiceLength = weak.get().getVoiceLength(filePath_question) / 1000;
						}
						
						StringBuffer sb_question = new StringBuffer();
						sb_question.append("   ");
						for (int i = 0; i < voiceLength; i++) {
							sb_question.append(" ");// 隐藏显示，用voice_length_text代替
						}
						holder2.voice_length_text.setText(voiceLength + "''");
						holder2.answer_detail_voice.setText(sb_question);
						
						holder2.answer_ll_voice_Pro.setVisibility(View.GONE);
						holder2.answer_ll_voice_fail.setVisibility(View.GONE);
						
						 holder2.answer_detail_voice.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View view) {
									lastVoiceIsPlaying = item.file_name;
									holder2.answer_detail_voice.setClickable(false);
									weak.get().startPlayVoice(filePath_question);
									holder2.answer_voice_anim_img.setImageResource(R.drawable.consult_anim_whitevoice);
									holder2.animationRight = (AnimationDrawable) holder2.answer_voice_anim_img.getDrawable();
									holder2.animationRight.start();
									
									final Handler mHandler = new Handler() {
										@Override
										public void handleMessage(Message msg) {
											holder2.animationRight.stop();
											holder2.answer_voice_anim_img.setImageResource(R.drawable.consult_chat_whitevoice);
											holder2.answer_detail_voice.setClickable(true);
											super.handleMessage(msg);
										}
									};
									new Thread() {
										@Override
										public void run() {
											int longs = 0;
											while(true){
												try {
													sleep(1000);
													longs ++;
													if (voiceLength < longs  || !lastVoiceIsPlaying.equals(item.file_name) ) {
														mHandler.sendEmptyMessage(1);
														break;
													}
												} catch (InterruptedException e) {
													e.printStackTrace();
													break;
												}
											}
											
										}
									}.start();
								}
							});
						
					} else if (msg.what == 0) {
						holder2.answer_ll_voice_Pro.setVisibility(View.GONE);
						holder2.answer_ll_voice_fail.setVisibility(View.VISIBLE);
					}
					super.handleMessage(msg);
				}

			};
			// Path check and download run off the UI thread; a path outside the download folder is
			// reported as 0 without contacting the activity.
			new Thread() {
				public void run() {
					if (isInDownloadDir(filePath_question)) {
						weak.get().downloadQuestionFileThread2(item.file_path, downloadvoiceHandler, filePath_question,item.msg_id);
					} else {
						downloadvoiceHandler.sendEmptyMessage(0);
					}
				}
			}.start();
		}
	}

	void RightImage(int position,final MessageItem item, ViewHolder view, ViewHolder holder2) {

		String filePath_question = ChatConfig.DOWNLOADPATH + "/" + item.file_name;
		File file = new File(filePath_question);
		if (!file.exists() && item.file_path.indexOf("ttp") > 0 ) { // 文件不存在
			view.answerfile_image_uploadPro.setVisibility(View.GONE);
			DoctorApplication.imageLoader.displayImage(item.file_path, view.answer_detail_image);
			view.answer_detail_image.setOnClickListener(new imgClick(item.file_name, item.file_path,"2"));
		} else {
			if(!file.exists()){
				filePath_question = item.file_path;
			}
			view.answer_detail_image.setImageBitmap(weak.get().getImageThumbnail(filePath_question, 120, 120));
			view.answer_detail_image.setOnClickListener(new imgClick(item.file_name, filePath_question,"1"));
			// Status "0" hides both indicators, "3" shows the spinner and "4" shows the failure
			// icon; other values leave them as the layout had them.
			if (item.status.equals("0")) {
				view.answerfile_image_uploadPro.setVisibility(View.GONE);
				view.answer_ll_image_fail.setVisibility(View.GONE);
			}

			if (item.status.equals("3")) {
				view.answerfile_image_uploadPro.setVisibility(View.VISIBLE);
				view.answer_ll_image_fail.setVisibility(View.GONE);
			} else if (item.status.equals("4")) {
				view.answerfile_image_uploadPro.setVisibility(View.GONE);
				view.answer_ll_image_fail.setVisibility(View.VISIBLE);
			}

		}
	}
	/**
	 * A null msg_content leaves the row's text and indicators untouched. Otherwise status "3"
	 * shows the spinner, "4" the failure icon, and anything else hides both.
	 */
	void RightText(final MessageItem item, ViewHolder view){ 
		if(item.msg_content != null){
			view.answer_detail.setText(item.msg_content);
			if (item.status.equals("3")) {
				view.answer_ll_text_Pro.setVisibility(View.VISIBLE);
				view.answer_ll_text_fail.setVisibility(View.GONE);
				
			} else if (item.status.equals("4")) {
				view.answer_ll_text_Pro.setVisibility(View.GONE);
				view.answer_ll_text_fail.setVisibility(View.VISIBLE);
			}else{
				view.answer_ll_text_Pro.setVisibility(View.GONE);
				view.answer_ll_text_fail.setVisibility(View.GONE);
			}
		}	
	}
	/*
	 * msg_type 1:text内容，保存
	 * 2:picture名，保存
	 * 3：只是audio的名字，保存为file_name
	 */
	@Override
	public void bindView(View view, Context arg1, Cursor cursor) {
		// Fills a row that newView built for the same cursor position. The holder lookups follow
		// the same user_type and msg_type branches newView used to pick a layout, so each id
		// searched for exists in that layout; fields for other branches stay null.
		MessageItem item = new MessageItem(cursor);
		System.out.println("MessageItem :"+item.sender_id);
		final String user_type = item.user_type;  //user_type,1表示医生，2表示普通用户
		// A null or empty msg_type becomes 0, which no case below handles, like newView's
		// fallback to the text layout for an empty type.
		final int msg_type = (item.msg_type != null && !item.msg_type.equals("")) ? Integer.parseInt(item.msg_type) : 0;
		ViewHolder holder = null;
		// A tagged view reuses its holder; an untagged one has its views looked up once and is
		// then tagged.
		if (view != null && view.getTag() != null) { // 有缓存的
			holder  = (ViewHolder) view.getTag();
		} else {
			holder = new ViewHolder();
			holder.sendTime = (TextView) view.findViewById(R.id.send_time);
			holder.headerImage = (ImageView) view.findViewById(R.id.iv_userhead);
			holder.userName = (TextView)view.findViewById(R.id.tv_username);
			
			if(item.getUser_type().equals("2")){ //普通用户
				//left
				switch (msg_type) {
				case 1:
					holder.left_content = (LinearLayout)view.findViewById(R.id.question_ll_text);
					holder.question_detail = (TextView) view.findViewById(R.id.question_detail);
					break;
				case 2:
					holder.question_image = (ImageView) view.findViewById(R.id.question_image); // 显示网络图片		
					break;
				case 3:
					holder.question_ll_voice = (LinearLayout) view.findViewById(R.id.question_ll_voice);
					holder.question_detail_voice = (TextView) view.findViewById(R.id.question_detail_voice); // 显示语音
					holder.question_voice_anim_img = (ImageView) view
							.findViewById(R.id.question_voice_anim_img);// 动画
					holder.question_voice_length_text = (TextView) view
							.findViewById(R.id.question_voice_length_text); // 语音长度
					holder.question_ll_voice_Pro = (ProgressBar) view.findViewById(R.id.question_ll_voice_Pro);
					holder.question_ll_voice_fail = (ImageView) view.findViewById(R.id.question_ll_voice_fail);
					break;
				}		
			}else if(item.getUser_type().equals("1")){ //医生
				
				//right
				switch (msg_type) {
				case 1:
					holder.answer_ll_text = (LinearLayout) view.findViewById(R.id.answer_ll_text); // 显示文本内容
					holder.answer_detail = (TextView) view.findViewById(R.id.answer_detail);
					holder.answer_ll_text_Pro = (ProgressBar) view.findViewById(R.id.answer_ll_text_Pro);
					holder.answer_ll_text_fail = (ImageView) view.findViewById(R.id.answer_ll_text_fail);
					break;
				case 2:
					holder.answer_detail_image = (ImageView) view.findViewById(R.id.answer_detail_image); // 显示发出的图片
					holder.answerfile_image_uploadPro = (ProgressBar) view.findViewById(R.id.answerfile_image_uploadPro);
					holder.answer_ll_image_fail = (ImageView) view.findViewById(R.id.answer_ll_image_fail);

					break;
				case 3:
					holder.answer_ll_voice = (LinearLayout) view.findViewById(R.id.answer_ll_voice);
					holder.voice_length_text = (TextView) view.findViewById(R.id.voice_length_text);
					holder.answer_detail_voice = (TextView) view.findViewById(R.id.answer_detail_voice);
					holder.answer_ll_voice_Pro = (ProgressBar) view.findViewById(R.id.answer_ll_voice_Pro);
					holder.answer_ll_voice_fail = (ImageView) view.findViewById(R.id.answer_ll_voice_fail);
					holder.answer_voice_anim_img = (ImageView) view
							.findViewById(R.id.answer_voice_anim_img);
					break;
				}
			}
			view.setTag(holder);
		}
		// The timestamp shows when no previous minute is known or when this row's minute differs
		// from the row above, so consecutive messages in one minute share a single header. The
		// text shown is the raw send_time, not the minute key.
		if(lastTime.equals("") || !lastTime.equals(getTimeFormatString(new MessageItem(cursor).send_time))){
			holder.sendTime.setVisibility(View.VISIBLE);
			holder.sendTime.setText(item.send_time);
		}else{
			holder.sendTime.setVisibility(View.GONE);
		}
		String url_userHead = item.user_face;
		holder.userName.setText(item.getUser_email());
		// A non-empty user_face is loaded with defaultOptions. Otherwise the built-in avatar is
		// chosen by user_type: the doctor icon for "1" and the other icon for any other value.
		if(url_userHead!=null && !url_userHead.equals("")){
			DoctorApplication.imageLoader.displayImage(url_userHead, holder.headerImage,defaultOptions);
		}else{
			if (item.getUser_type().equals("1")) {
				holder.headerImage.setImageResource(R.drawable.icon_default_head);//系统自带，医生头像
			} else {
				holder.headerImage.setImageResource(R.drawable.boy);//系统自带，非医生头像
			}
		}
		if(item.getUser_type().equals("2")){ //普通用户
			switch (msg_type) {
			case 1:
				holder.question_detail.setText(item.msg_content);
				break;
			case 2:
				// msg_type (2 or 3) is passed as position, which never equals the -1 checked in
				// LeftImage and LeftAudio.
				LeftImage(msg_type,item, holder, holder);
				break;
			case 3:
				LeftAudio(msg_type, item,holder, holder);
				break;
			}
		}else if(item.getUser_type().equals("1")){ //医生
			
			switch (msg_type) {
			case 1:
				RightText(item,holder);
				break;
			case 2:
				RightImage(msg_type,item, holder, holder);
				break;
			case 3:
				RightAudio(msg_type,item, holder, holder);
				break;
			}
		}
	}

	/**
	 * Reduces a "yyyy-MM-dd HH:mm" time to a minute key "yyyyMMddHHmm", so times in the same
	 * minute give equal strings; parse ignores trailing text such as seconds. Empty input,
	 * unparsable text and null all return an empty string; for null, the NullPointerException from
	 * equals is caught.
	 */
	public String getTimeFormatString(String d){
		try {
			if(!d.equals("")){
				SimpleDateFormat parser   = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				SimpleDateFormat data1 = 	new SimpleDateFormat("yyyyMMddHHmm");
				 d  = data1.format(parser.parse(d));
				 return d;
			}	
		} catch (Exception e) {
		}
		return "";
	}
	


	/**
	 * Moves the cursor to the previous row to record its minute key in lastTime, then back to
	 * position before binding. For position 0 lastTime is not reset and keeps whatever the
	 * previous call left. convertView is not reused: the view comes from viewMap by msg_id, or is
	 * inflated and bound afresh.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Get the cursor
		Cursor cursor = getCursor();
	if(position!=0&&cursor.moveToPosition(position-1))
		 lastTime = getTimeFormatString(new MessageItem(cursor).send_time);
		cursor.moveToPosition(position);
		
		View v = viewMap.get(new MessageItem(cursor).msg_id);
		if (v == null) {
			v = newView(context, cursor, parent);
			bindView(v, context, cursor);
		}
		return v;
	}
	/**
	 * True only when both non-empty strings parse as "yyyy-MM-dd HH:mm" to the same minute key; an
	 * empty argument or a parse failure, which is printed, gives false.
	 */
	public boolean isSameMin(String last, String next){
		try {
	if(!last.equals("") && !next.equals("")){
		
			SimpleDateFormat parser   = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			SimpleDateFormat data1 = 	new SimpleDateFormat("yyyyMMddHHmm");
			String lastStr  = data1.format(parser.parse(last));
			String nextStr  = data1.format(parser.parse(next));
			System.out.println("lastStr = "+lastStr+"  nextStr = "+nextStr);
			return lastStr.equals(nextStr);
		}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Picks one of six row layouts from user_type ("2" left, "1" right) and msg_type (1 text, 2
	 * image, 3 audio). A null or empty msg_type, or a user_type that is neither, falls back to
	 * question_text_layout. A numeric msg_type outside 1–3 with a known user_type leaves v null.
	 * Layouts are inflated without a parent.
	 */
	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		MessageItem tempmsg = new MessageItem(cursor);
		String msg_type= tempmsg.msg_type;
		View v = null;
		if (msg_type != null && !msg_type.equals("")) {
			int type = Integer.parseInt(tempmsg.msg_type);
			if(tempmsg.getUser_type().equals("2")){
				switch (type) {
				case 1:
					v = LayoutInflater.from(context).inflate(R.layout.question_text_layout, null);
					break;
				case 2:
					v = LayoutInflater.from(context).inflate(R.layout.question_image_layout, null);
					break;
				case 3:
					v = LayoutInflater.from(context).inflate(R.layout.question_audio_layout, null);
					break;
				}
			}else if(tempmsg.getUser_type().equals("1")){
				switch (type) {
				case 1:
					v = LayoutInflater.from(context).inflate(R.layout.answer_text_layout, null);
					break;
				case 2:
					v = LayoutInflater.from(context).inflate(R.layout.answer_image_layout, null);
					break;
				case 3:
					v = LayoutInflater.from(context).inflate(R.layout.answer_audio_layout, null);
					break;
				}
			}else{
				v = LayoutInflater.from(context).inflate(R.layout.question_text_layout, null);
			}
		}else{
			v = LayoutInflater.from(context).inflate(R.layout.question_text_layout, null);
		}
		return v;
	}
	
	
	/**
	 * Caches a row's views after bindView's first lookup, filling only the fields for that row's
	 * side and msg_type. animationLeft and animationRight hold the voice animation started by a
	 * click so its Handler can stop it.
	 */
	static class ViewHolder {
		AnimationDrawable animationLeft;
		AnimationDrawable animationRight;
		TextView sendTime;
		LinearLayout question_ll_voice,left_content;
		TextView question_detail; // 显示文本内容
		ImageView question_image; // 显示网络图片
		TextView question_detail_voice; // 显示语音
		ProgressBar question_ll_voice_Pro;
		TextView question_voice_length_text; // 语音长度
		ImageView question_voice_anim_img, question_ll_voice_fail;// 聊天动画和重试

		ImageView headerImage;
		TextView userName;

		LinearLayout answer_ll_voice;
		LinearLayout answer_ll_text;

		TextView answer_detail; // 显示发出的文本
		ImageView answer_detail_image;// 发出去的图片
		ProgressBar answerfile_image_uploadPro;
		TextView voice_length_text;// 语音时长
		ImageView answer_ll_image_fail;// 图片上传失败重试

		ProgressBar answer_ll_text_Pro;// 文字上传等待
		ImageView answer_ll_text_fail;// 文字上传失败重试

		ProgressBar answer_ll_voice_Pro;// 语音上传等待
		TextView answer_detail_voice; // 显示发出去的语音
		ImageView answer_voice_anim_img, answer_ll_voice_fail;// 动画 上传失败
	}

	/**
	 * Opens ImageZoomActivity with imgUrl as the "imgUrl" extra; imgUrl may be a local path or a
	 * remote URL. A null or empty imgUrl makes the click do nothing.
	 */
	class imgClick implements android.view.View.OnClickListener {
		
		String imgUrl = "";
		String type;
		String fileName = "";
		public imgClick(String file_name, String imgUrl, String type) {
			this.imgUrl = imgUrl;
			this.type = type;
			this.fileName = file_name;
		}

		@Override
		public void onClick(View v) {
			if (imgUrl != null && !imgUrl.equals("")) {
				Intent intent = new Intent(context, ImageZoomActivity.class);
				intent.putExtra("imgUrl", imgUrl);
				context.startActivity(intent);
			}
		}
	}
	
	
	
	
	/**
	 * Name of the clip most recently clicked, written on the UI thread and read by every timer
	 * thread; a mismatch with a thread's own file name ends that thread's animation early.
	 */
	String lastVoiceIsPlaying = "";

}
