/*
 * Holds a member profile as string fields plus a list of payment method strings, with getters,
 * setters and a toString for display. Fields start null and are stored exactly as given; no setter
 * validates or trims anything. The class is Serializable with a fixed version, which the static
 * getSerialversionuid simply returns.
 */
package cn.zallelio.communityhospital.data;

import java.io.Serializable;
import java.util.List;

public class User implements Serializable{
	/**
	 * Fixed stream version; changing it makes User objects serialized earlier fail to load.
	 */
	private static final long serialVersionUID = -3716262985366494661L;
	
	private String addr;
	private String area_id;
	private String area_name;
	private String avatar;
	private String birth;
	private String bloodtype;
	private String card;
	private String card_type;
	private String email;
	private String exist;
	private String f_id;
	private String f_state;
	private String health_card;
	private String job;
	private String marry;
	/**
	 * max, min, scale and score are strings, so any numeric comparison on them needs parsing
	 * first.
	 */
	private String max;
	private String member_id;
	private String min;
	/**
	 * Its setter is setPay_methods while its getter is getPay_method. The list is held by
	 * reference, so later changes the caller makes to it show through getPay_method.
	 */
	private List<String> pay_method;
	private String person_num;
	private String phone;
	private String scale;
	private String score;
	private String sex;
	private String tips;
	private String truename;
	/**
	 * Static accessor for the serialization constant; it reads no instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getAddr() {
		return addr;
	}
	public String getArea_id() {
		return area_id;
	}
	public String getArea_name() {
		return area_name;
	}
	public String getAvatar() {
		return avatar;
	}
	public String getBirth() {
		return birth;
	}
	public String getBloodtype() {
		return bloodtype;
	}
	public String getCard() {
		return card;
	}
	public String getCard_type() {
		return card_type;
	}
	public String getEmail() {
		return email;
	}
	public String getExist() {
		return exist;
	}
	public String getF_id() {
		return f_id;
	}
	public String getF_state() {
		return f_state;
	}
	public String getHealth_card() {
		return health_card;
	}
	public String getJob() {
		return job;
	}
	public String getMarry() {
		return marry;
	}
	public String getMax() {
		return max;
	}
	public String getMember_id() {
		return member_id;
	}
	public String getMin() {
		return min;
	}
	public List<String> getPay_method() {
		return pay_method;
	}
	public String getPerson_num() {
		return person_num;
	}
	public String getPhone() {
		return phone;
	}
	public String getScale() {
		return scale;
	}
	public String getScore() {
		return score;
	}
	public String getSex() {
		return sex;
	}
	public String getTips() {
		return tips;
	}
	public String getTruename() {
		return truename;
	}
	public void setAddr(String addr) {
		this.addr = addr;
	}
	public void setArea_id(String area_id) {
		this.area_id = area_id;
	}
	public void setArea_name(String area_name) {
		this.area_name = area_name;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public void setBirth(String birth) {
		this.birth = birth;
	}
	public void setBloodtype(String bloodtype) {
		this.bloodtype = bloodtype;
	}
	public void setCard(String card) {
		this.card = card;
	}
	public void setCard_type(String card_type) {
		this.card_type = card_type;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setExist(String exist) {
		this.exist = exist;
	}
	public void setF_id(String f_id) {
		this.f_id = f_id;
	}
	public void setF_state(String f_state) {
		this.f_state = f_state;
	}
	public void setHealth_card(String health_card) {
		this.health_card = health_card;
	}
	public void setJob(String job) {
		this.job = job;
	}
	public void setMarry(String marry) {
		this.marry = marry;
	}
	public void setMax(String max) {
		this.max = max;
	}
	public void setMember_id(String member_id) {
		this.member_id = member_id;
	}
	public void setMin(String min) {
		this.min = min;
	}
	/**
	 * Assigns the caller's list without copying it, so the User and the caller share one list.
	 */
	public void setPay_methods(List<String> pay_method) {
		this.pay_method = pay_method;
	}
	public void setPerson_num(String person_num) {
		this.person_num = person_num;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setScale(String scale) {
		this.scale = scale;
	}
	public void setScore(String score) {
		this.score = score;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setTips(String tips) {
		this.tips = tips;
	}
	public void setTruename(String truename) {
		this.truename = truename;
	}
	/**
	 * Joins the named fields into one bracketed key=value string. A null field prints as the word
	 * null through string concatenation. The output carries values such as phone, email and card
	 * exactly as stored.
	 */
	@Override
	public String toString() {
		return "User [f_id=" + f_id + ", member_id=" + member_id
				+ ", truename=" + truename + ", avatar=" + avatar + ", sex="
				+ sex + ", card_type=" + card_type + ", card=" + card
				+ ", phone=" + phone + ", email=" + email + ", birth=" + birth
				+ ", health_card=" + health_card + ", person_num="
				+ person_num + ", area_id=" + area_id + ", area_name="
				+ area_name + ", addr=" + addr + ", bloodtype=" + bloodtype
				+ ", marry=" + marry + ", job=" + job + ", score=" + score
				+ ", exist=" + exist + ", max=" + max + ", min=" + min
				+ ", scale=" + scale + ", tips=" + tips + ", pay_method="
				+ "]";
	}

	
		
	
}
