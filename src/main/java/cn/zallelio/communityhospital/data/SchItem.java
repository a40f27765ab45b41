/*
 * Holds four strings, date, sch, y_state and y_tips, behind plain accessors. All are null until
 * set, and unlike several classes in this package it is not Serializable.
 */
package cn.zallelio.communityhospital.data;

public class SchItem {
	private String date;
	private String sch;
	private String y_state;
	private String y_tips;
	public String getDate() {
		return date;
	}
	public String getSch() {
		return sch;
	}
	public String getY_state() {
		return y_state;
	}
	public String getY_tips() {
		return y_tips;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setSch(String sch) {
		this.sch = sch;
	}
	public void setY_state(String y_state) {
		this.y_state = y_state;
	}
	public void setY_tips(String y_tips) {
		this.y_tips = y_tips;
	}
}
