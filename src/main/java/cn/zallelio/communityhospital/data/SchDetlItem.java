/*
 * Holds one detail row as five string fields, among them begin_time, end_time and num. Values are
 * stored as given, with no parsing and no check that begin comes before end.
 */
package cn.zallelio.communityhospital.data;

import java.io.Serializable;

public class SchDetlItem implements Serializable{
	/**
	 * Fixed stream version; keep it unchanged so instances serialized earlier stay readable.
	 */
	private static final long serialVersionUID = -671363342277698580L;
	private String begin_time;
	private String detl_id;
	
	private String end_time;
	/**
	 * Kept as a String; callers who need a number must parse it, which throws
	 * NumberFormatException on non-numeric text.
	 */
	private String num;
	private String sch_id;
	public String getBegin_time() {
		return begin_time;
	}
	public String getDetl_id() {
		return detl_id;
	}
	public String getEnd_time() {
		return end_time;
	}
	public String getNum() {
		return num;
	}
	public String getSch_id() {
		return sch_id;
	}
	public void setBegin_time(String begin_time) {
		this.begin_time = begin_time;
	}
	public void setDetl_id(String detl_id) {
		this.detl_id = detl_id;
	}
	
	
	
	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}
	public void setNum(String num) {
		this.num = num;
	}
	public void setSch_id(String sch_id) {
		this.sch_id = sch_id;
	}
	

}
