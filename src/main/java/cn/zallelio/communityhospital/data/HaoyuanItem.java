/*
 * Mutable record of four package-private strings with plain getters and setters; code in the same
 * package may also read or write the fields directly.
 */
package cn.zallelio.communityhospital.data;

public class HaoyuanItem {
	 String detl_id;
	 /**
	  * A single string here, not a list of strings as in DoctorItem.
	  */
	 String more;
	 String sch_id;
	 String to_date;
	public String getDetl_id() {
		return detl_id;
	}
	public String getMore() {
		return more;
	}
	public String getSch_id() {
		return sch_id;
	}
	public String getTo_date() {
		return to_date;
	}
	public void setDetl_id(String detl_id) {
		this.detl_id = detl_id;
	}
	public void setMore(String more) {
		this.more = more;
	}
	public void setSch_id(String sch_id) {
		this.sch_id = sch_id;
	}
	public void setTo_date(String to_date) {
		this.to_date = to_date;
	}
	

}
