/*
 * Mutable record of string fields, each with a plain getter and setter and no checks or
 * conversion. Fields start as null, and getters return whatever was last stored. Values such as
 * doc_num, left_num and total_num are kept as text, so any arithmetic on them needs parsing by the
 * caller.
 */
package cn.zallelio.communityhospital.data;

public class HospitalItem {

	/**
	 * Separate from address; the two are set and read independently, and nothing copies one into
	 * the other.
	 */
	private String addr;

	private String address;

	private String bus_route;

	private String class_id;

	private String dep_id;

	private String dep_name;

	private String detail;



	/**
	 * Package-private, unlike the other fields, so code in this package can bypass its accessors.
	 */
	String doc_num;


	private String image;

	private String left_num;

	private String map;

	private String phone;

	/**
	 * No rule here relates total_num to left_num or doc_num, so any relation between them must be
	 * checked by the caller.
	 */
	private String total_num;

	private String  unit_id;

	private String  unit_level;

	private String unit_name;

	public String getAddr() {
		return addr;
	}

	public String getAddress() {
		return address;
	}

	public String getBus_route() {
		return bus_route;
	}

	public String getClass_id() {
		return class_id;
	}

	public String getDep_id() {
		return dep_id;
	}

	public String getDep_name() {
		return dep_name;
	}

	public String getDetail() {
		return detail;
	}

	public String getDoc_num() {
		return doc_num;
	}

	public String getImage() {
		return image;
	}

	public String getLeft_num() {
		return left_num;
	}

	public String getMap() {
		return map;
	}

	public String getPhone() {
		return phone;
	}

	public String getTotal_num() {
		return total_num;
	}

	public String getUnit_id() {
		return unit_id;
	}

	public String getUnit_level() {
		return unit_level;
	}

	public String getUnit_name() {
		return unit_name;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setBus_route(String bus_route) {
		this.bus_route = bus_route;
	}

	public void setClass_id(String class_id) {
		this.class_id = class_id;
	}

	public void setDep_id(String dep_id) {
		this.dep_id = dep_id;
	}

	public void setDep_name(String dep_name) {
		this.dep_name = dep_name;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setDoc_num(String doc_num) {
		this.doc_num = doc_num;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setLeft_num(String left_num) {
		this.left_num = left_num;
	}

	public void setMap(String map) {
		this.map = map;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setTotal_num(String total_num) {
		this.total_num = total_num;
	}

	public void setUnit_id(String unit_id) {
		this.unit_id = unit_id;
	}

	public void setUnit_level(String unit_level) {
		this.unit_level = unit_level;
	}

	public void setUnit_name(String unit_name) {
		this.unit_name = unit_name;
	}
}
