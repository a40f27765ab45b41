/*
 * Binds a cursor of chat messages to list rows. Each row gets one of six layouts, chosen by sender
 * side (user type "2" on the left, "1" on the right) and by message kind (1 text, 2 image, 3
 * voice). getView first stores the previous row's minute key in lastTime, then newView inflates
 * the row and bindView fills it through LeftImage, LeftAudio, RightText, RightImage or RightAudio.
 * Playback, duration, thumbnail and download calls go through the owning ChatCompositeActivity,
 * which is held weakly. The field lastVoiceIsPlaying is shared by all rows, so only the most
 * recently clicked clip keeps its animation running.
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
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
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

public class ChatCompositeAdapter extends SimpleCursorAdapter {

	private static final String TAG = ChatCompositeAdapter.class.getSimpleName();

	/**
	 * Static so that ImageClickListener can start the zoom activity from it; each new adapter
	 * overwrites it with its own context.
	 */
	static Context context;

	List<MessageItem> message;
	DisplayImageOptions defaultOptions;

	private Map<String, View> viewMap = new HashMap<String, View>();
	private Map<Integer, String> timeFormats = new HashMap<Integer, String>();
	/**
	 * Minute key (yyyyMMddHHmm) of the row above the one being bound. getView writes it before
	 * bindView reads it, and an empty value means there is nothing to compare against.
	 */
	String lastTime = "";
	String userId = "";
	/**
	 * file_name of the clip most recently clicked in any row. Each playback polling thread stops
	 * as soon as this no longer matches its own clip, so starting another clip resets the previous
	 * row's animation within about a second.
	 */
	String lastVoiceIsPlaying = "";
	/**
	 * Every playback, duration, thumbnail, scaling and download call goes through this activity
	 * reference.
	 */
	WeakReference<ChatCompositeActivity> weak;
	
	/**
	 * The context must be a ChatCompositeActivity, because the cast below throws
	 * ClassCastException otherwise. defaultOptions is used only for avatars: a stub head image
	 * while loading or for an empty URI, memory and disk caching, and RGB_565 decoding to halve
	 * bitmap memory.
	 */
	public ChatCompositeAdapter(Context context, int layout, Cursor cursor,
			String[] from, int[] to, String userId) {
		super(context, layout, cursor, from, to);
		ChatCompositeAdapter.context = context;
		this.userId = userId;
		weak = new WeakReference<ChatCompositeActivity>((ChatCompositeActivity)context);
		defaultOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.ic_head_so_default)
				.showImageForEmptyUri(R.drawable.ic_head_so_default).resetViewBeforeLoading().cacheInMemory().cacheOnDisc()
				.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565)
				.build();


	}

	/**
	 * Maps a message file name to a path under ChatConfig.DOWNLOADPATH. The name is kept as given
	 * only when its canonical form stays inside the download directory. Otherwise, or if
	 * canonicalisation throws, only its last component is used, so "../other/v.amr" becomes
	 * DOWNLOADPATH/v.amr. A null name returns the plain concatenation, ending in "/null".
	 */
	private static String localFilePath(String fileName) {
		String path = ChatConfig.DOWNLOADPATH + "/" + fileName;
		if (fileName == null) {
			return path;
		}
		try {
			String base = new File(ChatConfig.DOWNLOADPATH).getCanonicalPath();
			String target = new File(path).getCanonicalPath();
			// Appending the separator stops a sibling directory whose name merely starts with the
			// download directory's name from passing as a child.
			if (target.startsWith(base + File.separator)) {
				return path;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return ChatConfig.DOWNLOADPATH + "/" + new File(fileName).getName();
	}

	/**
	 * Returns a new ARGB_8888 copy of the bitmap whose corners outside the given radius are
	 * transparent; the source bitmap is only read.
	 */
	public static Bitmap toRoundCorner(Bitmap bitmap, int radius) {
		Bitmap bm = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bm);
		Paint p = new Paint();

		final Rect r = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		final RectF rf = new RectF(r);

		float roundPx = radius;

		p.setAntiAlias(true);

		// Starts from a fully transparent canvas so that everything outside the rounded rectangle
		// stays see-through.
		c.drawARGB(0, 0, 0, 0);

		p.setColor(0xFF424242);

		// Only the alpha of this opaque mask matters. With SRC_IN, the next draw keeps source
		// pixels only where the mask is opaque.
		c.drawRoundRect(rf, roundPx, roundPx, p);

		p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

		c.drawBitmap(bitmap, r, r, p);
		return bm;
	}


	/**
	 * Fills a left-side voice row; msgType -1 (missing type) leaves the row untouched. At the only
	 * call site holder and voiceHolder are the same object, and the click and download callbacks
	 * use voiceHolder.
	 */
	void LeftAudio(final int msgType, final MessageItem item, final ViewHolder holder,
			final ViewHolder voiceHolder) {
		if (msgType != -1) {
			String questionFileLocal = localFilePath(item.file_name);
			System.out.println("questionFileLocal = " + questionFileLocal);
			final String path = questionFileLocal;
			if (new File(path).exists()) {
//        			找到语音文件
				holder.question_ll_voice_Pro.setVisibility(View.GONE);
				holder.question_ll_voice_fail.setVisibility(View.GONE);

				final int voiceLength;
				// A positive stored duration is rounded to whole seconds, so 4.6 gives 5.
				// Otherwise the activity measures the file and the result is divided by 1000 with
				// truncation, so 4500 gives 4.
				if (item.getFile_play_time() > 0) {
					voiceLength = Integer.parseInt(String.valueOf(Math.round(item.getFile_play_time())));
				} else {
					voiceLength = weak.get().getVoiceLength(path) / 1000;
				}
				// The bubble widens with duration: three spaces plus one per second, so a 5-second
				// clip gets 8 spaces.
				StringBuffer sb = new StringBuffer();
				sb.append("   ");
				for (int j = 0; j < voiceLength; j++) {
					sb.append(" ");
				}

				holder.question_voice_length_text.setText(voiceLength + "''");
				holder.question_detail_voice.setText(sb);
				if (voiceLength > 0) {
					holder.question_detail_voice.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							System.out.println("question_detail_voice  onclick");
							// Clicks stay disabled until the reset handler re-enables them, so one
							// row cannot start a second polling thread mid-playback.
							voiceHolder.question_detail_voice.setClickable(false);
							lastVoiceIsPlaying = item.file_name;
							weak.get().startPlayVoice(path);
							voiceHolder.question_voice_anim_img.setImageResource(R.drawable.voice_to_icon_left);
							voiceHolder.animationLeft = (AnimationDrawable) voiceHolder.question_voice_anim_img.getDrawable();
							voiceHolder.animationLeft.start();
							// Created inside onClick and therefore on the UI thread's looper. The
							// polling thread posts to it so that the view changes run on the UI
							// thread.
							final Handler refQuestionVoice = new Handler() {
								@Override
								public void handleMessage(Message msg) {
									voiceHolder.animationLeft.stop();
									voiceHolder.question_voice_anim_img.setImageResource(R.drawable.iconfont_icon_s_volume);
									voiceHolder.question_detail_voice.setClickable(true);
									super.handleMessage(msg);
								}
							};
							new Thread() {
								@Override
								public void run() {
									// The loop sleeps before each check and ends once the count
									// passes voiceLength. For a 3-second clip that is 4 sleeps, or
									// fewer if another clip has become lastVoiceIsPlaying.
									int timeWaitSecond = 0;
									try {
										// 每秒检查一次，播放结束或切换到其他语音时复位动画
										do {
											timeWaitSecond++;
											sleep(1000);
										} while (voiceLength >= timeWaitSecond && lastVoiceIsPlaying.equals(item.file_name));
										refQuestionVoice.sendEmptyMessage(1);
									} catch (InterruptedException e) {
										e.printStackTrace();
									}
								}
							}.start();
						}
					});
				}

			} else {
				// Created on the binding thread, so the download thread's result is handled there.
				// what 1 fills and arms the bubble as in the branch above; what 0 hides the
				// progress bar and shows the fail icon.
				final Handler downloadStatus = new Handler() {
					@Override
					public void handleMessage(Message msg) {
						if (msg.what == 1) {
							voiceHolder.question_ll_voice_Pro.setVisibility(View.GONE);
							voiceHolder.question_ll_voice_fail.setVisibility(View.GONE);

							final int voiceLength;
							if (item.getFile_play_time() > 0) {
								voiceLength = Integer.parseInt(String.valueOf(Math.round(item.getFile_play_time())));
							} else {
								voiceLength = weak.get().getVoiceLength(path) / 1000;
							}
							StringBuffer sb = new StringBuffer();
							sb.append("   ");
							for (int j = 0; j < voiceLength; j++) {
								sb.append(" ");
							}

							voiceHolder.question_voice_length_text.setText(voiceLength + "''");

							voiceHolder.question_detail_voice.setText(sb);

							System.out.println("questionFileLocal = " + path + "  voiceLength = " + voiceLength);

							voiceHolder.question_detail_voice.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									lastVoiceIsPlaying = item.file_name;
									System.out.println("question_detail_voice  onclick");
									voiceHolder.question_detail_voice.setClickable(false);
									weak.get().startPlayVoice(path);
									voiceHolder.question_voice_anim_img.setImageResource(R.drawable.voice_to_icon_left);
									voiceHolder.animationLeft = (AnimationDrawable) voiceHolder.question_voice_anim_img.getDrawable();
									voiceHolder.animationLeft.start();
									final Handler refAnswerVoice = new Handler() {
										@Override
										public void handleMessage(Message msg) {
											voiceHolder.animationLeft.stop();
											voiceHolder.question_voice_anim_img.setImageResource(R.drawable.iconfont_icon_s_volume);
											voiceHolder.question_detail_voice.setClickable(true);
											super.handleMessage(msg);
										}
									};
									new Thread() {
										@Override
										public void run() {
											int timeWaitSecond = 0;
											try {
												do {
													timeWaitSecond++;
													sleep(1000);
												} while (voiceLength >= timeWaitSecond && lastVoiceIsPlaying.equals(item.file_name));
												refAnswerVoice.sendEmptyMessage(1);
											} catch (InterruptedException e) {
												e.printStackTrace();
											}
										}
									}.start();
								}
							});

						} else if (msg.what == 0) {
							voiceHolder.question_ll_voice_Pro.setVisibility(View.GONE);
							voiceHolder.question_ll_voice_fail.setVisibility(View.VISIBLE);
						}
						super.handleMessage(msg);
					}

				};

				// The activity downloads item.file_path to path on this worker thread, with msg_id
				// passed along, and reports through downloadStatus.
				new Thread() {
					public void run() {

						weak.get().downloadQuestionFileThread2(item.file_path, downloadStatus, path,
										item.msg_id);

					}
				}.start();

			}
		}
	}

	/**
	 * Shows a left-side image, preferring the downloaded copy. If the local file exists, a 120x120
	 * thumbnail opens the zoom view on that path. Otherwise a non-empty remote file_path is loaded
	 * by the shared image loader and zooms on the URL. With neither, a default picture is shown.
	 */
	void LeftImage(int msgType, final MessageItem item, final ViewHolder holder,
			final ViewHolder imageHolder) {
		if (msgType != -1) {
			String imgUrl = localFilePath(item.file_name);
			if (new File(imgUrl).exists()) {
				holder.question_image.setImageBitmap(weak.get().getImageThumbnail(imgUrl, 120, 120));
				holder.question_image.setOnClickListener(new ImageClickListener(this, item.file_name, imgUrl, "1"));

			} else {
				if (item.file_path != null && !item.file_path.equals("")) {
					DoctorApplication.imageLoader.displayImage(item.file_path, holder.question_image);
					holder.question_image.setOnClickListener(new ImageClickListener(this, item.file_name, item.file_path, "2"));
				} else {
					holder.question_image.setImageResource(R.drawable.kidyndoc_problems_defaultimage);
				}

			}
		}
	}

	/**
	 * Decodes a local image for display and returns null when the file is missing or decoding
	 * fails. inSampleSize 4 reads a quarter of each dimension (one sixteenth of the pixels) and
	 * RGB_565 halves per-pixel memory. A result still over 180 pixels on either side is scaled by
	 * the activity's comp, then its corners are rounded with radius 20.
	 */
	public Bitmap ReadBitmapById(String imgUrl) {
		Bitmap returnedBitmap = null;
		Bitmap bitmap = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;
		options.inSampleSize = 4;
		try {
			File f = new File(imgUrl);
			if (f.exists()) {
				FileInputStream fileInputStream = new FileInputStream(imgUrl);
				bitmap = BitmapFactory.decodeStream(fileInputStream, null, options);
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (bitmap != null) {

			if (bitmap.getWidth() > 180 || bitmap.getHeight() > 180)
				bitmap = weak.get().comp(bitmap, 180, 180);

			bitmap = toRoundCorner(bitmap, 20);
		} else {
			bitmap = returnedBitmap;
		}
		return bitmap;
	}

	/**
	 * Fills a right-side voice row without checking msgType. If the local file exists, the bubble
	 * is shown and the click listener is always attached. Status "3" then shows the progress bar,
	 * "4" the fail icon, and any other status neither. If the file is missing, it is downloaded as
	 * in LeftAudio.
	 */
	void RightAudio(final int msgType, final MessageItem item, final ViewHolder holder,
			final ViewHolder voiceHolder) {
		String questionFileLocal = localFilePath(item.file_name);
		final String path = questionFileLocal;
		File ans_sound_file = new File(path);
		if (ans_sound_file.exists()) {
//        			读取语音文件
			holder.answer_ll_voice.setVisibility(View.VISIBLE);
			final int voiceLength;
			if (item.getFile_play_time() > 0) {
				voiceLength = Integer.parseInt(String.valueOf(Math.round(item.getFile_play_time())));
			} else {
				voiceLength = weak.get().getVoiceLength(questionFileLocal) / 1000;
			}

			StringBuffer sb = new StringBuffer();
			sb.append("   ");
			for (int j = 0; j < voiceLength; j++) {
				sb.append(" ");
			}

			holder.voice_length_text.setText(voiceLength + "''");
			holder.answer_detail_voice.setText(sb);
			holder.answer_detail_voice.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					System.out.println("answer_detail_voice  onclick");
					lastVoiceIsPlaying = item.file_name;
					voiceHolder.answer_detail_voice.setClickable(false);
					weak.get().startPlayVoice(path);
					voiceHolder.answer_voice_anim_img.setImageResource(R.drawable.voice_to_icon_right);
					voiceHolder.animationRight = (AnimationDrawable) voiceHolder.answer_voice_anim_img.getDrawable();
					voiceHolder.animationRight.start();
					final Handler refAnswerVoice = new Handler() {
						@Override
						public void handleMessage(Message msg) {
							voiceHolder.animationRight.stop();
							voiceHolder.answer_voice_anim_img.setImageResource(R.drawable.iconfont_anim_yuyin3);
							voiceHolder.answer_detail_voice.setClickable(true);
							super.handleMessage(msg);
						}
					};
					new Thread() {
						@Override
						public void run() {
							int timeWaitSecond = 0;
							try {
								do {
									timeWaitSecond++;
									sleep(1000);
								} while (voiceLength >= timeWaitSecond && lastVoiceIsPlaying.equals(item.file_name));
								refAnswerVoice.sendEmptyMessage(1);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}.start();
				}
			});
			if (item.status.equals("3")) {
				holder.answer_ll_voice_Pro.setVisibility(View.VISIBLE);
				holder.answer_ll_voice_fail.setVisibility(View.GONE);

			} else if (item.status.equals("4")) {
				holder.answer_ll_voice_Pro.setVisibility(View.GONE);
				holder.answer_ll_voice_fail.setVisibility(View.VISIBLE);
			} else {
				holder.answer_ll_voice_Pro.setVisibility(View.GONE);
				holder.answer_ll_voice_fail.setVisibility(View.GONE);
			}

		} else {
			// Same download handshake as in LeftAudio. On success both indicators are hidden, and
			// the listener is attached without checking voiceLength.
			final Handler downloadStatus = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					if (msg.what == 1) {

						final int voiceLength;
						if (item.getFile_play_time() > 0) {
							voiceLength = Integer.parseInt(String.valueOf(Math.round(item.getFile_play_time())));
						} else {
							voiceLength = weak.get().getVoiceLength(path) / 1000;
						}
						StringBuffer sb = new StringBuffer();
						sb.append("   ");
						for (int j = 0; j < voiceLength; j++) {
							sb.append(" ");
						}

						voiceHolder.voice_length_text.setText(voiceLength + "''");

						voiceHolder.answer_detail_voice.setText(sb);

						voiceHolder.answer_ll_voice_Pro.setVisibility(View.GONE);
						voiceHolder.answer_ll_voice_fail.setVisibility(View.GONE);
						voiceHolder.answer_detail_voice.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								lastVoiceIsPlaying = item.file_name;
								voiceHolder.answer_detail_voice.setClickable(false);
								weak.get().startPlayVoice(path);
								voiceHolder.answer_voice_anim_img.setImageResource(R.drawable.voice_to_icon_right);
								voiceHolder.animationRight = (AnimationDrawable) voiceHolder.answer_voice_anim_img.getDrawable();
								voiceHolder.animationRight.start();
								final Handler refAnswerVoice = new Handler() {
									@Override
									public void handleMessage(Message msg) {
										voiceHolder.animationRight.stop();
										voiceHolder.answer_voice_anim_img.setImageResource(R.drawable.iconfont_anim_yuyin3);
										voiceHolder.answer_detail_voice.setClickable(true);
										super.handleMessage(msg);
									}
								};
								new Thread() {
									@Override
									public void run() {

										int timeWaitSecond = 0;

										try {
											do {
												timeWaitSecond++;
												sleep(1000);
											} while (voiceLength >= timeWaitSecond && lastVoiceIsPlaying.equals(item.file_name));
											refAnswerVoice.sendEmptyMessage(1);
										} catch (InterruptedException e) {
											e.printStackTrace();
										}
									}
								}.start();
							}
						});
					} else if (msg.what == 0) {
						voiceHolder.answer_ll_voice_Pro.setVisibility(View.GONE);
						voiceHolder.answer_ll_voice_fail.setVisibility(View.VISIBLE);
					}
					super.handleMessage(msg);
				}
			};
			new Thread() {
				public void run() {
					weak.get().downloadQuestionFileThread2(item.file_path, downloadStatus, path,
									item.msg_id);
				}
			}.start();

		}
	}

	void RightImage(int msgType, final MessageItem item, final ViewHolder holder,
			final ViewHolder imageHolder) {
		String imgUrl = localFilePath(item.file_name);

		File imgFile = new File(imgUrl);
		if (!imgFile.exists() && item.file_path.indexOf("ttp") > 0) {// 网络图片下载
			holder.answerfile_image_uploadPro.setVisibility(View.GONE);
			DoctorApplication.imageLoader.displayImage(item.file_path, holder.answer_detail_image);
			holder.answer_detail_image.setOnClickListener(new ImageClickListener(this, item.file_name, item.file_path, "2"));

		} // 本地图片
		else {
			// With no downloaded copy and no remote URL, file_path is read as a path on the
			// device, and the zoom view receives that same path.
			if (!imgFile.exists()) {
				imgUrl = item.file_path;
			}

			Bitmap thumbnail = weak.get().getImageThumbnail(imgUrl, 120, 120);
			
			holder.answer_detail_image.setImageBitmap(thumbnail);
			holder.answer_detail_image.setOnClickListener(new ImageClickListener(this, item.file_name, imgUrl, "1"));
			if (item.status.equals("0")) {
				holder.answerfile_image_uploadPro.setVisibility(View.GONE);
				holder.answer_ll_image_fail.setVisibility(View.GONE);
			}

			if (item.status.equals("3")) {
				holder.answerfile_image_uploadPro.setVisibility(View.VISIBLE);
				holder.answer_ll_image_fail.setVisibility(View.GONE);
			} else if (item.status.equals("4")) {
				holder.answerfile_image_uploadPro.setVisibility(View.GONE);
				holder.answer_ll_image_fail.setVisibility(View.VISIBLE);
			}

		}

	}

	/**
	 * Shows a right-side text message with its send state: status "3" shows the progress bar, "4"
	 * the fail icon, anything else neither. A null msg_content leaves the row unchanged.
	 */
	void RightText(MessageItem item, final ViewHolder holder) {
		if (item.msg_content != null) {
			holder.answer_detail.setText(item.msg_content);

			// 判断文字发送状态
			if (item.status.equals("3")) {
				holder.answer_ll_text_Pro.setVisibility(View.VISIBLE);
				holder.answer_ll_text_fail.setVisibility(View.GONE);

			} else {
				if (item.status.equals("4")) {
					holder.answer_ll_text_Pro.setVisibility(View.GONE);
					holder.answer_ll_text_fail.setVisibility(View.VISIBLE);

				} else {
					holder.answer_ll_text_Pro.setVisibility(View.GONE);
					holder.answer_ll_text_fail.setVisibility(View.GONE);
				}
			}

		}
	}

	/**
	 * Fills a row from the current cursor position. A null or empty msg_type binds only the shared
	 * header views.
	 */
	@Override
	public void bindView(View view, Context cont, Cursor cursor) {

		MessageItem item = new MessageItem(cursor);

		System.out.println("MessageItem :" + item.sender_id);
		final String user_type = item.user_type;
		// A null or empty msg_type stays -1, which matches no case below; a non-numeric value
		// makes parseInt throw NumberFormatException.
		int msg_type = -1;
		if (item.msg_type != null && !item.msg_type.equals("")) {
			msg_type = Integer.parseInt(item.msg_type);
		}
		ViewHolder holder = null;
		// A view from getView is freshly inflated and has no tag, so a new holder is built. Only
		// the views of this row's layout are looked up; the other fields stay null.
		if (view != null && view.getTag() != null) {
			holder = (ViewHolder) view.getTag();
		} else {
			holder = new ViewHolder();

//    		msg_type：1-text，2-image，3-voice
			holder.sendTime = (TextView) view.findViewById(R.id.item_message_text_time);

			holder.headerImage = (ImageView) view.findViewById(R.id.doctor_header_img);
			holder.userName = (TextView) view.findViewById(R.id.doctor_name);
			if (item.getUser_type().equals("2")) {
//      		对应问题
//    		位置 左边上边 
				switch (msg_type) {
				case 1:
//         			text
        			holder.left_content = (LinearLayout) view.findViewById(R.id.left_content);
					holder.question_detail = (TextView) view.findViewById(R.id.question_detail);
					break;
				case 2:
//         			image	
					holder.question_image = (ImageView) view.findViewById(R.id.question_image);
					break;
				case 3:
//         			voice		
					holder.question_ll_voice = (LinearLayout) view.findViewById(R.id.question_ll_voice);
					holder.question_detail_voice = (TextView) view.findViewById(R.id.question_detail_voice);
					holder.question_voice_anim_img = (ImageView) view.findViewById(R.id.question_voice_anim_img);
					
					holder.question_voice_length_text = (TextView) view.findViewById(R.id.question_voice_length_text);
					holder.question_ll_voice_Pro = (ProgressBar) view.findViewById(R.id.question_ll_voice_Pro);
					holder.question_ll_voice_fail = (ImageView) view.findViewById(R.id.question_ll_voice_fail);
					break;
				default:
					break;
				}

			} else if (item.getUser_type().equals("1")) {
//          		对应回复
//        		位置 右边下边
				switch (msg_type) {
				case 1:
//         			text

					holder.answer_ll_text = (LinearLayout) view.findViewById(R.id.answer_ll_text);
					holder.answer_detail = (TextView) view.findViewById(R.id.answer_detail);

					holder.answer_ll_text_Pro = (ProgressBar) view.findViewById(R.id.answer_ll_text_Pro);
					holder.answer_ll_text_fail = (ImageView) view.findViewById(R.id.answer_ll_text_fail);
					break;
				case 2:
//         			image			
					holder.answer_detail_image = (ImageView) view.findViewById(R.id.answer_detail_image);

					holder.answerfile_image_uploadPro = (ProgressBar) view.findViewById(R.id.answerfile_image_uploadPro);
					holder.answer_ll_image_fail = (ImageView) view.findViewById(R.id.answer_ll_image_fail);
					break;
				case 3:
//         			voice	

					holder.answer_ll_voice = (LinearLayout) view.findViewById(R.id.answer_ll_voice);
					holder.voice_length_text = (TextView) view.findViewById(R.id.voice_length_text);
					holder.answer_detail_voice = (TextView) view.findViewById(R.id.answer_detail_voice);

					holder.answer_ll_voice_Pro = (ProgressBar) view.findViewById(R.id.answer_ll_voice_Pro);
					holder.answer_ll_voice_fail = (ImageView) view.findViewById(R.id.answer_ll_voice_fail);
					holder.answer_voice_anim_img = (ImageView) view.findViewById(R.id.answer_voice_anim_img);
					break;
				default:
					break;
				}

			}

			view.setTag(holder);
		}

		// The header is shown when there is no previous key or when the previous row is in a
		// different minute. Two messages sent in the same minute share one yyyyMMddHHmm key, so
		// the second hides its time. The raw send_time string is what gets displayed.
		if (lastTime.equals("") || !lastTime.equals(getTimeFormatString(new MessageItem(cursor).send_time))) {
			holder.sendTime.setVisibility(View.VISIBLE);
			holder.sendTime.setText(item.send_time);
		} else {
			holder.sendTime.setVisibility(View.GONE);
		}

		String user_face = item.user_face;
		holder.userName.setText(item.getUser_email());

		// A non-empty avatar URL is loaded with defaultOptions. Otherwise user type "1" gets the
		// default problem image and every other type gets the default head image.
		if (user_face != null && !user_face.equals("")) {//从网络上下载头像
			DoctorApplication.imageLoader.displayImage(user_face, holder.headerImage, defaultOptions);
		} else {
			if (item.getUser_type().equals("1")) {
				holder.headerImage.setImageResource(R.drawable.kidyndoc_problems_defaultimage);
			} else {

				holder.headerImage.setImageResource(R.drawable.head_default);

			}
		}

		// Dispatch mirrors the layout chosen in newView, so each helper finds the views the holder
		// looked up for that layout.
		if (item.getUser_type().equals("2")) {
//    		问题排序 左边上边 
			switch (msg_type) {
			case 1:
//     			text
				holder.question_detail.setText(item.msg_content);
				break;
			case 2:
//     			image	
				LeftImage(msg_type, item, holder, holder);
				break;
			case 3:
//     			voice	
				LeftAudio(msg_type, item, holder, holder);
				break;
			default:
				break;
			}
		} else if (item.getUser_type().equals("1")) {
//      		对应回复
//    		位置 右边下边
			switch (msg_type) {
			case 1:
//     			text
				RightText(item, holder);
				break;
			case 2:
//     			image			
				RightImage(msg_type, item, holder, holder);
				break;
			case 3:
//     			voice		
				RightAudio(msg_type, item, holder, holder);
				break;
			default:
				break;
			}

		}

	}

	/**
	 * Turns a "yyyy-MM-dd HH:mm" timestamp into a "yyyyMMddHHmm" minute key for comparing rows.
	 * parse ignores trailing text such as seconds, so times in the same minute give the same key.
	 * An empty, null or unparseable value returns "", because the catch also absorbs the
	 * NullPointerException.
	 */
	public String getTimeFormatString(String postTime) {
		try {
			if(!postTime.equals("")){
				SimpleDateFormat dateparse = new SimpleDateFormat("yyyy-MM-dd HH:mm");

				SimpleDateFormat dateStringFormat = new SimpleDateFormat("yyyyMMddHHmm");

				String timeFormat = dateStringFormat.format(dateparse.parse(postTime));

				return timeFormat;
			}
		} catch (Exception e) {
		}
		return "";
	}

	/**
	 * The convertView argument is not used. For position > 0 the cursor first moves to the
	 * previous row to store its minute key in lastTime. Rows are looked up in viewMap by msg_id,
	 * and on a miss a new row is inflated and bound.
	 */
	@Override
	public View getView(int position, View view, ViewGroup parent) {

		Cursor cursor = getCursor();

		if (position != 0 && cursor.moveToPosition(position - 1)) {

			lastTime = getTimeFormatString(new MessageItem(cursor).send_time);
		}
		// Moving back is required because MessageItem, newView and bindView all read the cursor's
		// current row, which the lookback moved.
		cursor.moveToPosition(position);
		String key = new MessageItem(cursor).msg_id;
		View cachedView = viewMap.get(key);
		if (cachedView == null) {
			cachedView = newView(context, cursor, parent);
			bindView(cachedView, context, cursor);
		}
		
		return cachedView;
	}

	/**
	 * Returns true only when both timestamps parse and fall in the same minute. An empty string on
	 * either side, or a parse failure, returns false.
	 */
	public boolean isSameMin(String lastTime, String nextTime) {

		try {
			if(!lastTime.equals("") && !nextTime.equals("")){
				SimpleDateFormat dateparse = new SimpleDateFormat("yyyy-MM-dd HH:mm");

				SimpleDateFormat dateStringFormat = new SimpleDateFormat("yyyyMMddHHmm");
				String lastStr = dateStringFormat.format(dateparse.parse(lastTime));
				String nextStr = dateStringFormat.format(dateparse.parse(nextTime));
				System.out.println("lastStr = " + lastStr + "  nextStr = " + nextStr);
				return lastStr.equals(nextStr);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return false;
	}

	/**
	 * Picks the layout from user type and msg_type. Type "2" uses the left-up text, image or voice
	 * layout and "1" the right-down ones. Any other user type, or an empty msg_type, gets the
	 * left-up text layout. For user type "1" or "2" with a msg_type outside 1 to 3, nothing is
	 * inflated and null is returned.
	 */
	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		View view = null;
		MessageItem item = new MessageItem(cursor);
		if (item.msg_type != null && !item.msg_type.equals("")) {
			int msg_type = Integer.parseInt(item.msg_type);
			if (item.getUser_type().equals("2")) {
//	    		问题 msg_type：1-text，2-image，3-voice
//	    		位置 左边上边 
				switch (msg_type) {
				case 1:
//         			text	
					view = LayoutInflater.from(context).inflate(R.layout.message_item_leftup, null);
					break;
				case 2:
//         			image				
					view = LayoutInflater.from(context).inflate(R.layout.message_item_leftup_image, null);
					break;
				case 3:
//         			voice				
					view = LayoutInflater.from(context).inflate(R.layout.message_item_leftup_voice, null);
					break;
				default:
					break;
				}

			} else if (item.getUser_type().equals("1")) {
//	      		回复
//	    		位置 右边下边
				switch (msg_type) {
				case 1:
//         			text				
					view = LayoutInflater.from(context).inflate(R.layout.message_item_rightdown, null);
					break;
				case 2:
//         			image				
					view = LayoutInflater.from(context).inflate(R.layout.message_item_rightdown_image, null);
					break;
				case 3:
//         			voice			
					view = LayoutInflater.from(context).inflate(R.layout.message_item_rightdown_voice, null);
					break;
				default:
					break;
				}

			} else {

				view = LayoutInflater.from(context).inflate(R.layout.message_item_leftup, null);
			}
		} else {
			view = LayoutInflater.from(context).inflate(R.layout.message_item_leftup, null);
		}

		return view;

	}

}
