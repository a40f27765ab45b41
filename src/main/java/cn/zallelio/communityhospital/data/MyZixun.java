/*
 * Mutable record of thirteen string fields with plain getters and setters and no validation,
 * defaults or conversion. Every value, including que_num, asw_num and time, is text, so callers
 * that count, compare or sort must parse it and handle null themselves.
 */
package cn.zallelio.communityhospital.data;

public class MyZixun {
	private String avatar;
	private String doctor_name;
	private String que_id;
	/**
	 * No rule here ties que_num to asw_num; each is stored exactly as given.
	 */
	private String que_num;
	private String asw_num;
	private String  status;
	private String  retype;
	private String  ill;
	private String  que;
	private String  time;
	private String  need_pay;
	/**
	 * Held apart from que, as retype is held apart from status; the setters never update one field
	 * from another.
	 */
	private String  reque;
	private String  user_id;
	public String getAsw_num() {
		return asw_num;
	}
	public String getAvatar() {
		return avatar;
	}

	public String getDoctor_name() {
		return doctor_name;
	}

	public String getIll() {
		return ill;
	}
	public String getNeed_pay() {
		return need_pay;
	}
	public String getQue() {
		return que;
	}
	public String getQue_id() {
		return que_id;
	}
	public String getQue_num() {
		return que_num;
	}
	public String getReque() {
		return reque;
	}
	public String getRetype() {
		return retype;
	}
	public String getStatus() {
		return status;
	}
	public String getTime() {
		return time;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setAsw_num(String asw_num) {
		this.asw_num = asw_num;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public void setDoctor_name(String doctor_name) {
		this.doctor_name = doctor_name;
	}
	public void setIll(String ill) {
		this.ill = ill;
	}
	public void setNeed_pay(String need_pay) {
		this.need_pay = need_pay;
	}
	public void setQue(String que) {
		this.que = que;
	}
	public void setQue_id(String que_id) {
		this.que_id = que_id;
	}
	public void setQue_num(String que_num) {
		this.que_num = que_num;
	}
	public void setReque(String reque) {
		this.reque = reque;
	}
	public void setRetype(String retype) {
		this.retype = retype;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}


}
