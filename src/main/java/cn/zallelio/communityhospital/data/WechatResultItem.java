/*
 * Holds five strings, ip, notify, title, total_fee and trade_no, behind plain accessors. Values
 * are stored unchanged, and the class is Serializable without a declared version.
 */
package cn.zallelio.communityhospital.data;

import java.io.Serializable;

public class WechatResultItem implements Serializable{
	String ip;
	String notify;
	String title;
	/**
	 * Kept as text; any arithmetic on the fee needs the caller to parse it first.
	 */
	String total_fee;
	String trade_no;
	public String getIp() {
		return ip;
	}
	public String getNotify() {
		return notify;
	}
	public String getTitle() {
		return title;
	}
	public String getTotal_fee() {
		return total_fee;
	}
	public String getTrade_no() {
		return trade_no;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public void setNotify(String notify) {
		this.notify = notify;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setTotal_fee(String total_fee) {
		this.total_fee = total_fee;
	}
	public void setTrade_no(String trade_no) {
		this.trade_no = trade_no;
	}
	
}
