/*
 * Holds a category's id, number and name; the constructor fills the id and number and leaves the
 * name null until setCat_name runs.
 */
package cn.zallelio.communityhospital.data;

public class SaixuanKeshiItem {
	/**
	 * The fields are public, so callers can assign them directly as well as through the setters.
	 */
	public String cat_id;
	
	
	public String cat_name;
	public String cat_no;
	
	/**
	 * The only constructor, so every instance must be built with an id and a number; tools that
	 * need a no-argument constructor cannot create one.
	 */
	public SaixuanKeshiItem(String id, String no){
		cat_id = id;
		cat_no = no;
	}
	
	public String getCat_id() {
		return cat_id;
	}
	public String getCat_name() {
		return cat_name;
	}
	public String getCat_no() {
		return cat_no;
	}
	public void setCat_id(String cat_id) {
		this.cat_id = cat_id;
	}
	public void setCat_name(String cat_name) {
		this.cat_name = cat_name;
	}
	public void setCat_no(String cat_no) {
		this.cat_no = cat_no;
	}
	
}
