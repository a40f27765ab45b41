/*
 * Holds one doctor's page in thirty-one String fields, each with a getter and a setter that store
 * and return the value unchanged. Nothing parses or validates, so every field reads null until
 * set, and numbers or flags stay text that callers compare or parse. Since every field is a
 * String, default Java serialization handles the whole object with no custom code.
 */
package cn.zallelio.communityhospital.data;

import java.io.Serializable;

/**
 * A doctor's page as doc/getDocMain and doc/getDocDetal_IV_I answer it. ask, sch and vip are "1"
 * when the doctor offers consultation, add-number and the private-doctor service; collect is "1"
 * when the user follows the doctor. Passed between screens as the "item" extra.
 */
public class DocDetal implements Serializable {

	/**
	 * Fixed at 1, so a copy serialized before a new field was added still reads back with that
	 * field null; changing a field's type instead makes older copies fail to read.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * No equals or hashCode is defined, so two objects with the same doctor_id are still different
	 * to a list or set.
	 */
	private String doctor_id;
	private String doctor_name;
	private String unit_id;
	private String unit_name;
	private String dep_id;
	private String dep_name;
	private String zcid;
	private String image;
	private String expert;
	private String detail;
	/**
	 * Has no default: an object whose collect was never set reads null here, not a not-followed
	 * value.
	 */
	private String collect;
	private String fans;
	private String patient;
	private String score;
	private String comm;
	private String welcome;
	private String myscore;
	/**
	 * ask, sch and vip are strings like collect, so a test for the offered case is a string
	 * comparison with "1".
	 */
	private String ask;
	private String sch;
	private String vip;
	/**
	 * ask_pri, ask_free and vip_pri are text; any arithmetic on them needs a parse, which fails on
	 * null or on text that is not a number.
	 */
	private String ask_pri;
	private String ask_free;
	private String vip_pri;
	private String surplus;
	/**
	 * time and next_time hold the text set, with no date format checked or converted.
	 */
	private String time;
	private String user_id;
	private String amt;
	/**
	 * yuyue_num, exper_num and thks_num are kept as text like the rest; nothing here turns them
	 * into numbers.
	 */
	private String yuyue_num;
	private String exper_num;
	private String thks_num;
	private String next_time;

	public String getDoctor_id() {
		return doctor_id;
	}

	public void setDoctor_id(String doctor_id) {
		this.doctor_id = doctor_id;
	}

	public String getDoctor_name() {
		return doctor_name;
	}

	public void setDoctor_name(String doctor_name) {
		this.doctor_name = doctor_name;
	}

	public String getUnit_id() {
		return unit_id;
	}

	public void setUnit_id(String unit_id) {
		this.unit_id = unit_id;
	}

	public String getUnit_name() {
		return unit_name;
	}

	public void setUnit_name(String unit_name) {
		this.unit_name = unit_name;
	}

	public String getDep_id() {
		return dep_id;
	}

	public void setDep_id(String dep_id) {
		this.dep_id = dep_id;
	}

	public String getDep_name() {
		return dep_name;
	}

	public void setDep_name(String dep_name) {
		this.dep_name = dep_name;
	}

	public String getZcid() {
		return zcid;
	}

	public void setZcid(String zcid) {
		this.zcid = zcid;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getExpert() {
		return expert;
	}

	public void setExpert(String expert) {
		this.expert = expert;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getCollect() {
		return collect;
	}

	/**
	 * Changes only this object; no listener or other copy is told, so a screen holding another
	 * copy still sees the old value.
	 */
	public void setCollect(String collect) {
		this.collect = collect;
	}

	public String getFans() {
		return fans;
	}

	public void setFans(String fans) {
		this.fans = fans;
	}

	public String getPatient() {
		return patient;
	}

	public void setPatient(String patient) {
		this.patient = patient;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getComm() {
		return comm;
	}

	public void setComm(String comm) {
		this.comm = comm;
	}

	public String getWelcome() {
		return welcome;
	}

	public void setWelcome(String welcome) {
		this.welcome = welcome;
	}

	public String getMyscore() {
		return myscore;
	}

	public void setMyscore(String myscore) {
		this.myscore = myscore;
	}

	public String getAsk() {
		return ask;
	}

	public void setAsk(String ask) {
		this.ask = ask;
	}

	public String getSch() {
		return sch;
	}

	public void setSch(String sch) {
		this.sch = sch;
	}

	public String getVip() {
		return vip;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public String getAsk_pri() {
		return ask_pri;
	}

	public void setAsk_pri(String ask_pri) {
		this.ask_pri = ask_pri;
	}

	public String getAsk_free() {
		return ask_free;
	}

	public void setAsk_free(String ask_free) {
		this.ask_free = ask_free;
	}

	public String getVip_pri() {
		return vip_pri;
	}

	public void setVip_pri(String vip_pri) {
		this.vip_pri = vip_pri;
	}

	public String getSurplus() {
		return surplus;
	}

	public void setSurplus(String surplus) {
		this.surplus = surplus;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getAmt() {
		return amt;
	}

	public void setAmt(String amt) {
		this.amt = amt;
	}

	public String getYuyue_num() {
		return yuyue_num;
	}

	public void setYuyue_num(String yuyue_num) {
		this.yuyue_num = yuyue_num;
	}

	public String getExper_num() {
		return exper_num;
	}

	public void setExper_num(String exper_num) {
		this.exper_num = exper_num;
	}

	public String getThks_num() {
		return thks_num;
	}

	public void setThks_num(String thks_num) {
		this.thks_num = thks_num;
	}

	public String getNext_time() {
		return next_time;
	}

	public void setNext_time(String next_time) {
		this.next_time = next_time;
	}
}
