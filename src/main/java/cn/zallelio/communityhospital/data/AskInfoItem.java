/*
 * Mutable holder of string values plus a list of InfoItem entries, filled and read through plain
 * getters and setters. Only the list gets special handling, so callers can read it without a null
 * check.
 */
package cn.zallelio.communityhospital.data;

import java.util.ArrayList;
import java.util.List;

public class AskInfoItem {
	private String ask_pri;
	List<InfoItem> data;
	private String status;
	private String need_pay;
	private String myscore;
	private String truename;
	public String getAsk_pri() {
		return ask_pri;
	}
	/**
	 * Creates and stores an empty list on first read when none was set, so the result is never
	 * null and items added to it stay in this object. After setData(null), the next call makes a
	 * fresh empty list.
	 */
	public List<InfoItem>getData(){
		if(data==null)
			data=new ArrayList<InfoItem>();
		return data;
	}
	public String getMyscore() {
		return myscore;
	}
	public String getNeed_pay() {
		return need_pay;
	}
	public String getStatus() {
		return status;
	}
	public String getTruename() {
		return truename;
	}
	public void setAsk_pri(String ask_pri) {
		this.ask_pri = ask_pri;
	}
	public void setData(List<InfoItem> data) {
		this.data = data;
	}
	public void setMyscore(String myscore) {
		this.myscore = myscore;
	}
	public void setNeed_pay(String need_pay) {
		this.need_pay = need_pay;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setTruename(String truename) {
		this.truename = truename;
	}

}
