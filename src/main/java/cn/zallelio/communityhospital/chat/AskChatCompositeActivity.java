/*
 * Runs one consultation chat between the logged-in user and a single doctor, backed by a local
 * message provider and a remote "ask" API. Incoming history follows requestMsg, then mCallBack
 * case 1, then fetchMessageJson, and the result replaces the per-doctor ask table; the
 * CursorLoader from onCreateLoader then swaps the new rows into the list adapter. Outgoing text,
 * voice, picture and video messages are first written locally by insertNewMessage, then sent, and
 * the handlers move the row's status column as server and upload results arrive. Payment and
 * closing each run as a request whose reply is decoded by mCallBack case 4 or mCallBack2. Fields
 * such as answer, answerType, fileType, filePath, file_size and file_play_time are shared state:
 * they must be set before insertNewMessage and getSendMessageParams read them.
 */
package cn.zallelio.communityhospital.chat;

import android.app.Dialog;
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
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.activity.JiFenChongZhiActivity;
import cn.zallelio.communityhospital.adapter.CloseConfirmCallback;
import cn.zallelio.communityhospital.adapter.CloseConfirmDialog;
import cn.zallelio.communityhospital.adapter.InputConfirmCallback;
import cn.zallelio.communityhospital.adapter.InputDialog;
import cn.zallelio.communityhospital.adapter.PointsRechargeDialog;
import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.api.UserApi;
import cn.zallelio.communityhospital.api.ZixunDetailApi;
import cn.zallelio.communityhospital.callback.ClickCallback;
import cn.zallelio.communityhospital.data.User;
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
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the loader callbacks so that the chat list always mirrors the provider table for
 * docId; the image-loading callbacks do no visible work.
 */
