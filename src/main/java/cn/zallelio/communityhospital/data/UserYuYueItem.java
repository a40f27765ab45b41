/*
 * Holds one appointment record as many string fields plus a list of PayLinkItem payment links,
 * with a getter and a setter for each field. Some fields are private and others package-private,
 * so classes in the same package can read or write again, age, birth, date, ill_name, intent,
 * money, more, order_id, sex, type and yuyue_id without the accessors. No accessor converts,
 * checks or derives anything, so amounts, dates and flags come back exactly as stored.
 */
package cn.zallelio.communityhospital.data;

import java.io.Serializable;
import java.util.List;

public class UserYuYueItem implements Serializable {

	/**
	 * Fixed stream version; keep it unchanged so records serialized earlier still load.
	 */
	private static final long serialVersionUID = -3385522287351113479L;
	
	private String add_time;
	/**
	 * Package-private, like every other field below without a modifier; direct access bypasses
	 * nothing, since the accessors add no logic.
	 */
	String again;
	String age;
	private String attach;
	/**
	 * begin_time, end_time, time, date, to_date and add_time are separate strings; nothing here
	 * keeps them consistent with each other or checks their format.
	 */
	private String begin_time;
	String birth;
	/**
	 * cancel and cancel_tips are stored independently, and no code in this class reads either one
	 * to decide anything.
	 */
	private String cancel;
	private String cancel_tips;
	private String city_id;
	String date;
	private String dep_id;
	private String dep_name;
	private String doctor_id;
	private String doctor_name;
	private String end_time;
	/**
	 * guahao_amt and money are text, so arithmetic on them needs parsing first, which throws
	 * NumberFormatException on non-numeric values.
	 */
	private String guahao_amt;
	private String his_take_no;
	String ill_name;
	private String image;
	String intent;
	/**
	 * is_thks is a string, so callers compare text rather than test a boolean.
	 */
	private String is_thks;
	private String last_unit;
	String money;
	String more;
	/**
	 * order_id and order_no are distinct fields; setting one leaves the other unchanged.
	 */
	String order_id;
	private String order_no;
	/**
	 * The only field that is not a String, and null until set. Its PayLinkItem elements are
	 * Serializable, so they are written along with this record when the list implementation is
	 * Serializable too.
	 */
	private List<PayLinkItem> pay_link;
	private String pay_method;
	private String pay_name;
	private String prefix;
	String sex;
	/**
	 * state and state_id are set separately and are never kept in step here.
	 */
	private String state;
	private String state_id;
	private String time;
	private String tips;
	private String to_date;
	private String truename;
	String type;
	private String unit_id;
	private String unit_name;
	String yuyue_id;
	private String zcid;
	public String getAdd_time() {
		return add_time;
	}
	public String getAgain() {
		return again;
	}
	public String getAge() {
		return age;
	}
	public String getAttach() {
		return attach;
	}
	public String getBegin_time() {
		return begin_time;
	}
	public String getBirth() {
		return birth;
	}
	public String getCancel() {
		return cancel;
	}
	public String getCancel_tips() {
		return cancel_tips;
	}
	public String getCity_id() {
		return city_id;
	}
	public String getDate() {
		return date;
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
	public String getEnd_time() {
		return end_time;
	}
	public String getGuahao_amt() {
		return guahao_amt;
	}
	public String getHis_take_no() {
		return his_take_no;
	}
	public String getIll_name() {
		return ill_name;
	}
	public String getImage() {
		return image;
	}
	public String getIntent() {
		return intent;
	}
	public String getIs_thks() {
		return is_thks;
	}
	public String getLast_unit() {
		return last_unit;
	}
	public String getMoney() {
		return money;
	}
	public String getMore() {
		return more;
	}
	public String getOrder_id() {
		return order_id;
	}
	public String getOrder_no() {
		return order_no;
	}
	/**
	 * Returns the stored list itself, so changes made through it alter this record; returns null
	 * if the list was never set.
	 */
	public List<PayLinkItem> getPay_link() {
		return pay_link;
	}
	public String getPay_method() {
		return pay_method;
	}
	public String getPay_name() {
		return pay_name;
	}
	public String getPrefix() {
		return prefix;
	}
	public String getSex() {
		return sex;
	}
	public String getState() {
		return state;
	}
	public String getState_id() {
		return state_id;
	}
	public String getTime() {
		return time;
	}
	public String getTips() {
		return tips;
	}
	public String getTo_date() {
		return to_date;
	}
	public String getTruename() {
		return truename;
	}
	public String getType() {
		return type;
	}
	public String getUnit_id() {
		return unit_id;
	}
	public String getUnit_name() {
		return unit_name;
	}
	public String getYuyue_id() {
		return yuyue_id;
	}
	public String getZcid() {
		return zcid;
	}
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	public void setAgain(String again) {
		this.again = again;
	}
	public void setAge(String age) {
		this.age = age;
	}
	public void setAttach(String attach) {
		this.attach = attach;
	}
	public void setBegin_time(String begin_time) {
		this.begin_time = begin_time;
	}
	public void setBirth(String birth) {
		this.birth = birth;
	}
	public void setCancel(String cancel) {
		this.cancel = cancel;
	}
	public void setCancel_tips(String cancel_tips) {
		this.cancel_tips = cancel_tips;
	}
	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}
	public void setDate(String date) {
		this.date = date;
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
	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}
	public void setGuahao_amt(String guahao_amt) {
		this.guahao_amt = guahao_amt;
	}
	public void setHis_take_no(String his_take_no) {
		this.his_take_no = his_take_no;
	}
	public void setIll_name(String ill_name) {
		this.ill_name = ill_name;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public void setIntent(String intent) {
		this.intent = intent;
	}
	public void setIs_thks(String is_thks) {
		this.is_thks = is_thks;
	}
	public void setLast_unit(String last_unit) {
		this.last_unit = last_unit;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public void setMore(String more) {
		this.more = more;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}
	/**
	 * Keeps the caller's list reference without copying it; passing null clears the links.
	 */
	public void setPay_link(List<PayLinkItem> pay_link) {
		this.pay_link = pay_link;
	}
	public void setPay_method(String pay_method) {
		this.pay_method = pay_method;
	}
	public void setPay_name(String pay_name) {
		this.pay_name = pay_name;
	}
	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setState(String state) {
		this.state = state;
	}
	public void setState_id(String state_id) {
		this.state_id = state_id;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public void setTips(String tips) {
		this.tips = tips;
	}
	public void setTo_date(String to_date) {
		this.to_date = to_date;
	}
	public void setTruename(String truename) {
		this.truename = truename;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setUnit_id(String unit_id) {
		this.unit_id = unit_id;
	}
	public void setUnit_name(String unit_name) {
		this.unit_name = unit_name;
	}
	public void setYuyue_id(String yuyue_id) {
		this.yuyue_id = yuyue_id;
	}
	public void setZcid(String zcid) {
		this.zcid = zcid;
	}
}
