/*
 * Dispatches network replies for DoConfirmActivity by message.what. Message 0 starts a WeChat
 * payment from the returned pay data. Message 1 fills the confirmation screen, message 2 opens
 * SuccessActivity with a parsed order number, and message 3 turns a created order into a
 * UserYuYueItem and shows a success dialog. Case 1 stores values on the activity that case 3 reads
 * back later, so case 3 relies on an earlier case 1. An empty reply is ignored in every case
 * except 1, which offers a retry-or-cancel dialog.
 */
package cn.zallelio.communityhospital.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.BookingResultApi;
import cn.zallelio.communityhospital.api.OrderApi;
import cn.zallelio.communityhospital.api.WechatPayApi;
import cn.zallelio.communityhospital.data.PayLinkItem;
import cn.zallelio.communityhospital.data.User;
import cn.zallelio.communityhospital.data.UserYuYueItem;
import cn.zallelio.communityhospital.data.WechatResultItem;
import cn.zallelio.communityhospital.until.PrefsHelper;
import cn.zallelio.communityhospital.until.StringUtils;
import cn.zallelio.communityhospital.wxapi.PayActivity;

import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Referenced classes of package cn.zallelio.communityhospital.activity:
//            DoConfirmActivity, SuccessActivity

class DoConfirmHandler extends Handler {
	final DoConfirmActivity activity;

	DoConfirmHandler(DoConfirmActivity doconfirmactivity1) {
		super();
		activity = doconfirmactivity1;
	}

