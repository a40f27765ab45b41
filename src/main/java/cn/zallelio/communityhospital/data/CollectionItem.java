/*
 * Carries one favourites row as seven text fields, each with a plain getter and setter; nothing is
 * parsed or checked, so ids come back exactly as stored and unset ones read null.
 */
package cn.zallelio.communityhospital.data;

/**
 * A followed doctor in the user's favourites (user/getMarkList).
 */
public class CollectionItem {
	/**
	 * The class defines no equals or hashCode, so two rows holding the same doctor_id are still
	 * distinct objects in a list or set.
	 */
	private String doctor_id;
	private String doctor_name;
	private String dep_id;
	private String dep_name;
	private String zcid;
	private String unit_id;
	private String unit_name;

	public String getDoctor_id() {
		return doctor_id;
	}
	public String getDoctor_name() {
		return doctor_name;
	}
	public String getDep_id() {
		return dep_id;
	}
	public String getDep_name() {
		return dep_name;
	}
	public String getZcid() {
		return zcid;
	}
	public String getUnit_id() {
		return unit_id;
	}
	public String getUnit_name() {
		return unit_name;
	}
	public void setDoctor_id(String doctor_id) {
		this.doctor_id = doctor_id;
	}
	public void setDoctor_name(String doctor_name) {
		this.doctor_name = doctor_name;
	}
	public void setDep_id(String dep_id) {
		this.dep_id = dep_id;
	}
	public void setDep_name(String dep_name) {
		this.dep_name = dep_name;
	}
	public void setZcid(String zcid) {
		this.zcid = zcid;
	}
	public void setUnit_id(String unit_id) {
		this.unit_id = unit_id;
	}
	public void setUnit_name(String unit_name) {
		this.unit_name = unit_name;
	}
}
