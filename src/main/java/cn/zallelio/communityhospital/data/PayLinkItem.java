/*
 * Holds one payment link entry as nine string fields, each with a plain getter and setter and no
 * checks; all are null until set.
 */
package cn.zallelio.communityhospital.data;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the JVM computes one from the class shape,
 * and any change to its members can make data serialized earlier unreadable.
 */
public class PayLinkItem implements Serializable{
	String method_name;
	String pay_code;
	String pay_method;
	String pay_type;
	/**
	 * pay_url, pc_img_url and wap_img_url are kept as plain text; nothing here checks their
	 * format.
	 */
	String pay_url;
	String pc_img_url;
	String record_account;
	String state;
	String wap_img_url;
	public String getMethod_name() {
		return method_name;
	}
	public String getPay_code() {
		return pay_code;
	}
	public String getPay_method() {
		return pay_method;
	}
	public String getPay_type() {
		return pay_type;
	}
	public String getPay_url() {
		return pay_url;
	}
	public String getPc_img_url() {
		return pc_img_url;
	}
	public String getRecord_account() {
		return record_account;
	}
	public String getState() {
		return state;
	}
	public String getWap_img_url() {
		return wap_img_url;
	}
	public void setMethod_name(String method_name) {
		this.method_name = method_name;
	}
	public void setPay_code(String pay_code) {
		this.pay_code = pay_code;
	}
	public void setPay_method(String pay_method) {
		this.pay_method = pay_method;
	}
	public void setPay_type(String pay_type) {
		this.pay_type = pay_type;
	}
	public void setPay_url(String pay_url) {
		this.pay_url = pay_url;
	}
	public void setPc_img_url(String pc_img_url) {
		this.pc_img_url = pc_img_url;
	}
	public void setRecord_account(String record_account) {
		this.record_account = record_account;
	}
	public void setState(String state) {
		this.state = state;
	}
	public void setWap_img_url(String wap_img_url) {
		this.wap_img_url = wap_img_url;
	}
	
}
