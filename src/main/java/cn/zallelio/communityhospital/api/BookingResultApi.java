/*
 * Reads a booking reply envelope made of status, msg and data. It flattens three values from data
 * into one comma-joined string: the order identifier, phone and tips. The two methods differ only
 * in whether they read that identifier from "order_no" or "order_id". Both show msg as a long
 * Toast when status is zero or negative.
 */
package cn.zallelio.communityhospital.api;

import android.content.Context;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public final class BookingResultApi extends ApiClient {
	
	/**
	 * Returns null for null or empty input or any JSON error. Returns "" when status is not
	 * positive, or when it is positive but data is null. Otherwise, for example, order_no A1,
	 * phone 138 and tips ok give "A1,138,ok".
	 */
	public static String parseOrderNo(Context context, String jsonString) {
		String orderNo = null;
		if (jsonString != null && jsonString.length() > 0) {
			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				int status = jsonObject.getInt("status");
				String msg = jsonObject.getString("msg");
				// Set only after status and msg are read, so a missing status or msg key gives
				// null rather than "".
				orderNo = "";
				if (status > 0) {
					if (!jsonObject.isNull("data")) {
						JSONObject data = jsonObject.getJSONObject("data");
						String order_no = data.getString("order_no");
						String phone = data.getString("phone");
						String tips = data.getString("tips");
						orderNo = order_no + "," + phone + "," + tips;
					}
				} else {
					Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				orderNo = null;
			}
		}
		return orderNo;
	}

	/**
	 * Same result rules as parseOrderNo, except that the first part comes from data.order_id.
	 */
	public static String parseOrderId(Context context, String jsonString) {
		String orderNo = null;
		if (jsonString != null && jsonString.length() > 0) {
			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				int status = jsonObject.getInt("status");
				String msg = jsonObject.getString("msg");
				orderNo = "";
				if (status > 0) {
					if (!jsonObject.isNull("data")) {
						JSONObject data = jsonObject.getJSONObject("data");
						String order_no = data.getString("order_id");
						String phone = data.getString("phone");
						String tips = data.getString("tips");
						orderNo = order_no + "," + phone + "," + tips;
					}
				} else {
					Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				orderNo = null;
			}
		}
		return orderNo;
	}
}
