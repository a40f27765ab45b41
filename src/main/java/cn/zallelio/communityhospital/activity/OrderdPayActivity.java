/*
 * Shows a booked appointment's details and the payment methods it offers. onCreate reads the
 * from_order_confirm flag and the yuYueDetail UserYuYueItem from the intent. With a detail present
 * it fills the name, hospital, cost, date and order-number fields, shows the tips and HIS-number
 * rows when their conditions hold, and builds a SimpleAdapter over getListData, one row per
 * PayLinkItem. PayTypeItemClickListener and selectPayType track the chosen row in position and
 * payType, and PayButtonClickListener handles the buy button. Without pay links the payment
 * section and buy button are hidden; a RESULT_OK return under code 2000 opens WaitDoListActivity.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.PayLinkItem;
import cn.zallelio.communityhospital.data.UserYuYueItem;
import cn.zallelio.communityhospital.view.ScrollViewIncludeListView2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// OrderdPayActivity：订单支付页面，继承BaseActivity。
// 这个页面负责展示订单信息，并根据订单可用的支付方式生成支付列表，
// 同时提供支付按钮。
public class OrderdPayActivity extends BaseActivity implements View.OnClickListener {
	OrderdPayActivity activity ;
	TextView tv_username,tv_hospinfo,tv_ordertime,tv_ordercost,tv_danhao,tv_tips,tv_hisno;
	LinearLayout ll_tips ;
	RelativeLayout relayout_pay,relayout_hisno ;
	View view_2 ;
	Button btn_buy ;
	ScrollViewIncludeListView2 lv_paydetail ;
	SimpleAdapter adapter ;
	List<Map<String, Object>> listData ;
	int cur_pay = 0 ;
    
    String type_id = "" ;
    UserYuYueItem userYuYueItemDetail = null ;
    
    // 当前订单是否有可用支付方式，由支付链接列表是否为空决定。
    List<PayLinkItem> payLinkItemDatas = null ;
    
    String tips_result = "" ;
    
    /**
     * Set from the from_order_confirm extra; "1" relabels the left button as 首页, shows the tips
     * block and makes back use finishtomain.
     */
    String to_seek_doctor = "0" ;
    
    int position = -1 ;	// 当前选择的支付项的位置，方便点击后更新状态。
    
    String payType = "" ;	// 当前选择的支付方式id。
    
    String choiceId = "" ;
    
    Handler handler = new OrderdPayHandler(this) ;
    
    // 处理支付结果回调，支付成功后进入等待列表页。
    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data) {
    	// Only request code 2000 with RESULT_OK goes on to WaitDoListActivity; this screen is not
    	// finished here.
    	if (requestCode == 2000 && resultCode == RESULT_OK) {
    		Intent intent = new Intent(this,WaitDoListActivity.class) ;
    		startActivity(intent) ;
    	}	
    }

	/**
	 * Rebuilds listData from payLinkItemDatas on each call, one row per link in the same order, so
	 * row i matches pay link i; text and pay_type_id come from the link and img2 always starts
	 * unchecked.
	 */
	private List<Map<String, Object>> getListData() {
		listData = new ArrayList<Map<String,Object>>() ;
		for (PayLinkItem payLinkItem:payLinkItemDatas) {
			Map<String,Object> map = new HashMap<String, Object>() ;
			String pay_method =  payLinkItem.getPay_method() ;
			map.put("text", payLinkItem.getMethod_name()) ;
			map.put("pay_type_id", pay_method) ;
			// Codes 13, 11, 15 and 16 each pick a logo drawable for img1; any other code leaves
			// img1 out of the map. pay_method must not be null, since equals is called on it.
			if (pay_method.equals("13")) {
				map.put("img1", R.drawable.alipay_logo_img) ;
			} else if (pay_method.equals("11")) {
				map.put("img1", R.drawable.weixin_logo_img) ;
			} else if (pay_method.equals("15")) {
				map.put("img1", R.drawable.unionpay_logo_img) ;
			} else if (pay_method.equals("16")) {
				map.put("img1", R.drawable.small_wy_img) ;
			}
			map.put("img2", R.drawable.pay_unchecd) ;
			listData.add(map) ;
		}
		return listData ;
	}

	// 更新支付项的选中状态，选中时记录支付方式id和位置。
	@SuppressWarnings("unchecked")
	static void selectPayType(OrderdPayActivity activity, int position, boolean checked) {
		// getItem returns a map built in getListData, which is a HashMap, so the cast holds;
		// changing it in place and notifying the adapter redraws the row.
		HashMap<String, Object> item = (HashMap<String, Object>) activity.adapter.getItem(position) ;
		if (checked) {
			item.put("img2", R.drawable.pay_checked) ;
			// The chained assignment stores the id in activity.payType and keeps it locally for
			// the log line.
			String payTypeId = activity.payType = (String) item.get("pay_type_id") ;
			activity.position = position ;
			Log.e("choice pay type", "pay type = " + payTypeId + "   pay type name : " + (String) item.get("text")) ;
		} else {
			// Unchecking only swaps the icon: payType and position keep the last checked values.
			item.put("img2", R.drawable.pay_unchecd) ;
		}
		activity.adapter.notifyDataSetChanged() ;
	}

	@Override
	public void onBackPressed() {
		// Coming from order confirmation (flag "1") back goes through finishtomain; otherwise the
		// screen finishes.
		if (to_seek_doctor.equals("1")) {
			finishtomain() ;
		} else {
			this.finish() ;
		}
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.orderdpay_activity) ;
		activity = this ;
		Intent intent = this.getIntent() ;
		if (intent.hasExtra("from_order_confirm")) {
			to_seek_doctor = intent.getStringExtra("from_order_confirm") ;
		}

		((TextView)findViewById(R.id.tv_activity_title)).setText("预约详情") ;
		TextView tv_activity_left = (TextView) findViewById(R.id.tv_activity_left) ;
		if (to_seek_doctor.equals("1")) {
			tv_activity_left.setText("首页") ;
		}
		tv_activity_left.setOnClickListener(new PayBackClickListener(this)) ;
		TextView tv_activity_right = (TextView) findViewById(R.id.tv_activity_right) ;
		tv_activity_right.setVisibility(View.VISIBLE) ;
		tv_activity_right.setText("完成") ;
		tv_activity_right.setOnClickListener(new WaitListClickListener(this)) ;

		// userYuYueItemDetail stays null without this extra, which leads to the failure toast at
		// the end.
		if (intent.hasExtra("yuYueDetail")) {
			userYuYueItemDetail = (UserYuYueItem)this.getIntent().getSerializableExtra("yuYueDetail") ;
		}
		if (userYuYueItemDetail != null) {
			// payLinkItemDatas stays null when the item has no pay links, which later hides the
			// payment section and the buy button.
			if (userYuYueItemDetail.getPay_link() != null) {
				payLinkItemDatas = userYuYueItemDetail.getPay_link() ;
			}
		}
		if (userYuYueItemDetail != null) {
			// tips_result is read only when the intent carries a tips extra, but its value comes
			// from the item, not from that extra; otherwise it stays empty.
			if (intent.hasExtra("tips")) {
				tips_result = userYuYueItemDetail.getTips() ;
			}
			if (to_seek_doctor.equals("1")) {
				ll_tips = (LinearLayout) findViewById(R.id.ll_tips) ;
				tv_tips = (TextView) findViewById(R.id.tv_tips) ;
				ll_tips.setVisibility(View.VISIBLE) ;
				tv_tips.setVisibility(View.VISIBLE) ;
				// Html.fromHtml renders any markup in the tips; an empty tips_result leaves the
				// block without text.
				tv_tips.setText(Html.fromHtml(tips_result)) ;
			} 
			// The HIS number row and its divider appear only for a non-null, non-empty
			// his_take_no.
			if (userYuYueItemDetail.getHis_take_no()!=null && !(userYuYueItemDetail.getHis_take_no().equals(""))) {
				relayout_hisno = (RelativeLayout) findViewById(R.id.relayout_hisno) ;
				view_2 = findViewById(R.id.view_2) ;
				relayout_hisno.setVisibility(View.VISIBLE) ;
				view_2.setVisibility(View.VISIBLE) ;
				tv_hisno = (TextView) findViewById(R.id.tv_hisno) ;
				tv_hisno.setText(userYuYueItemDetail.getHis_take_no()) ;
			}
			if (payLinkItemDatas == null || !(payLinkItemDatas.size()>0)) {
				relayout_pay = (RelativeLayout) findViewById(R.id.relayout_paytype) ;
				relayout_pay.setVisibility(View.GONE) ;
			}
			tv_username = (TextView) findViewById(R.id.tv_username) ;
			tv_hospinfo = (TextView) findViewById(R.id.tv_hospinfo) ;
			tv_ordercost = (TextView) findViewById(R.id.tv_ordercost) ;
			tv_ordertime = (TextView) findViewById(R.id.tv_ordertime) ;
			tv_danhao = (TextView) findViewById(R.id.tv_danhao) ;
			tv_username.setText(userYuYueItemDetail.getTruename()) ;
			tv_hospinfo.setText(userYuYueItemDetail.getUnit_name()) ;
			// The cost is shown with 元 appended, e.g. an amount of 20 shows as 20元.
			tv_ordercost.setText(userYuYueItemDetail.getGuahao_amt()+"元") ;
			tv_ordertime.setText(userYuYueItemDetail.getTo_date()) ;
			tv_danhao.setText(userYuYueItemDetail.getOrder_no()) ;
			// The from and to arrays pair by index: img1 goes to img_1, img2 to img_2 and text to
			// tv_1.
			adapter = new SimpleAdapter(this, getListData(), R.layout.pay_item, new String[]{"img1","img2","text"}, 
					new int[]{R.id.img_1,R.id.img_2,R.id.tv_1}) ;
			lv_paydetail = (ScrollViewIncludeListView2) findViewById(R.id.sclv_paystyle) ;
			lv_paydetail.setAdapter(adapter) ;
			lv_paydetail.setOnItemClickListener(new PayTypeItemClickListener(this));	//点击支付项选择支付方式
			btn_buy = (Button) findViewById(R.id.btn_buy) ;
			if (payLinkItemDatas == null || !(payLinkItemDatas.size()>0)) {
				btn_buy.setVisibility(View.GONE) ;
			}
			btn_buy.setOnClickListener(new PayButtonClickListener(this));	//支付按钮
		} else {
			Toast.makeText(activity, "订单详情获取失败！", 3000).show() ;
		}
	}
}
