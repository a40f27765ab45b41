/*
 * Loads one order by its number and builds the order page from the result. onCreate takes orderNo
 * and the UserYuYueItem from saved state when recreated, else from the intent, and asks
 * OrderDetailApi.fetchOrderDetail for the detail with an OrderPageHandler. The static
 * showOrderDetail, given the activity and an OrderDetail, turns the detail into views. Which views
 * appear depends on the numeric state_id: 5 shows the comment area, -1, 0 and 3 add prompt cards,
 * and 1, 2, 4 and 5 can show a reminder. onSaveInstanceState writes both values back for
 * recreation.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.OrderDetailApi;
import cn.zallelio.communityhospital.data.OrderDetail;
import cn.zallelio.communityhospital.data.UserYuYueItem;

public class OrderPageActivity extends BaseActivity {
	String orderNo ;
	UserYuYueItem yuYueItem ;
	Handler handler = new OrderPageHandler(this) ;

	// 根据订单详情填充页面：取消按钮、评价信息、状态提示以及订单基本信息。
	static void showOrderDetail(OrderPageActivity activity, OrderDetail detail) {
		// Integer.valueOf throws NumberFormatException if state_id is not a whole number, and then
		// nothing below is filled.
		int state = Integer.valueOf(detail.getState_id()) ;
		// Any cancel value other than "0" turns the right-hand title view into a cancel-order
		// button bound to this detail; getCancel must not return null.
		if (!detail.getCancel().equals("0")) {
			TextView cancelView = (TextView) activity.findViewById(R.id.tv_activity_right) ;
			cancelView.setVisibility(View.VISIBLE) ;
			cancelView.setText("取消订单") ;
			cancelView.setOnClickListener(new CancelOrderClickListener(activity, detail)) ;
		}
		if (state == 5) {
			activity.findViewById(R.id.comment_layout).setVisibility(View.VISIBLE) ;
			// With thks_msg present its fields fill the comment block and goto_comment is hidden;
			// without it only goto_comment shows, wired to a CommentClickListener.
			if (detail.getThks_msg() != null) {
				activity.findViewById(R.id.comment_content).setVisibility(View.VISIBLE) ;
				activity.findViewById(R.id.goto_comment).setVisibility(View.GONE) ;
				// Each rating arrives as a string and goes through Float.valueOf, e.g. "4.5" sets
				// 4.5 on the bar; a non-numeric value throws.
				OrderDetail.Comment thks_msg = detail.getThks_msg() ;
				((TextView) activity.findViewById(R.id.disease_name)).setText(thks_msg.getIllname()) ;
				((RatingBar) activity.findViewById(R.id.general_rating)).setRating(Float.valueOf(thks_msg.getOverall())) ;
				((RatingBar) activity.findViewById(R.id.manner_rating)).setRating(Float.valueOf(thks_msg.getAssess())) ;
				((RatingBar) activity.findViewById(R.id.effect_rating)).setRating(Float.valueOf(thks_msg.getEffect())) ;
				((TextView) activity.findViewById(R.id.comment_text))
						.setText(thks_msg.getContent() != null ? thks_msg.getContent() : "") ;
			} else {
				activity.findViewById(R.id.goto_comment).setVisibility(View.VISIBLE) ;
				activity.findViewById(R.id.goto_comment).setOnClickListener(new CommentClickListener(activity)) ;
				activity.findViewById(R.id.comment_content).setVisibility(View.GONE) ;
			}
		} else if (state == -1 || state == 3 || state == 0) {
			// Both prompt cards are inflated from the same template with layout as parent but not
			// attached, so they get its layout params and are added by addView, the refund card
			// first.
			LinearLayout layout = (LinearLayout) activity.findViewById(R.id.order_state_layout) ;
			LayoutInflater inflater = LayoutInflater.from(activity.mContext) ;
			// The refund card needs a non-empty pay_state_msg and state -1 or 0, e.g. state 3 with
			// a refund message still yields only one card, the one titled 爽约提醒.
			if (!TextUtils.isEmpty(detail.getPay_state_msg()) && state != 3) {
				View refundView = inflater.inflate(R.layout.template_prompting_view, layout, false) ;
				((TextView) refundView.findViewById(R.id.prompting_title)).setText("退款提示") ;
				((TextView) refundView.findViewById(R.id.prompting_content)).setText(detail.getPay_state_msg()) ;
				layout.addView(refundView) ;
			}
			View stateView = inflater.inflate(R.layout.template_prompting_view, layout, false) ;
			TextView stateTitle = (TextView) stateView.findViewById(R.id.prompting_title) ;
			((TextView) stateView.findViewById(R.id.prompting_content)).setText(detail.getState_msg()) ;
			// Each case sets the title text and a left-side icon; the default branch is never
			// taken, since only -1, 0 and 3 reach this switch.
			switch (state) {
			case -1:
				stateTitle.setText("用户取消") ;
				stateTitle.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.order_state_cancel), null,
						null, null) ;
				break;
			case 0:
				stateTitle.setText("医生停诊") ;
				stateTitle.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.order_state_stop), null,
						null, null) ;
				break;
			case 3:
				stateTitle.setText("爽约提醒") ;
				stateTitle.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.order_state_missed), null,
						null, null) ;
				break;
			default:
				break;
			}
			layout.addView(stateView) ;
		}
		// This check stands apart from the ones above, so state 5 can show both the comment area
		// and the reminder.
		if ((state == 1 || state == 2 || state == 4 || state == 5) && !TextUtils.isEmpty(detail.getMsg())) {
			activity.findViewById(R.id.consultation_reminder_layout).setVisibility(View.VISIBLE) ;
			((TextView) activity.findViewById(R.id.goto_reminder)).setText(detail.getMsg()) ;
		}
		// The fields from here down are filled for every state.
		activity.findViewById(R.id.goto_my_order).setOnClickListener(new OrderDetailClickListener(activity)) ;
		((TextView) activity.findViewById(R.id.order_id)).setText(detail.getOrder_no()) ;
		((TextView) activity.findViewById(R.id.doctor_name)).setText(detail.getDoctor_name()) ;
		((TextView) activity.findViewById(R.id.name)).setText(detail.getTruename()) ;
		((TextView) activity.findViewById(R.id.date))
				.setText(detail.getTo_date() + " " + detail.getBegin_time() + "-" + detail.getEnd_time()) ;
		activity.findViewById(R.id.goto_hospital_rule).setOnClickListener(new ScanWebClickListener(activity)) ;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Saved state is read first so a recreated page keeps the order it had instead of relying
		// on the intent.
		if (savedInstanceState != null) {
			orderNo = savedInstanceState.getString("orderNo") ;
			yuYueItem = (UserYuYueItem) savedInstanceState.getSerializable("userYuYueItem") ;
		} else {
			orderNo = this.getIntent().getStringExtra("orderNo") ;
			yuYueItem = (UserYuYueItem) this.getIntent().getSerializableExtra("userYuYueItem") ;
		}

		setContentView(R.layout.orderpage_activity) ;
		((TextView)findViewById(R.id.tv_activity_title)).setText("订单页面") ;
		((TextView) findViewById(R.id.tv_activity_left)).setOnClickListener(new OrderPageCloseListener(this)) ;
		// The detail itself is not saved, so it is fetched again on every create, including
		// recreation.
		OrderDetailApi.fetchOrderDetail(mContext, orderNo, handler);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved under the same keys onCreate reads back.
		outState.putSerializable("orderNo", orderNo);
		outState.putSerializable("userYuYueItem", yuYueItem);
	}

}
