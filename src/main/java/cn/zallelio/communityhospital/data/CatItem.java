/*
 * Plain mutable record of three strings, read and written through getters and setters with no
 * checks or conversion.
 */
package cn.zallelio.communityhospital.data;

public class CatItem {
	private String cat_no;
	private String cat_name;
	/**
	 * Held apart from cat_no; nothing here keeps the two in step, so each must be set on its own.
	 */
	private String true_cat_no;
	public String getCat_name() {
		return cat_name;
	}
	public String getCat_no() {
		return cat_no;
	}
	public String getTrue_cat_no() {
		return true_cat_no;
	}
	public void setCat_name(String cat_name) {
		this.cat_name = cat_name;
	}
	public void setCat_no(String cat_no) {
		this.cat_no = cat_no;
	}
	public void setTrue_cat_no(String true_cat_no) {
		this.true_cat_no = true_cat_no;
	}


}
