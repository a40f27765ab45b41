/*
 * Mutable record of string fields kept in AskInfoItem's list, each with a plain getter and setter.
 * Several field names also appear on AskInfoItem, but the two classes are filled separately, and
 * nothing copies values between them.
 */
package cn.zallelio.communityhospital.data;

public class InfoItem {
/**
 * The word class itself is reserved in Java and cannot name a field; this field's accessors are
 * getClassv and setClassv.
 */
private String classv;
private String info_id;
private String msg_id;
private String status;
private String need_pay;
private String myscore;
private String ask_pri;
private String text;
private String time;
private String truename;
private String type;
public String getAsk_pri() {
	return ask_pri;
}
public String getClassv() {
	return classv;
}
public String getInfo_id() {
	return info_id;
}
public String getMsg_id() {
	return msg_id;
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
public String getText() {
	return text;
}
public String getTime() {
	return time;
}
public String getTruename() {
	return truename;
}
public String getType() {
	return type;
}
public void setAsk_pri(String ask_pri) {
	this.ask_pri = ask_pri;
}
public void setClassv(String classv) {
	this.classv = classv;
}
public void setInfo_id(String info_id) {
	this.info_id = info_id;
}
public void setMsg_id(String msg_id) {
	this.msg_id = msg_id;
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
public void setText(String text) {
	this.text = text;
}
public void setTime(String time) {
	this.time = time;
}
public void setTruename(String truename) {
	this.truename = truename;
}
public void setType(String type) {
	this.type = type;
}



}
