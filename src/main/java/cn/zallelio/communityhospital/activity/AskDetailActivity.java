/*
 * Shows one question's conversation. The asker's name, the title and a "name, sex, age" summary
 * line come from an optional serialized item extra. The message list is filled by a request keyed
 * on the given ask id, and its responses go to the handler field. A send button with a reply click
 * listener sits below an input field whose soft keyboard starts hidden. The replied flag decides
 * whether going back reports RESULT_OK.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.adapter.InfoItemAdapter;
import cn.zallelio.communityhospital.api.ApiShortcuts;
import cn.zallelio.communityhospital.data.AskItem;
import cn.zallelio.communityhospital.data.InfoItem;
import cn.zallelio.communityhospital.until.PrefsHelper;
import cn.zallelio.communityhospital.until.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class AskDetailActivity extends BaseActivity {
	AskDetailActivity self;
	TextView titleView, nameView, infoView;
	AskItem askItem;
	ListView listView;
	List<InfoItem> messages;
	InfoItemAdapter adapter;
	TextView emptyView;
	EditText inputView;
	Button sendButton;

	String content = "";
	String askId = "";
	boolean replied = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_askdetail);

		// 软键盘
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		self = this;
		if (getIntent().hasExtra("ask_id")) {
			askId = getIntent().getStringExtra("ask_id");
		}
		if (getIntent().hasExtra("item")) {
			askItem = (AskItem) getIntent().getSerializableExtra("item");
		}
		// Falls back to an empty item when no "item" extra arrived, so the getters below have an
		// object to read from.
		if (askItem == null) {
			askItem = new AskItem();
		}

		emptyView = (TextView) findViewById(R.id.list_empty);
		emptyView.setText("暂无对话信息");

		infoView = (TextView) findViewById(R.id.info);
		titleView = (TextView) findViewById(R.id.title);
		nameView = (TextView) findViewById(R.id.name);

		nameView.setText(askItem.getTruename());
		titleView.setText(askItem.getTitle());
		// A missing sex is stored as "0" before it is turned into text, so sexText is not handed
		// null here.
		if (askItem.getSex() == null) {
			askItem.setSex("0");
		}
		infoView.setText(askItem.getTruename() + ","
				+ StringUtils.sexText(askItem.getSex()) + ","
				+ askItem.getAge() + "岁");

		inputView = (EditText) findViewById(R.id.input_content);
		sendButton = (Button) findViewById(R.id.send_button);
		sendButton.setOnClickListener(new AskReplyClickListener(this));

		listView = (ListView) findViewById(R.id.info_list);
		messages = new ArrayList<InfoItem>();
		adapter = new InfoItemAdapter(self, messages);
		listView.setAdapter(adapter);

		// 获取对话信息
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("cid", "1"));
		params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		PrefsHelper preferences = new PrefsHelper(self);
		params.add(new BasicNameValuePair("f_id", preferences.getValue("f_id")));
		params.add(new BasicNameValuePair("ask_id", askId));
		params.add(new BasicNameValuePair("p", "1"));
		params.add(new BasicNameValuePair("psize", "100"));
		// Field initializers run before onCreate, so the handler passed here already exists and
		// receives this call's response.
		ApiShortcuts.sendRequest(self, "ask", "getInfo", 0, params, true,
				"doReply", false, handler);
	}

	@Override
	public void onBackPressed() {
		// RESULT_OK is set only when replied is true; otherwise the default result stands. It is set
		// before the screen finishes, which hands the result on.
		if (replied) {
			setResult(RESULT_OK);
		}
		super.onBackPressed();
	}

	/**
	 * Created once per activity instance and bound to it, so requests made from this screen report
	 * back to the same screen.
	 */
	Handler handler = new AskDetailSendHandler(this);
}
