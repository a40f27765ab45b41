/*
 * Mutable record of ten package-private strings with plain getters and setters, so classes in this
 * package may also touch the fields directly. Values are neither checked nor converted.
 */
package cn.zallelio.communityhospital.data;

public class JiahaoOrderItem {
	String again;
	/**
	 * Stored apart from birth, and nothing computes one from the other, so the two can disagree
	 * unless the caller sets both consistently.
	 */
	String age;
	String birth;
	String ill_name;
	String more;
	String order_id;
	String sex;
	String state;
	/**
	 * Kept as raw text, so callers that compare or sort by it must parse it themselves.
	 */
	String to_date;
	String truename;

	public String getAgain() {
		return again;
	}

	public String getAge() {
		return age;
	}

	public String getBirth() {
		return birth;
	}

	public String getIll_name() {
		return ill_name;
	}

	public String getMore() {
		return more;
	}

	public String getOrder_id() {
		return order_id;
	}

	public String getSex() {
		return sex;
	}

	public String getState() {
		return state;
	}

	public String getTo_date() {
		return to_date;
	}

	public String getTruename() {
		return truename;
	}

	public void setAgain(String again) {
		this.again = again;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public void setBirth(String birth) {
		this.birth = birth;
	}

	public void setIll_name(String ill_name) {
		this.ill_name = ill_name;
	}

	public void setMore(String more) {
		this.more = more;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setTo_date(String to_date) {
		this.to_date = to_date;
	}

	public void setTruename(String truename) {
		this.truename = truename;
	}

}
