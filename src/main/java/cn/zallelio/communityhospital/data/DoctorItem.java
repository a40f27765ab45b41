/*
 * Serializable record of string fields, a list of strings and a fixed version id, with each field
 * reached through a plain getter and setter. Only more gets special handling: its getter creates
 * an empty list on demand. Several fields are package-private, so code in this package can reach
 * them without the accessors. Nothing is validated, converted or derived.
 */
package cn.zallelio.communityhospital.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DoctorItem implements Serializable {

	/**
	 * Fixed so serialized instances stay readable across compatible changes; changing it makes
	 * older serialized copies fail with an InvalidClassException.
	 */
	private static final long serialVersionUID = -2050101542559712860L;

	private String ask_pri;

	private String city_id;

	String content;

	private String dep_id;

	private String dep_name;

	private String doctor_id;

	private String doctor_name;

	private String expert;

	private String image;


	/**
	 * Serialized along with the object, so a list given to setMore must itself be serializable, or
	 * writing the object fails with a NotSerializableException.
	 */
	List<String> more;

	private String myscore;

	private String patient;





	String plan;



	private String score;

	private String surplus;

	String time;
	/**
	 * Static accessor that returns the version constant and touches no instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	String title;

	private String unit_id;

	private String unit_name;

	private String user_id;

	private String vip_pri;

	private String welcome;

	private String y_state;

	private String y_tips;


	/**
	 * Its accessors are getZName and setZName, with a capital Z.
	 */
	private String zName;

	private String zcid;

	public String getAsk_pri() {
		return ask_pri;
	}

	public String getCity_id() {
		return city_id;
	}

	public String getContent() {
		return content;
	}

	public String getDep_id() {
		return dep_id;
	}

	public String getDep_name() {
		return dep_name;
	}

	public String getDoctor_id() {
		return doctor_id;
	}

	public String getDoctor_name() {
		return doctor_name;
	}

	public String getExpert() {
		return expert;
	}

	public String getImage() {
		return image;
	}

	/**
	 * Creates and stores an empty ArrayList when none was set, so callers can iterate or add
	 * without a null check. A list given to setMore is kept by reference, so changes made through
	 * either side are seen by both.
	 */
	public List<String> getMore() {
		if (more == null) {
			more = new ArrayList<String>();
		}
		return more;
	}

	public String getMyscore() {
		return myscore;
	}

	public String getPatient() {
		return patient;
	}

	public String getPlan() {
		return plan;
	}



	public String getScore() {
		return score;
	}

	public String getSurplus() {
		return surplus;
	}

	public String getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}

	public String getUnit_id() {
		return unit_id;
	}

	public String getUnit_name() {
		return unit_name;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getVip_pri() {
		return vip_pri;
	}

	public String getWelcome() {

		return welcome;
	}

	public String getY_state() {
		return y_state;
	}

	public String getY_tips() {
		return y_tips;
	}

	public String getZName() {
		return zName;
	}

	public String getZcid() {
		return zcid;
	}

	public void setAsk_pri(String ask_pri) {
		this.ask_pri = ask_pri;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDep_id(String dep_id) {
		this.dep_id = dep_id;
	}

	public void setDep_name(String dep_name) {
		this.dep_name = dep_name;
	}

	public void setDoctor_id(String doctor_id) {
		this.doctor_id = doctor_id;
	}

	public void setDoctor_name(String doctor_name) {
		this.doctor_name = doctor_name;
	}

	public void setExpert(String expert) {
		this.expert = expert;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setMore(List<String> more) {
		this.more = more;
	}

	public void setMyscore(String myscore) {
		this.myscore = myscore;
	}

	public void setPatient(String patient) {
		this.patient = patient;
	}

	public void setPlan(String plan) {
		this.plan = plan;
	}



	public void setScore(String score) {
		this.score = score;
	}

	public void setSurplus(String surplus) {
		this.surplus = surplus;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUnit_id(String unit_id) {
		this.unit_id = unit_id;
	}

	public void setUnit_name(String unit_name) {
		this.unit_name = unit_name;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setVip_pri(String vip_pri) {
		this.vip_pri = vip_pri;
	}

	public void setWelcome(String welcome) {
		this.welcome = welcome;
	}

	public void setY_state(String y_state) {
		this.y_state = y_state;
	}

	public void setY_tips(String y_tips) {
		this.y_tips = y_tips;
	}


	public void setZName(String zName) {
		this.zName = zName;
	}

	public void setZcid(String zcid) {
		this.zcid = zcid;
	}
}