	public void handleMessage(Message message) {
		WechatResultItem payresultitem = null;
		switch (message.what) {
		// Only a positive status with a parsed result hands off to PayActivity; any other status
		// shows a toast saying the payment info could not be fetched.
		case 0:
			if (!StringUtils.isEmpty((String) message.obj)) {
				try {
					JSONObject object = new JSONObject((String) message.obj);
					// The msg value is unused, but a missing msg key throws, and the payment path
					// is then skipped.
					object.getString("msg");
					int status = object.getInt("status");
					if (status > 0) {
						payresultitem = WechatPayApi.parseWechatResult(object
								.toString());
						if (payresultitem != null) {
							PayActivity payActivity = new PayActivity();
							new PrefsHelper(activity.self).putString("typeFrom",
									"0");
							payActivity.startPay(activity.self, payresultitem);
						}
					} else {
						Toast.makeText(activity.self, "支付信息获取失败",3000).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;
		// The two try blocks guard only the pay-link step, so the screen is filled below even when
		// pay_link is missing or malformed.
		case 1:
			if (!StringUtils.isEmpty((String) message.obj)) {

				try {
					JSONObject jsonobj = new JSONObject((String) message.obj);
					int status = jsonobj.getInt("status");
					if (status > 0 && !jsonobj.isNull("data")) {

						JSONObject dataObj = jsonobj.getJSONObject("data");
						if (dataObj.has("pay_link")) {
							try {
								List<PayLinkItem> items = new ArrayList<PayLinkItem>();
								JSONArray jsonArray = dataObj.getJSONArray("pay_link");
								GsonBuilder builder = new GsonBuilder();
								items.addAll((Collection<? extends PayLinkItem>) builder.create().fromJson(jsonArray.toString(), (new DoctorPayLinkTypeToken(this)).getType()));
								DoConfirmActivity.showPayMethods(activity, items);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				activity.doConfirm = OrderApi.parseConfirm((String) message.obj);
				activity.memberList = OrderApi.parseMembers((String) message.obj);

				if (activity.memberList != null
						&& activity.memberList.size() > 0) {
					// Each member becomes a User holding only its id, name and health card, and
					// userList is rebuilt, so selectedIndex has to be in range of the new list.
					activity.userList = new ArrayList<User>();
					for (int i = 0; i < activity.memberList.size(); i++) {
						User user = new User();
						user.setMember_id(activity.memberList.get(i)
								.getMember_id());
						user.setTruename(activity.memberList.get(i)
								.getTruename());
						user.setHealth_card(activity.memberList.get(i)
								.getHealth_card());
						activity.userList.add(user);
					}
					activity.nameView.setText(activity.userList.get(activity.selectedIndex).getTruename());
					activity.patientName = activity.userList.get(activity.selectedIndex).getTruename();
				}


				
				// The fields are filled across their names: unitView and patientAddress get the
				// fee, phoneView and memo the unit name, ageView and couponCode the department,
				// feeView the date plus endTime, and patientPhone the date alone.
				activity.departmentView.setText(activity.doConfirm.getDoctor_name());
				activity.unitView.setText(activity.doConfirm.getGuahao_amt()+"元");
				activity.patientAddress = activity.doConfirm.getGuahao_amt();
				
				activity.phoneView.setText(activity.doConfirm.getUnit_name());
				activity.memo = activity.doConfirm.getUnit_name();
				
				activity.ageView.setText(activity.doConfirm.getDep_name());
				activity.couponCode = activity.doConfirm.getDep_name();
				
				activity.feeView.setText(activity.doConfirm.getTo_date()+" "+activity.endTime);
				activity.patientPhone = activity.doConfirm.getTo_date();
				
				activity.timeView.setText(activity.doConfirm.getLevel_name());
				
				
				
				// When need_clinc_no is "0", the pay rows are hidden and the card row takes the
				// bottom background; otherwise the clinic label shows and the health card comes
				// from the selected member.
				if (activity.doConfirm.getNeed_clinc_no().equals("0")) {
					activity.payLayout.setVisibility(View.GONE);
					activity.payMethodContainer.setVisibility(View.GONE);
					activity.cardLayout.setBackgroundResource(R.drawable.home_bg_item_bottom_selector);
				} else {
					activity.priceView.setText(activity.doConfirm.getClinic_no_name());
					if (activity.memberList != null && activity.memberList.size() > 0) {
						activity.healthCardInput.setText(activity.userList.get(activity.selectedIndex).getHealth_card());
					}
					activity.payLayout.setVisibility(View.VISIBLE);
					activity.payMethodContainer.setVisibility(View.VISIBLE);
					activity.cardLayout.setBackgroundResource(R.drawable.home_bg_item_center_selector);
				}
			} else {
				// An empty reply offers to fetch again through DoConfirmRetryListener or to close
				// the screen through DoConfirmCancelListener.
				StringUtils.showConfirmDialogWithCancel(activity.self, "获取医院信息失败，是否重新获取", "提示", "确定", "取消",
						new DoConfirmRetryListener(this), new DoConfirmCancelListener(this));
			}
			break;

		case 2:
			if (!StringUtils.isEmpty((String) message.obj)) {

				String result = BookingResultApi.parseOrderNo(activity.self,(String) message.obj);
				// A non-empty result is split on commas, and its first three parts become the
				// order_no, phone and str extras, so it must have at least three parts.
				if (!(result.equals(""))) {
					String[] r = result.split(",");
					Intent intent = new Intent(activity.self,
							SuccessActivity.class);
					intent.putExtra("order_no", r[0]);
					intent.putExtra("phone", r[1]);
					intent.putExtra("str", r[2]);
					activity.startActivity(intent);
				}
			}
			break;
			
		// A positive status with data builds the pending appointment; otherwise the server's msg
		// is shown in a toast.
		case 3:
			if (!StringUtils.isEmpty((String) message.obj)) {

				try {
					JSONObject jobj = new JSONObject((String) message.obj);
					int status = jobj.getInt("status");
					String msg = jobj.getString("msg");

					if (status > 0) {
						if (!jobj.isNull("data")) {
							JSONObject dataObj = jobj.getJSONObject("data");
							String order_no = dataObj.getString("order_no");
							String phone = dataObj.getString("phone");
							String tips = dataObj.getString("tips");
							// yuyue_id is optional and defaults to an empty string, and a bad
							// pay_link array leaves items empty.
							String yuYueId="";
							if(dataObj.has("yuyue_id")){
								yuYueId=dataObj.getString("yuyue_id");
							}
							List<PayLinkItem> items = new ArrayList<PayLinkItem>();
							if (dataObj.has("pay_link")) {
								try {
									JSONArray jsonArray = dataObj.getJSONArray("pay_link");
									GsonBuilder builder = new GsonBuilder();
									items.addAll((Collection<? extends PayLinkItem>) builder.create().fromJson(jsonArray.toString(), (new OrderPayLinkTypeToken(this)).getType()));
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							// Once yuYueItem is set, DoConfirmPayClickListener goes straight to
							// payment instead of submitting a new order.
							activity.yuYueItem = new UserYuYueItem();
							activity.yuYueItem.setTruename(activity.patientName);
							activity.yuYueItem.setUnit_name(activity.memo);
							activity.yuYueItem.setTo_date(activity.patientPhone);
							activity.yuYueItem.setGuahao_amt(activity.patientAddress);
							activity.yuYueItem.setOrder_no(order_no);
							activity.yuYueItem.setPay_link(items);
							activity.yuYueItem.setYuyue_id(yuYueId);
							activity.yuYueItem.setTips(tips);
							
							new AlertDialog.Builder(activity.self)
							.setTitle("恭喜您挂号成功")
							.setMessage(String.format(activity.getResources()
									.getString(R.string.text_do_comfirm_success), activity.doConfirm
									.getDoctor_name()))
							.setPositiveButton("知道了",
									new DoConfirmDialogClickListener(this))
							.show();
						}

					} else {
						Toast.makeText(activity.self, msg, Toast.LENGTH_SHORT).show();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		}
	}
}
