/*
 * Plain mutable record of four strings with matching getters and setters and no validation.
 */
package cn.zallelio.communityhospital.data;

public class DepItem {
	private String dep_id;
	private String dep_name;
	private String cat_no;
	/**
	 * Kept as a string, so any caller doing arithmetic with it must parse it and handle null or
	 * non-numeric text itself.
	 */
	private String left_num;

	public String getCat_no() {
		return cat_no;
	}
	public String getDep_id() {
		return dep_id;
	}
	public String getDep_name() {
		return dep_name;
	}
	public String getLeft_num() {
		return left_num;
	}
	public void setCat_no(String cat_no) {
		this.cat_no = cat_no;
	}
	public void setDep_id(String dep_id) {
		this.dep_id = dep_id;
	}
	public void setDep_name(String dep_name) {
		this.dep_name = dep_name;
	}
	public void setLeft_num(String left_num) {
		this.left_num = left_num;
	}

}