public class AskChatCompositeActivity extends OpenSysToolsBaseActivity
		implements LoaderManager.LoaderCallbacks<Cursor>, ImageLoadingListener {

	/**
	 * Set to this in onCreate and used as the Context for dialogs, preferences and API calls;
	 * dosubmit checks it for null before doing anything.
	 */
	AskChatCompositeActivity mContext;
	private ListView chat_for_question_listview;
	AskChatCompositeAdapter mListAdapter;
	private String question_id;
	String question;
	/**
	 * que_id is the consultation id sent as "ask_id" with every request this activity makes.
	 */
	public String que, que_id, que_time;
	TextView content, time, tv_isclose, tv_top_right2;
	Button pay;
	String status, answer;
	public String type;
	/**
	 * Numeric form of docId, parsed in onCreate and left at 0 when docId is empty; compared with
	 * the broadcast sender and passed to uploadFile.
	 */
	int rev_id;
	String questionUrl, questionType, answerUrl;
	PrefsHelper mHelper, vHelper;
	CloseConfirmDialog dialog2;
	public String questionFileLocal;
	public String pwd;
	public String reque;
	String qid;
	/**
	 * Doctor id as a string; it is the suffix of the per-doctor ask table URI and the sender_id
	 * key of that doctor's row in the recent table.
	 */
	String docId;
	User mUser;
	List<MessageItem> messagelist;
	int page = 1;
	/**
	 * answerType is the "class" sent to the server: 1 text, 2 image, 3 voice, 4 video. fileType is
	 * set alongside it: -1 text, 0 image, 2 voice, 3 video.
	 */
	int answerType = 0;
	int fileType = -1;
	/**
	 * isVoice is the flag that keeps timeTask counting. The two millisecond stamps bound the
	 * recording, and voiceLength holds its whole elapsed seconds.
	 */
	boolean isVoice = false;
	long startVoiceTimeMillis = 0;
	long stopVoiceTimeMillis = 0;
	int voiceLength = 0;
	TextView voice_time_show;
	LinearLayout voice_show_panel;

	@Override
	public void InitReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(AppConfig.ACTION_NEW_MESSAGE);
		registerReceiver(ref_receiver, filter);
	}

	/**
	 * Reacts only to new-message broadcasts whose "f_id" extra equals this doctor's rev_id and
	 * whose "msg_id" is non-empty, and passes that id to NewMsgNum. msg_id must be a decimal
	 * integer because it goes through Integer.parseInt.
	 */
	public BroadcastReceiver ref_receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction(); // 得到action对象
			if (action.equals(AppConfig.ACTION_NEW_MESSAGE)) {
				if (intent.hasExtra("msg_id")) {
					String msg_id = intent.getStringExtra("msg_id");
					String sender = intent.getStringExtra("f_id");
					if (sender.equals(String.valueOf(rev_id)) && !StringUtils.isEmpty(msg_id)) {
						NewMsgNum.updateNewNum(mContext, rev_id + "",
								Integer.parseInt(msg_id));

					}
				}

			}

		}

	};

	int msg_id;
	ContentResolver cr;
	@Override
	public Loader<Cursor> onCreateLoader(int arg0, Bundle arg1) {
		return new CursorLoader(this, Uri.parse("content://cn.zallelio.qdmedical160.provider.MessageProvider/_ask_" + docId), null, null,null,BaseColumns._ID);
	}
	@Override
	public void onLoadFinished(Loader<Cursor> loader, final Cursor cursor) {
		mListAdapter.swapCursor(cursor);
		chat_for_question_listview.setSelection(cursor.getCount() - 1);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> arg0) {
		mListAdapter.swapCursor(null);

	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		new BitmapDrawable(getResources(), loadedImage);

	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}

	/**
	 * Price of continuing the consultation, compared directly with myscore. For display it is
	 * divided by 100 with integer division, so 550 shows as 5.
	 */
	int ask_pri = 0;

	/**
	 * Fills the consultation fields in one of two ways. With a "pay_type" extra, it restores them
	 * from the values saved by an earlier normal launch and immediately sends doPay, whose reply
	 * arrives as what 4 in mCallBack. Otherwise it reads the intent extras and saves them for that
	 * later restore. docId, docImg and que_time are not restored on the pay path.
	 */
	private void InitData() {
		Intent intent = getIntent();
		if (getIntent().hasExtra("pay_type")) {
			docName = mHelper.getString("docname");
			que_id = mHelper.getString("que_id");
			ill = mHelper.getString("chat_ill");
			ask_status = mHelper.getString("ask_status");
			que = mHelper.getString("que");

			PrefsHelper mPrefsHelper = new PrefsHelper(mContext);
			// doPay needs only the user's f_id, city_id and the ask id.
			Map<String, String> aeParams = new HashMap<String, String>();
			aeParams.put("f_id", mPrefsHelper.getString("f_id"));
			aeParams.put("city_id",
					mPrefsHelper.getString("city_id"));
			aeParams.put("ask_id", que_id);
			ApiClient.sendRequestWithParams(mContext, aeParams, "doPay", "ask",
					4, true, mCallBack);
		} else {
			que = intent.getStringExtra("que");
			que_id = intent.getStringExtra("que_id");
			que_time = intent.getStringExtra("time");
			if (intent.hasExtra("docImg")) {
				docImg = intent.getStringExtra("docImg");
			}
			if (intent.hasExtra("doctor_name")) {
				docName = intent.getStringExtra("doctor_name");
			}
			if (intent.hasExtra("docId")) {
				docId = intent.getStringExtra("docId");
			}
			if (intent.hasExtra("status")) {
				ask_status = intent.getStringExtra("status");
				Log.i("99999999999000", ask_status);
			}
			if (intent.hasExtra("ill")) {
				ill = intent.getStringExtra("ill");
			}
			if (intent.hasExtra("num")) {
				num = intent.getStringExtra("num");
			}
			// Saved so that a relaunch carrying "pay_type" can rebuild the screen without extras.
			mHelper.putString("docname", docName);
			mHelper.putString("que_id", que_id);
			mHelper.putString("chat_ill", ill);
			mHelper.putString("ask_status", ask_status);
			mHelper.putString("que", que);
		}

	}

	/**
	 * The back arrow returns RESULT_OK. The title shows the doctor's name, and the first
	 * right-hand label becomes the close-consultation button that opens showDialog.
	 */
	private void InitTopView() {
		findViewById(R.id.tv_top_layout_left).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						AskChatCompositeActivity.this.setResult(RESULT_OK);
						AskChatCompositeActivity.this.finish();

					}
				});
		TextView tv_middle = (TextView) findViewById(R.id.tv_top_layout_middle);
		tv_middle.setText(docName);
		((TextView) findViewById(R.id.tv_top_right1)).setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.tv_top_right1)).setText("关闭咨询");
		tv_top_right2 = (TextView) findViewById(R.id.tv_top_right2);
		findViewById(R.id.tv_top_right1).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						showDialog();
					}
				});
		 findViewById(R.id.iv_top_right1);
		LinearLayout ll = (LinearLayout) findViewById(R.id.ll_top_right2);
		ll.setVisibility(View.GONE);
		((RelativeLayout) findViewById(R.id.ll_top_layout)).setVisibility(View.VISIBLE);
	}

	/**
	 * Builds "year-month-day hour:minutes" with only the minutes zero-padded; month 3, day 5 at
	 * 9:07 gives "<year>-3-5 9:07". Month needs the +1 because Calendar months start at 0.
	 */
	private String getDate() {
		Calendar c = Calendar.getInstance();

		String year = String.valueOf(c.get(Calendar.YEAR));
		String month = String.valueOf(c.get(Calendar.MONTH) + 1);

		String day = String.valueOf(c.get(Calendar.DAY_OF_MONTH));

		String hour = String.valueOf(c.get(Calendar.HOUR_OF_DAY));

		String mins = String.valueOf(c.get(Calendar.MINUTE));
		if (mins.length() == 1)
			mins = "0" + mins;

		StringBuffer sbBuffer = new StringBuffer();
		sbBuffer.append(year + "-" + month + "-" + day + " " + hour + ":"
				+ mins);

		return sbBuffer.toString();
	}

	/**
	 * Runs after mCallBack1 has refreshed myscore. When points fall short, it stores pay_type "5"
	 * and doctor_id and opens the recharge dialog with the shortfall; a score of 300 against a
	 * price of 500 passes 200. Otherwise it shows a price confirmation whose confirm sends doPay
	 * with what 4.
	 */
	public void dosubmit() {
		if (mContext != null) {
			if (myscore < ask_pri) {
				vHelper.putString("pay_type", "5");
				vHelper.putString("doctor_id", docId);
				PointsRechargeDialog mPointsRechargeDialog = new PointsRechargeDialog(
						mContext, Math.abs(myscore - ask_pri), mUser);
				mPointsRechargeDialog
						.requestWindowFeature(Window.FEATURE_NO_TITLE);
				// Any exception from show is swallowed, so the recharge dialog may simply not
				// appear.
				try {
					mPointsRechargeDialog.show();
				} catch (Exception e) {
				}
			} else {
				dialog = new InputDialog(mContext, new InputConfirmCallback() {
					public void onComfirmClick() {

					}

					@Override
					public void onComfirmClick2(String value) {
						vHelper = new PrefsHelper(mContext);
						Map<String, String> aeParams = new HashMap<String, String>();
						aeParams.put("f_id",
								vHelper.getString("f_id"));
						aeParams.put("city_id",
								vHelper.getString("city_id"));
						aeParams.put("ask_id", que_id);
						ApiClient.sendRequestWithParams(mContext, aeParams,
								"doPay", "ask", 4, true,
								mCallBack);

					}
				}, getResources().getString(R.string.price_txt,
						String.valueOf(ask_pri / 100)));
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.show();
			}
		}
	}

	/**
	 * Parses a getInfo reply into MessageItems and, as side effects, updates need_pay, ask_pri,
	 * myscore and the payment views. It returns an empty list for null or empty input and for
	 * status <= 0. A JSONException stops parsing but keeps the items already added.
	 */
	public List<MessageItem> fetchMessageJson(final String jsonStr) {
		List<MessageItem> tnews = new ArrayList<MessageItem>();
		if (jsonStr == null) {
			return tnews;
		}
		int jsonLength = jsonStr.length();
		try {
			if (jsonLength > 0) {
				JSONObject myjson = new JSONObject(jsonStr);
				if (myjson.getInt("status") > 0) {
					myjson = myjson.getJSONObject("data");
					if (myjson.has("need_pay")) {
						need_pay = myjson.getString("need_pay");
					}
					// need_pay starts as "" so this comparison works when the key is missing; "1"
					// shows the payment panel and hides the closed label.
					if (need_pay.equals("1")) {
						rl_zhifu.setVisibility(View.VISIBLE);
						tv_zhifutips.setVisibility(View.VISIBLE);
						pay.setVisibility(View.VISIBLE);
						tv_isclose.setVisibility(View.GONE);
					}
					if (myjson.has("ask_pri")) {
						ask_pri = Integer.parseInt(myjson
								.getString("ask_pri"));
					}
					// The tip text is rewritten on every reply; whether it shows depends only on
					// the visibility set above.
					tv_zhifutips.setText("医生已经免费回复五次,您需要支付"
							+ ask_pri / 100 + "元)" + "才能继续向医生提问。");
					if (myjson.has("myscore")) {
						myscore = Integer.parseInt(myjson.getString("myscore"));
					}
					if (myjson.has("list")) {
						JSONArray arr = myjson.getJSONArray("list");
						for (int i = 0; i < arr.length(); i++) {
							JSONObject myitem = new JSONObject(arr.get(i)
									.toString());
							MessageItem mMessageItem = new MessageItem();
							if (myitem.has("msg_id"))
								mMessageItem.setMsg_id(myitem
										.getString("msg_id"));
							if (myitem.has("time"))
								mMessageItem.setSend_time(myitem
										.getString("time"));
							// Because "strtime" is applied after "time", it wins when both keys
							// are present.
							if (myitem.has("strtime"))
								mMessageItem.setSend_time(TimeStamp2Date(myitem
										.getString("strtime")));
							// Items without "class" are treated as text ("1").
							String item_class = "1";
							if (myitem.has("class"))
								item_class = myitem.getString("class");
							mMessageItem.setMsg_type(item_class);
							String send_type = "";
							// User type "2" marks the doctor's messages in the branch below; a
							// missing type defaults to "1", the user.
							if (myitem.has("type")) {
								send_type = myitem.getString("type");
								mMessageItem.setUser_type(send_type);
							} else {
								mMessageItem.setUser_type("1");
							}
							
							// A missing or non-numeric amr_time leaves the play time at its
							// default instead of failing the whole list.
							try{
								if (myitem.has("amr_time"))
									mMessageItem.setFile_play_time(Double.parseDouble(myitem.getString("amr_time")));
							}catch(Exception e){
								
							}
							mMessageItem.setStatus("1");
							if (item_class.equals("1")) {
								if (myitem.has("text"))
									mMessageItem.setMsg_content(myitem
											.getString("text"));
								mMessageItem.setFile_path("");
							} else if (item_class.equals("2")
									|| item_class.equals("3")) {
								mMessageItem.setMsg_content("");
								String item_path = myitem.getString("text");
								mMessageItem.setFile_path(item_path);
								String item_name = item_path.substring(item_path
										.lastIndexOf("/") + 1);
								mMessageItem.setFile_name(item_name);
							}
							// Doctor messages are sent from docId to f_id. Other messages are
							// reversed and take the user's name and avatar from preferences, and
							// the avatar is cached in QDApplicationContext.userHead.
							if (mMessageItem.getUser_type().equals("2")) {
								mMessageItem.setUser_name(docName);
								mMessageItem.setUser_face(docImg);
								mMessageItem.setSender_id(docId);
								if (StringUtils.isEmpty(f_id)) {
									f_id = mHelper
											.getString("f_id");
								}
								mMessageItem.setRev_id(f_id);
							} else {
								String user_name_temp = mHelper
										.getString("login_username");
								if (StringUtils.isEmpty(f_id)) {
									f_id = mHelper
											.getString("f_id");
								}
								if (StringUtils
										.isEmpty(QDApplicationContext.userHead)) {
									QDApplicationContext.userHead = mHelper
											.getString("login_userhead");
								}
								mMessageItem.setRev_id(docId);
								mMessageItem.setSender_id(f_id);
								mMessageItem.setUser_name(user_name_temp);
								mMessageItem
										.setUser_face(QDApplicationContext.userHead);
							}
							tnews.add(mMessageItem);

						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return tnews;

	}

	/**
	 * When the extra input panel is open, back only closes it and resets the voice icon and
	 * inputModeFlag. Otherwise it marks this doctor's unread rows (status 0) as read (status 1),
	 * ignoring any update failure, and finishes.
	 */
	@Override
	public void onBackPressed() {
		if (rl_stu_bottom_2.isShown()) {
			rl_stu_bottom_2.setVisibility(View.GONE);
			voice_btn.setImageResource(R.drawable.voice);
			inputModeFlag = 1;
		} else {
			try {
				ContentValues values = new ContentValues();
				values.put("status", 1);
				cr.update(
						Uri.parse("content://cn.zallelio.qdmedical160.provider.MessageProvider/_ask_" + docId),
						values,
						" sender_id = " + rev_id + " and status = 0 ",
						null);
			} catch (Exception e) {
			}
			finish();
		}
		// Applies to both branches and turns off the transition animation.
		overridePendingTransition(0, 0);

	}

	/**
	 * Handles the reply of UserApi.fetchScore. A user with a score sets myscore and continues to
	 * dosubmit; a null score sets myscore to 0 and stops; an empty reply offers to fetch again.
	 */
	Handler mCallBack1 = new Handler() {// 获已登陆者信息
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				if (!StringUtils.isEmpty((String) msg.obj)) {
					mUser = UserApi.parseUser((String) msg.obj);
					if (mUser != null) {
						if (mUser.getScore() != null) {
							myscore = Integer.parseInt(mUser.getScore());
							dosubmit();
						} else {
							myscore = 0;
						}

					}
				} else {
					StringUtils
							.showConfirmDialog(
									mContext,
									"加载失败，是否重新加载?",
									"提示",
									"确定",
									"取消",
									new ClickCallback() {
										@Override
										public void onFlishOnclik() {
											UserApi.fetchScore(
													mContext,
													true,
													mCallBack1);
										}
									});
				}
				break;
			default:
				break;
			}
		}

	};
	String ill = "";
	String num = "";

	Dialog dialog;

	/**
	 * The balance is re-fetched on every pay tap, so dosubmit always compares ask_pri with a
	 * current score.
	 */
	public void payButtonClick() {
		UserApi.fetchScore(mContext, true, mCallBack1);
	}

	TextView tv_zhifutips;
	RelativeLayout rl_zhifu;
	String docName = "";
	String docImg = "";
	String ask_status = "";
	String f_id = "";
	public String need_pay = "";

	/**
	 * User's points balance, set both from getInfo replies and from the fetched user.
	 */
	int myscore = 0;

	/**
	 * Confirming sends a close request with what 1, handled by mCallBack2. dialog2 is kept in a
	 * field so that handler can dismiss it.
	 */
	public void showDialog() {
		dialog2 = new CloseConfirmDialog(this, new CloseConfirmCallback() {
			@Override
			public void onComfirmClick() {
				PrefsHelper mPrefsHelper = new PrefsHelper(mContext);
				Map<String, String> aeParams = new HashMap<String, String>();
				aeParams.put("f_id", mPrefsHelper.getString("f_id"));
				aeParams.put("city_id",
						mPrefsHelper.getString("city_id"));
				aeParams.put("ask_id", que_id);
				ApiClient.sendRequestWithParams(mContext, aeParams, "close",
						"ask", 1, true, mCallBack2);

			}

			@Override
			public void onComfirmClick2(String value) {
			}
		});
		dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog2.show();
	}

	/**
	 * Blocking download to localPath, so it has to run off the main thread. It reports to
	 * handlerDown with what 2 for progress (arg1 the percent, arg2 the numeric notify_id), 1 when
	 * done, and 0 on failure or when the reported length is not positive.
	 */
	public void downloadQuestionFileThread(final String path,
			final Handler handlerDown, final String localPath,
			final String notify_id) {
		try {
			URL m = new URL(path);
			InputStream inStream = m.openStream();
			URLConnection conn = m.openConnection();
			HttpURLConnection httpConn = (HttpURLConnection) conn;
			httpConn.setConnectTimeout(10 * 1000);
			// The length comes from a second connection to the same URL, separate from the stream
			// being read.
			int totalSize = httpConn.getContentLength();
			if (totalSize > 0) {
				byte[] buffer = new byte[512];
				int tempSize = 0;
				int downLoadFileSize = 0;
				File file = new File(localPath);
				if (!file.exists()) {
					file.createNewFile();
				} else {
					file.delete();
					file.createNewFile();
				}
				FileOutputStream os = new FileOutputStream(file);
				int oldbate = 0;
				while ((tempSize = inStream.read(buffer)) > 0) {
					os.write(buffer, 0, tempSize);
					downLoadFileSize += tempSize;
					// A message is posted only when the whole percent rises. With 2048 bytes and
					// 512-byte reads, the steps are 25, 50, 75 and 100.
					int newucbate = (int) ((((float) downLoadFileSize / totalSize)) * 100);
					if (newucbate - oldbate > 0) {
						Message message = handlerDown.obtainMessage();
						message.what = 2;
						message.arg1 = newucbate;
						message.arg2 = Integer.parseInt(notify_id);
						handlerDown.sendMessage(message);
						oldbate = newucbate;
					}
				}
				handlerDown.sendEmptyMessage(1);
			} else {
				handlerDown.sendEmptyMessage(0);
			}
		} catch (OutOfMemoryError e) {
			handlerDown.sendEmptyMessage(0);
			e.printStackTrace();
		} catch (MalformedURLException e) {
			handlerDown.sendEmptyMessage(0);
		} catch (IOException e) {
			handlerDown.sendEmptyMessage(0);
		}
	}

	/**
	 * Same protocol as downloadQuestionFileThread, but the length comes from
	 * NetUtils.getContentLength, only -1 counts as unknown, and any other exception also reports
	 * 0.
	 */
	public void downloadQuestionFileThread2(final String path,
			final Handler handlerDown, final String localPath,
			final String notify_id) {
		try {
			URL m = new URL(path);
			InputStream inStream = m.openStream();
			URLConnection conn = m.openConnection();
			int totalSize = NetUtils.getContentLength(path);
			if (totalSize != -1) {
				byte[] buffer = new byte[512];
				int tempSize = 0;
				int downLoadFileSize = 0;
				File file = new File(localPath);
				if (!file.exists()) {
					file.createNewFile();
				} else {
					file.delete();
					file.createNewFile();
				}
				FileOutputStream os = new FileOutputStream(file);
				int oldbate = 0;
				while ((tempSize = inStream.read(buffer)) > 0) {
					os.write(buffer, 0, tempSize);
					downLoadFileSize += tempSize;
					int newucbate = (int) ((((float) downLoadFileSize / totalSize)) * 100);
					if ((newucbate - oldbate) > 0) {
						Message message = handlerDown.obtainMessage();
						message.what = 2;
						message.arg1 = newucbate;
						message.arg2 = Integer.parseInt(notify_id);
						handlerDown.sendMessage(message);
						oldbate = newucbate;
					}
				}
				handlerDown.sendEmptyMessage(1);
			} else {
				handlerDown.sendEmptyMessage(0);
			}
		} catch (OutOfMemoryError e) {
			handlerDown.sendEmptyMessage(0);
			e.printStackTrace();
		} catch (MalformedURLException e) {
			handlerDown.sendEmptyMessage(0);
		} catch (IOException e) {
			handlerDown.sendEmptyMessage(0);
		} catch (Exception e) {
			e.printStackTrace();
			handlerDown.sendEmptyMessage(0);
		}
	}

	/**
	 * 请求消息
	 * **/
	public void requestMsg() {
		// Asks for page 1 with a page size of 1000, so the whole history comes back in one reply
		// (what 1), which mCallBack uses to replace the local table. This f_id is a local that
		// shadows the field.
		List<BasicNameValuePair> aeParams = new ArrayList<BasicNameValuePair>();
		aeParams.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		String city_id = mHelper.getString("city_id");
		aeParams.add(new BasicNameValuePair("city_id",
				city_id));
		String f_id = mHelper.getString("f_id");
		aeParams.add(new BasicNameValuePair("f_id", f_id));
		String que_ids = que_id;
		aeParams.add(new BasicNameValuePair("ask_id",
				que_ids));
		aeParams.add(new BasicNameValuePair("psize", "1000"));
		aeParams.add(new BasicNameValuePair("p", "1"));
		ApiClient.sendRequest(mContext, "ask", "getInfo",
				1, aeParams, false, "ask_getInfo", false,
				mCallBack);
	}

	/**
	 * The pending row is inserted before the request so it appears at once and uploadingId points
	 * at it for the what 2 reply. answer must already hold the text. A retry from the failure
	 * dialog calls this again and inserts another row.
	 */
	public void requestSendMsg() {
		insertNewMessage();
		chat_edit.setText("");
		Map<String, String> aeParams = new HashMap<String, String>();
		aeParams.put("city_id", mHelper.getString("city_id"));
		aeParams.put("ask_id", que_id);
		aeParams.put("f_id", mHelper.getString("f_id"));
		aeParams.put("type", "1");
		aeParams.put("class", "1");
		aeParams.put("content", answer);
		ApiClient.sendRequestWithParams(mContext, aeParams,
				"doReply", "ask", 2, false, mCallBack);
	}

	/**
	 * Writes the same values to this doctor's recent row and to one ask-table row chosen by _id;
	 * both update counts are only logged.
	 */
	public void updateStatus(ContentValues values, int item_id) {
		int result = 0;
		int temp_result = 0;
		result = cr.update(Uri.parse("content://cn.zallelio.qdmedical160.provider.MessageProvider/recent"), values, " sender_id = ? ", new String[] { docId });	
		
		temp_result = cr.update(Uri.parse("content://cn.zallelio.qdmedical160.provider.MessageProvider/_ask_" + docId), values, " _id = " + item_id, null);
		Log.e("Update status", "update status,result = " + result);
		Log.e("UPLOAD", "上传文件，新消息状态    count = "+temp_result+" id = " + uploadingId);
	}

	/**
	 * Marks every row of this doctor's ask table, and the recent row, as read (status 1) when the
	 * screen opens.
	 */
	public void updateStatusReaded() {
		ContentValues values = new ContentValues();
		values.put("status", 1);
		cr.update(Uri.parse("content://cn.zallelio.qdmedical160.provider.MessageProvider/recent"), values, " sender_id = ? ", new String[] { docId });	
		cr.update(Uri.parse("content://cn.zallelio.qdmedical160.provider.MessageProvider/_ask_" + docId), values, null,
				null);

	}

	/**
	 * Writes status 2 and the server message id to the recent row and to the ask row with _id
	 * change_id.
	 */
	public void sendSuccessed(String new_msg_id, int change_id) {
		ContentValues values = new ContentValues();
		values.put("status", 2);
		values.put("msg_id", new_msg_id);
		int ss = 0;
		ss = cr.update(Uri.parse("content://cn.zallelio.qdmedical160.provider.MessageProvider/recent"), values, " sender_id = ? ", new String[] { docId });
		cr.update(Uri.parse("content://cn.zallelio.qdmedical160.provider.MessageProvider/_ask_" + docId), values, " _id = " + change_id, null);
		Log.e("Update status", "update status,result = " + ss);
	}

	/**
	 * Returns "MMddHHmmss-" followed by a number from 1 to 10. For example, 09:07:02 on the 5th of
	 * March with nextInt returning 4 gives "0305090702-5".
	 */
	String getRandomKey() {
		String key = new SimpleDateFormat("MMddHHmmss").format(new Date());
		Random rand = new Random();
		key = key + "-" + (rand.nextInt(10) + 1);
		return key;
	}

	/**
	 * Builds the local copy of an outgoing message from the shared fields and inserts it into the
	 * ask table. It records the new row's _id in uploadingId, then creates or updates the doctor's
	 * recent row. It returns the row id that callers pass to uploadFile.
	 */
	public int insertNewMessage() {
		String msg_id = docId + "_" + getRandomKey();	
		String rev_id_local = QDApplicationContext.fId;
		String sender_id = docId + "";
		String title = answer;
		String sub_title = answer;
		String class_local = answerType + "";
		String class_data = "1";
		String time = getDate();
	
		// filePath must not be null here, even for text. The stored name is the part after the
		// last slash, so "/x/y.jpg" gives "y.jpg".
		String file_path = filePath.substring(filePath.lastIndexOf("/") + 1,
				filePath.length());
		String file_type = fileType + "";
		String file_size;
		file_size = this.file_size;
		String user_name = docName;
		String user_face;
		if (StringUtils.isEmpty(QDApplicationContext.userHead)) {
			QDApplicationContext.userHead = mHelper.getString("login_userhead");
		} 
		user_face = QDApplicationContext.userHead;
		String path_org = "";
		double file_play_time = this.file_play_time;
		MessageItem newItem = new MessageItem(0, msg_id, "0", rev_id_local,
				sender_id, title, sub_title, class_local, class_data,
				"3", time, file_path, file_type, this.filePath, file_size, "0",	user_name,
				"", user_face, path_org, file_play_time);		
		Uri uri = cr.insert(Uri.parse("content://cn.zallelio.qdmedical160.provider.MessageProvider/_ask_" + docId), newItem.toContentValues());
		// The inserted row's _id is taken from the returned URI.
		uploadingId = Integer.parseInt(String.valueOf(ContentUris.parseId(uri)));	
		MessageItem newItem2 = new MessageItem(0, msg_id, "0", sender_id,
				sender_id, title, sub_title, class_local, class_data,
				"3", time, file_path, file_type, this.filePath, this.file_size, "0",
				this.docName, "", this.docImg, "", this.file_play_time);
		ContentValues values = newItem2.toContentValues();
		// Counting first keeps one recent row per doctor: update when it exists, insert otherwise.
		Cursor mcur = 
				cr.query(Uri.parse("content://cn.zallelio.qdmedical160.provider.MessageProvider/recent"), null, " sender_id = ? ", new String[] { docId }, null);
		int count = mcur.getCount();
		mcur.close();
		if (count > 0) {
			cr.update(Uri.parse("content://cn.zallelio.qdmedical160.provider.MessageProvider/recent"), values,
					" sender_id = ? ", new String[] { docId });
		} else {
			cr.insert(Uri.parse("content://cn.zallelio.qdmedical160.provider.MessageProvider/recent"), values);
		}
		Log.e("insert", "insert successfully");
		return uploadingId;
	}

	/**
	 * Decodes API replies by what: 1 is message history, 2 is a text reply result, 4 is a payment
	 * result.
	 */
	Handler mCallBack = new Handler() {// 处理获取消息、发送消息和支付的结果
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				if (!StringUtils.isEmpty((String) msg.obj)) {
					messagelist = fetchMessageJson((String) msg.obj);
					int json_size = messagelist.size();
					// Only a non-empty list replaces the table: all rows are deleted, then
					// reinserted in one batch. An empty or unparsable reply leaves existing rows.
					// A failing batch is ignored after the delete.
					if (json_size > 0) {
						getContentResolver()
								.delete(Uri.parse("content://cn.zallelio.qdmedical160.provider.MessageProvider/_ask_" + docId), null,
										null);						
						 ArrayList<ContentProviderOperation> ops = new ArrayList(); 
						for (int i = 0; i < json_size; i++) {  
						  ContentProviderOperation op =  
						  ContentProviderOperation.newInsert(Uri.parse("content://cn.zallelio.qdmedical160.provider.MessageProvider/_ask_" + docId))  
						      .withValues(messagelist.get(i).toContentValues())  
						      .build(); 
						  ops.add(op); 
						} 
						try {
							mContext.getContentResolver().applyBatch("cn.zallelio.qdmedical160.provider.MessageProvider", ops);
						} catch (Exception e) {
						}						
					}
				} else {
					StringUtils.showConfirmDialog(mContext, "获取信息失败，是否重新获取?",
							"提示", "确定", "取消", new ClickCallback() {
								@Override
								public void onFlishOnclik() {
									requestMsg();
								}
							});
				}
				break;
			case 2:
				if (!StringUtils.isEmpty((String) msg.obj)) {
					try {
						JSONObject json = new JSONObject((String) msg.obj);
						// On success, "data" is the server's id for the message; the pending row
						// gets status 1 and that id. Status -777 reopens the payment panel, and
						// any other status marks the row failed (4) and shows the server's text.
						if ((json.getInt("status")) > 0) {
										
							String new_msg_id = json.getString("data");
							if(new_msg_id != null){
								NewMsgNum.updateNewNum(mContext, docId,	Integer.parseInt(new_msg_id));
							}else{
								new_msg_id = "2121212121212";
							}
						
							status = "2";
							ContentValues values = new ContentValues();
							values.put("status", 1);
							values.put("msg_id", new_msg_id);
							updateStatus(values, uploadingId);
							Log.e("UPLOAD", "上传完成,新消息状态:  id = " + uploadingId);
						} else if (json.getInt("status") == -777) {
							rl_zhifu.setVisibility(View.VISIBLE);
							tv_zhifutips.setVisibility(View.VISIBLE);
							pay.setVisibility(View.VISIBLE);
							tv_isclose.setVisibility(View.GONE);
						} else {
							ContentValues values = new ContentValues();
							values.put("status", 4);
							updateStatus(values, uploadingId);
							Toast.makeText(AskChatCompositeActivity.this,
									json.getString("msg"), 2000).show();
						}
						mListAdapter.notifyDataSetChanged();
					} catch (JSONException e) {
						Log.e("JSONException", e.toString());
						ContentValues values = new ContentValues();
						values.put("status", 4);
						updateStatus(values, uploadingId);						
						Log.e("Send", "send error");
					}
				} else {
					// An empty reply also marks the row failed and offers a resend, which inserts
					// a new pending row.
					ContentValues values = new ContentValues();
					values.put("status", 4);
					updateStatus(values, uploadingId);
					StringUtils.showConfirmDialog(mContext, "发送信息失败，是否重新发送?",
							"提示", "确定", "取消", new ClickCallback() {
								@Override
								public void onFlishOnclik() {
									requestSendMsg();
								}
							});
				}
				break;

			// The payment reply's "msg" is always shown. Success hides the payment views. On
			// failure with too few points, it stores pay_type "5" and opens the recharge screen
			// with the shortfall; otherwise it reloads the consultation info into this handler.
			case 4:
				if (!StringUtils.isEmpty((String) msg.obj)) {
					JSONObject json;
					try {
						json = new JSONObject((String) msg.obj);
						String msg_back = json.getString("msg");
						Toast.makeText(mContext, msg_back, Toast.LENGTH_SHORT).show();
						if (json.getInt("status") > 0) {
							rl_zhifu.setVisibility(View.GONE);
							tv_zhifutips.setVisibility(View.GONE);
							pay.setVisibility(View.GONE);
						} else {
							if (myscore < ask_pri) {
								int money = Math.abs(myscore - ask_pri);

								Intent chongzhi = new Intent(
										AskChatCompositeActivity.this,
										JiFenChongZhiActivity.class);
								chongzhi.putExtra("money", money);
								mHelper.putString("pay_type", "5");
								startActivity(chongzhi);
							} else {
								ZixunDetailApi.requestZixunInfo(
										mContext, que_id,
										mCallBack);
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

				} else {
					StringUtils.showConfirmDialog(mContext, "支付失败", "提示",
							"确定", "取消", new ClickCallback() {
								@Override
								public void onFlishOnclik() {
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
	 * A positive close status switches the screen to its closed state: input bar and close button
	 * hidden, closed label shown, confirmation dismissed. The server's message is shown either
	 * way.
	 */
	Handler mCallBack2 = new Handler() {// 获取关闭标志
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				if (!StringUtils.isEmpty((String) msg.obj)) {
					JSONObject json;
					try {
						json = new JSONObject((String) msg.obj);
						String msg_back = json.getString("msg");
						if ((json.getInt("status")) > 0) {
							rl_zhifu.setVisibility(View.VISIBLE);
							tv_isclose.setVisibility(View.VISIBLE);
							tv_zhifutips.setVisibility(View.GONE);
							pay.setVisibility(View.GONE);
							rl_bottom.setVisibility(View.GONE);
							((TextView) findViewById(R.id.tv_top_right1))
									.setVisibility(View.GONE);
							((TextView) findViewById(R.id.tv_top_right2))
									.setVisibility(View.VISIBLE);
							((TextView) findViewById(R.id.tv_top_right2))
									.setText("已关闭");
							dialog2.dismiss();
						}

						Toast.makeText(mContext, msg_back, Toast.LENGTH_SHORT).show();

					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {
					Toast.makeText(mContext, "关闭咨询失败", Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				break;
			}
		}

	};

	/**
	 * Requests the consultation info before binding views, with replies going to mCallBack.
	 * ask_status "2" gives the same closed layout as a successful close, and type then holds the
	 * first right label's text.
	 */
	public void initView() {
		ZixunDetailApi.requestZixunInfo(mContext, que_id, mCallBack);
		tv_isclose = (TextView) findViewById(R.id.tv_isclose);
		content = (TextView) findViewById(R.id.tv_advice_left);
		content.setText(ill);
		time = (TextView) findViewById(R.id.tv_date_right);
		time.setText(que_time);
		rl_zhifu = (RelativeLayout) findViewById(R.id.zx_linear_zhifu);
		tv_zhifutips = (TextView) findViewById(R.id.zx_chat_tv_zhifu_tips);
		pay = (Button) findViewById(R.id.zx_chat_btn_pay);
		pay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				payButtonClick();
			}
		});

		if (ask_status.equals("2")) {
			rl_zhifu.setVisibility(View.VISIBLE);
			tv_isclose.setVisibility(View.VISIBLE);
			tv_zhifutips.setVisibility(View.GONE);
			pay.setVisibility(View.GONE);
			rl_bottom.setVisibility(View.GONE);
			((TextView) findViewById(R.id.tv_top_right1))
					.setVisibility(View.GONE);
			((TextView) findViewById(R.id.tv_top_right2))
					.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.tv_top_right2)).setText("已关闭");
			type = ((TextView) findViewById(R.id.tv_top_right1)).getText()
					.toString();

		}
	}

	/**
	 * Runs on the main thread so timeTask, on a Timer thread, never touches views itself. what 1
	 * shows the seconds, 2 hides and resets the panel, and 3 hides it and stops recording, which
	 * sends the voice message.
	 */
	Handler refreshTimeText = new Handler(){
		public void handleMessage(Message msg) {
			if(msg.what==1){
				voice_show_panel.setVisibility(LinearLayout.VISIBLE);
				voice_time_show.setText((String)msg.obj);
			}else if(msg.what==2){
				voice_show_panel.setVisibility(LinearLayout.GONE);
				voice_time_show.setText((String)msg.obj);
			}else if(msg.what==3){
				voice_show_panel.setVisibility(LinearLayout.GONE);
				voice_time_show.setText((String)msg.obj);
				stopVoiceHandler();	
			}
			super.handleMessage(msg);
		}
	};
	String file_size="";
	/**
	 * Dispatches by the button id given at construction; only the send button is handled. It sends
	 * the typed text as class 1 unless the field is empty.
	 */
	class clickListener implements OnClickListener {
		int btnId;

		public clickListener(int btnId) {
			this.btnId = btnId;
		}

		@Override
		public void onClick(View v) {

			switch (btnId) {
			case R.id.send_message_btn:
				answer = chat_edit.getText().toString();
				answerType = 1;
				fileType = -1;
				System.out.println("send message btn : " + answer);
				if (!answer.equals("")) {
					requestSendMsg();
				}
				break;
	
			}
		}
	}
	double file_play_time = 0;
	/**
	 * Switching the label to "end" is what makes the next tap in sendAttachment stop instead of
	 * start. isVoice must be true for timeTask to keep counting.
	 */
	public void startVoiceHandler(){
		initRecorder();
		startRecorder();
		startVoiceTimer();
		answerType = 3;
		fileType = 2;
		isVoice = true;
		start_voice_btn.setText(getResources().getString(R.string.chat_end_speaker));
	}
	
	/**
	 * Clearing isVoice makes the next timer tick reset the panel and cancel itself. Size and play
	 * time are taken from the finished recording before the local row is inserted and the upload
	 * starts.
	 */
	public void stopVoiceHandler(){
		stopRecorder();
		isVoice = false;
		file_size = new File(filePath).length()+"";
		file_play_time = voiceLength;
		int msg_id = insertNewMessage();
		uploadFile(updatePro, statusHandler, getSendMessageUrl(), this, msg_id, rev_id, false, getSendMessageParams());		
		start_voice_btn.setText(getResources().getString(R.string.chat_start_speaker));
	}

	/**
	 * The recording state is read from the button label, so that label and the string resources
	 * must match exactly.
	 */
	OnClickListener sendAttachment = new OnClickListener() {
		@Override
		public void onClick(View v) {
			int btnId = v.getId();
			if(R.id.start_voice_btn == btnId){//开始录音
				if(start_voice_btn.getText().toString().equals(getResources().getString(R.string.chat_start_speaker))){
					startVoiceHandler();				
				}else if(start_voice_btn.getText().toString().equals(getResources().getString(R.string.chat_end_speaker))){
					stopVoiceHandler();	
				}
			}
		}

	};
	/**
	 * Set in onCreate from ChatConfig.requestUrlPrefix with "ask" and "doReply"; it is empty
	 * before that.
	 */
	String sendMsgUrl = "";
	public String getSendMessageUrl() {
		return sendMsgUrl;
	}
	

	/**
	 * _id of the most recent locally inserted message; the text-send reply updates this row.
	 */
	int uploadingId = 0;
	/**
	 * msg.what is the upload percent and arg1 the row id. At 100 or more, the row gets status 0
	 * and the md5 that statusHandler stored, so its what 0 must arrive first or an older or empty
	 * value is written. Below 100, status 3 is set and the percent goes into file_md5.
	 */
	Handler updatePro = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			int id = msg.arg1;
			if (msg.what >= 100) {
				// 成功上传完成
				ContentValues values = new ContentValues();
				values.put("status", 0);
				values.put("file_md5", successMd5);
				updateStatus(values, id);
			} else {
				// 改变上传百分比
				ContentValues values = new ContentValues();
				values.put("status", 3);
				values.put("file_md5", msg.what);
				updateStatus(values, id);
				Log.e("UPLOAD",
						"上传更新数据进度   id = " + uploadingId + " progress = "
								+ msg.what + " % ");
			}
		}
	};

	/**
	 * A resultCode of 1 is ignored. Codes 10 and 12 expect an image already at filePath, code 11 a
	 * gallery pick, and code 13 a video. Each valid case inserts a local row and starts an upload.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == 1) {

		} else {
			switch (requestCode) {
			case 10:
				try {
					BitmapFactory.Options options = new BitmapFactory.Options();
					// Sampling by 2 halves each side, so the bitmap holds a quarter of the pixels;
					// imageProcessing then sizes it by byte count.
					options.inSampleSize = 2;
					Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
					if (bitmap != null) {
						imageProcessing(bitmap);
						answerType = 2;
						fileType = 0;
						int msg_id = insertNewMessage();
						uploadFile(updatePro, statusHandler, getSendMessageUrl(),
								this, msg_id, rev_id, false, getSendMessageParams());
					} else {
						Toast.makeText(mContext, "操作过快，读取图片失败！", 3000).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 11:
				if (data != null && data.getData() != null) {
					try {
						if (data != null && data.getData() != null) {
							// The picked URI is resolved to a file path through the media DATA
							// column, and the image is then scaled to 480x800 and saved as a
							// temporary JPEG.
							Cursor cursor = managedQuery(data.getData(),
									new String[] { MediaStore.Images.Media.DATA },
									null, null, null);
							if (cursor != null) {
								int actual_image_column_index = cursor
										.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
								cursor.moveToFirst();
								String img_path = cursor
										.getString(actual_image_column_index);
								if (img_path != null && !img_path.equals("")) {
									filePath = img_path;
									Bitmap bitmap = getImageThumbnail(filePath, 480, 800);
									Random rand = new Random();
									// Temporary names use a random number from 0 to 9999.
									String temp = "tempUplpad_"
											+ String.valueOf(rand.nextInt(10000)) + ".jpg";
									filePath = StringUtils.saveBitmap(mContext, bitmap, temp);
									answerType = 2;
									fileType = 0;
									int msg_id = insertNewMessage();
									uploadFile(updatePro, statusHandler,
											getSendMessageUrl(), this, msg_id,
											rev_id, false, getSendMessageParams());

								}
							} else {
								Toast.makeText(mContext, "图片读取失败！", Toast.LENGTH_SHORT).show();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					Toast.makeText(mContext, "操作过快，读取图片失败！", 3000).show();
				}
				break;
			case 12:
				try {
					BitmapFactory.Options mopions = new BitmapFactory.Options();
					mopions.inSampleSize = 2;
					Bitmap bitmap = BitmapFactory.decodeFile(filePath, mopions);
					if (bitmap != null) {		
						imageProcessing(bitmap);
						answerType = 2;
						fileType = 0;
						int msg_id = insertNewMessage();
						uploadFile(updatePro, statusHandler, getSendMessageUrl(),
								this, msg_id, rev_id, false, getSendMessageParams());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 13:
				// Without data there is nothing to read; the switch is left and the superclass
				// still gets the result.
				if (data == null) {
					break;
				}
				Uri uri_video = data.getData();
				if (uri_video != null) {
					// Column 0 gives the path and column 1 the size in bytes, read as a string
					// into file_size.
					String[] mediaData = { MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE };
					Cursor cursor_video = getContentResolver().query(uri_video,
							mediaData, null, null, null);
					if (cursor_video != null && cursor_video.moveToFirst()) {
						answerType = 4;
						fileType = 3;
						tempFilePathVideo = cursor_video.getString(0);
						filePath = tempFilePathVideo;
						file_size = cursor_video.getString(1);
						file_play_time = getVideoLength(tempFilePathVideo);
						int msg_id = insertNewMessage();
						uploadFile(updatePro, statusHandler, getSendMessageUrl(),
								this, msg_id, rev_id, false, getSendMessageParams());							
					}
				} else {
					// A reply without a video URI returns before the superclass call.
					return;
				}
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * arg1 is the row id. what 1 (no network) and what 2 (server address not found) mark the row
	 * failed and show a toast; what 0 carries the md5 that updatePro writes when the upload
	 * completes.
	 */
	Handler statusHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int id = msg.arg1;

			ContentValues values = new ContentValues();
			switch (msg.what) {

			case 1:
				values.put("status", 4);
				updateStatus(values, id);
				Toast.makeText(AskChatCompositeActivity.this, "无可用网络！", 3000).show();
				break;
			case 2:
				// 找不到地址
				values.put("status", 4);
				updateStatus(values, id);
				Toast.makeText(AskChatCompositeActivity.this, "找不到服务器地址", 3000).show();
				break;
			case 0:
				successMd5 = (String) msg.obj;			
				break;
			}
		}
	};

	/**
	 * Only bitmaps over 1,048,576 bytes are replaced. For example, a decoded 1000x600 ARGB_8888
	 * bitmap is 2,400,000 bytes, so the original is re-read at 480x800, saved as a temporary JPEG,
	 * and filePath then points there. Smaller images keep their filePath.
	 */
	public String imageProcessing(Bitmap bitmap){
		if (bitmap.getByteCount() > 1024 * 1024) {
			bitmap = getImageThumbnail(filePath, 480, 800);
			Random rand = new Random();
			String temp = "tempUplpad_" + String.valueOf(rand.nextInt(10000)) + ".jpg";
			filePath = StringUtils.saveBitmap(mContext, bitmap, temp);
		}
		return filePath;
	}
	/**
	 * Form fields sent with a file upload. content is empty because the payload is the file, and
	 * amr_time is added only for voice (class 3).
	 */
	public Map<String, String> getSendMessageParams(){
		Map<String, String> aeParams = new HashMap<String, String>();
		aeParams.put("type", "1");
		aeParams.put("ask_id", que_id);
		aeParams.put("f_id", mHelper.getString("f_id"));
		aeParams.put("class",  answerType + "");
		aeParams.put("city_id", mHelper.getString("city_id"));
		aeParams.put("content", "");
		if(answerType == 3){
			aeParams.put("amr_time", voiceLength+"");
		}
		aeParams.put("token", "YOUR_API_TOKEN");
		return aeParams;
	}
	String successMd5 = "";
	/**
	 * The order matters. cr, mContext and mHelper come before InitData, which reads preferences.
	 * InitData comes before anything using docId, such as sendMsgUrl, rev_id and the loader. The
	 * adapter is attached before initLoader because onLoadFinished swaps cursors into it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chat_question_list);
		cr = getContentResolver();
		mContext = this;
		mHelper = new PrefsHelper(mContext);
		InitData();
		sendMsgUrl = String.format(ChatConfig.requestUrlPrefix, "ask", "doReply");
		f_id = mHelper.getString("f_id");
		// docId must be a decimal integer here or parseInt throws.
		if (!StringUtils.isEmpty(docId)) {
			rev_id = Integer.parseInt(docId);
		}
		if (StringUtils.isNetworkAvailable(mContext)) {
			UserApi.fetchHome(mContext, false, mCallBack);
		}
		chat_for_question_listview = (ListView) findViewById(R.id.chat_for_question_listview);
		mListAdapter = new AskChatCompositeAdapter(this,
				R.layout.chat_question_list, null, new String[] {
						"user_name", "send_time",
						"msg_content" }, new int[] {
						R.id.user_name_textview, R.id.send_time_textview,
						R.id.content_textview }, f_id);
		chat_for_question_listview.setAdapter(mListAdapter);
		getLoaderManager().initLoader(0, null, this);

		init();
		InitTopView();
		initView();
		// Marks stored messages read, then fetches the full history, which replaces the local
		// table.
		updateStatusReaded();
		page = 1;
		requestMsg();
		// dosubmit and its dialog callback use vHelper.
		vHelper = new PrefsHelper(mContext);
	}
	void init(){
		initInputBar();
		initFaceAndGif();
		send_message_btn.setOnClickListener(new clickListener(R.id.send_message_btn));	
		start_voice_btn.setOnClickListener(sendAttachment);
		initVoiceShow();
	}
	void initVoiceShow(){
		voice_show_panel = ((LinearLayout)findViewById(R.id.voice_show_panel));
		voice_time_show = ((TextView)findViewById(R.id.voice_time_show));
	}
	
	/**
	 * Each recording starts its own Timer, ticking once a second from the first instant.
	 */
	void startVoiceTimer(){
		startVoiceTimeMillis = System.currentTimeMillis();
		Timer timer = new Timer();
		timer.schedule(new timeTask(), 0, 1000);
	}
	
	/**
	 * Runs on the Timer thread and passes results to refreshTimeText. While recording, elapsed
	 * seconds above 59 (for example 60,400 ms gives 60) trigger the auto-send message and cancel
	 * the task; otherwise the count is shown. After a stop, it sends a "00:00" reset and cancels.
	 */
	class timeTask  extends TimerTask{
		public void run(){
			if(isVoice){
				stopVoiceTimeMillis = System.currentTimeMillis();
				// Integer division truncates, so 5,999 ms counts as 5 seconds.
				voiceLength = Integer.parseInt(String.valueOf((stopVoiceTimeMillis - startVoiceTimeMillis)/1000));
				if(voiceLength > 59){
					Message msg = refreshTimeText.obtainMessage();
					msg.obj = "录音超过60秒，已自动发送";
					msg.what = 3;
					refreshTimeText.sendMessage(msg);
					cancel();
				}else{
					Message msg = refreshTimeText.obtainMessage();
					msg.obj = voiceLength+"";
					msg.what = 1;
					refreshTimeText.sendMessage(msg);
					isVoice = true;
				}
			}else{
				Message msg = refreshTimeText.obtainMessage();
				msg.obj = "00:00";
				msg.what = 2;
				refreshTimeText.sendMessage(msg);
				cancel();
			}
			
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Handles only the first press of back while the extra panel is hidden. It clears the
		// stored pay_type when this launch came from payment, returns RESULT_OK and finishes.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0
				&& !rl_stu_bottom_2.isShown()) {// 表示按返回键
			if (getIntent().hasExtra("pay_type")) {
				mHelper.putString("pay_type", "");
			}
			setResult(RESULT_OK);
			this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// unregisterReceiver throws if the receiver was never registered, so the exception is
		// caught and only printed.
		try {
			if (ref_receiver != null) {
				unregisterReceiver(ref_receiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}
}
