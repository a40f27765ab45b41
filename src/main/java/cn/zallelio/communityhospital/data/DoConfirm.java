/*
 * Serializable record of string fields and one list of strings, exposed through plain getters and
 * setters. Only pay_method gets special handling: its getter creates an empty list on demand, so
 * callers can read it or add to it without a null check. No field is validated or derived from
 * another.
 */
package cn.zallelio.communityhospital.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Declares no serialVersionUID, so the runtime computes one from the class shape. Adding, removing
 * or changing members changes that value, and previously serialized instances then fail to load.
 */
public class DoConfirm implements Serializable {
	private String begin_time;
	private String clinic_no_name;
	private String dep_name;

	private String doctor_name;

	private String guahao_amt;



	/**
	 * Package-private, like link and order_id, so classes in this package can read or write it
	 * directly without the accessors.
	 */
	String info_id;

	private String level_name;
	String link;

	private String member_id;

	private String need_clinc_no;
	String order_id;

	private List<String> pay_method;

	private String to_date;








	private String unit_id;



	private String unit_name;

	public String getBegin_time() {
		return begin_time;
	}






	public String getClinic_no_name() {
		return clinic_no_name;
	}

	public String getDep_name() {
		return dep_name;
	}

	public String getDoctor_name() {
		return doctor_name;
	}

	public String getGuahao_amt() {
		return guahao_amt;
	}

	public String getInfo_id() {
		return info_id;
	}

	public String getLevel_name() {
		return level_name;
	}

	public String getLink() {
		return link;
	}




	public String getMember_id() {
		return member_id;
	}

	public String getNeed_clinc_no() {
		return need_clinc_no;
	}

	public String getOrder_id() {
		return order_id;
	}

	/**
	 * Creates and stores an empty ArrayList when none was set, so the result is never null and
	 * additions land in this object. A list passed to setPay_method is kept by reference.
	 */
	public List<String> getPay_method() {
		if (pay_method == null) {
			pay_method = new ArrayList<String>();
		}
		return pay_method;
	}

	public String getTo_date() {
		return to_date;
	}

	public String getUnit_id() {
		return unit_id;
	}

	public String getUnit_name() {
		return unit_name;
	}

	public void setBegin_time(String begin_time) {
		this.begin_time = begin_time;
	}

	public void setClinic_no_name(String clinic_no_name) {
		this.clinic_no_name = clinic_no_name;
	}

	public void setDep_name(String dep_name) {
		this.dep_name = dep_name;
	}

	public void setDoctor_name(String doctor_name) {
		this.doctor_name = doctor_name;
	}

	public void setGuahao_amt(String guahao_amt) {
		this.guahao_amt = guahao_amt;
	}

	public void setInfo_id(String info_id) {
		this.info_id = info_id;
	}

	public void setLevel_name(String level_name) {
		this.level_name = level_name;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setMember_id(String member_id) {
		this.member_id = member_id;
	}

	public void setNeed_clinc_no(String need_clinc_no) {
		this.need_clinc_no = need_clinc_no;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public void setPay_method(List<String> pay_method) {
		this.pay_method = pay_method;
	}

	public void setTo_date(String to_date) {
		this.to_date = to_date;
	}

	public void setUnit_id(String unit_id) {
		this.unit_id = unit_id;
	}

	public void setUnit_name(String unit_name) {
		this.unit_name = unit_name;
	}
}
