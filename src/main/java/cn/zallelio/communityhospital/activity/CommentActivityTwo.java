/*
 * Collects three star ratings and free text for an appointment review and posts them as
 * "thks"/"doRemark". Most request parameters come from the UserYuYueItem and disease name passed
 * in; "f_id" comes from PrefsHelper. Both passed-in values are restored from saved state first,
 * then from the intent. submitRemark receives the activity and reads its fields, and
 * CommentSubmitHandler receives the reply.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.data.UserYuYueItem;
import cn.zallelio.communityhospital.until.PrefsHelper;
import cn.zallelio.communityhospital.until.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * Second review step. It takes three star ratings and text, sends them through ApiClient, and
 * reports to CommentSubmitHandler.
 */
public class CommentActivityTwo extends BaseActivity {
	RatingBar ratingOverall;
	RatingBar ratingAssess;
	RatingBar ratingEffect;
	EditText contentEdit;
    UserYuYueItem yuYueItem;
    PrefsHelper prefs;
    Handler handler = new CommentSubmitHandler(this);
	String diseaseName;

	// 三项评分都大于0时提交评价，否则提示用户
	static void submitRemark(CommentActivityTwo activity, int overall, int assess, int effect, String content) {
		StringUtils.log("request", overall + " " + assess + " " + effect + " " + content);
		// All three ratings must be above 0. For example, 5, 4, 0 shows the toast and sends
		// nothing, while 5, 4, 3 posts the request. Content is not checked, so even empty text
		// passes.
		if (overall > 0 && assess > 0 && effect > 0) {
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
			// These values come from the appointment item, so yuYueItem must be set before a
			// submit.
			params.add(new BasicNameValuePair("city_id", activity.yuYueItem.getCity_id()));
			// "f_id" is read from preferences rather than from the appointment.
			params.add(new BasicNameValuePair("f_id", activity.prefs.get("f_id")));
			params.add(new BasicNameValuePair("order_no", activity.yuYueItem.getOrder_no()));
			params.add(new BasicNameValuePair("doctor_id", activity.yuYueItem.getDoctor_id()));
			params.add(new BasicNameValuePair("unit_id", activity.yuYueItem.getUnit_id()));
			params.add(new BasicNameValuePair("dep_id", activity.yuYueItem.getDep_id()));
			params.add(new BasicNameValuePair("username", activity.yuYueItem.getTruename()));
			// Taken from the intent extra or saved state; it is null if "diseaseName" was never
			// supplied.
			params.add(new BasicNameValuePair("illname", activity.diseaseName));
			params.add(new BasicNameValuePair("overall", String.valueOf(overall)));
			params.add(new BasicNameValuePair("assess", String.valueOf(assess)));
			params.add(new BasicNameValuePair("effect", String.valueOf(effect)));
			params.add(new BasicNameValuePair("content", content));
			// Uses mContext, which BaseActivity.onCreate sets; the reply goes to this activity's
			// CommentSubmitHandler.
			ApiClient.sendRequest(activity.mContext, "thks", "doRemark", 1, params, true, "doRemark", false, activity.handler);
		} else {
			Toast.makeText(activity.mContext, "亲，请完整评价！", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			yuYueItem = (UserYuYueItem) savedInstanceState.getSerializable("yuYueDetail");
			diseaseName = savedInstanceState.getString("diseaseName");
		} else {
			yuYueItem = (UserYuYueItem) getIntent().getSerializableExtra("yuYueDetail");
			diseaseName = getIntent().getStringExtra("diseaseName");
		}
		this.setContentView(R.layout.mine_rate);
		TextView title = (TextView) this.findViewById(R.id.title_title);
		title.setText("用户评价");
		TextView mNext = (TextView) this.findViewById(R.id.title_next);
		mNext.setText("保存");
		mNext.setVisibility(View.VISIBLE);
		this.findViewById(R.id.title_cancle).setOnClickListener(new CommentCancelListener(this));
		this.findViewById(R.id.title_next).setOnClickListener(new CommentSubmitClickListener(this));

        // mContext is only set inside super.onCreate, so this line must stay after that call.
        prefs = new PrefsHelper(mContext);
		ratingOverall = (RatingBar) this.findViewById(R.id.mine_rate_bar_overall);
		ratingAssess = (RatingBar) this.findViewById(R.id.mine_rate_bar_assess);
		ratingEffect = (RatingBar) this.findViewById(R.id.mine_rate_bar_effect);
		contentEdit = (EditText) this.findViewById(R.id.mine_rate_content);

		// Only the overall bar gets a change listener here; the other two bars have none.
		ratingOverall.setOnRatingBarChangeListener(new CommentRatingChangeListener(this));
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("yuYueDetail", yuYueItem);
		// String is Serializable, so a value stored this way can still be read back with getString
		// in onCreate.
		outState.putSerializable("diseaseName", diseaseName);
	}
}
