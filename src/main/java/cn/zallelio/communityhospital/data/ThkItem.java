/*
 * Holds one entry's time, assess, content, effect, msg_id and username as strings, two counts kept
 * as text, and a RelistItem list. The accessors store and return values unchanged.
 */
package cn.zallelio.communityhospital.data;

import java.util.List;

public class ThkItem {

	private String add_time;
	
	private String assess;
	private String content;
	private String effect;
	private String msg_id;
	/**
	 * Unlike PatientPlanItem's task list, nothing creates this list lazily, so getRelist returns
	 * null until setRelist runs.
	 */
	private List<RelistItem> relist;
	/**
	 * renum and total are text, and nothing here keeps renum in step with the size of relist.
	 */
	private String renum;
	private String total;
	private String username;
	public String getAdd_time() {
		return add_time;
	}
	public String getAssess() {
		return assess;
	}
	public String getContent() {
		return content;
	}
	public String getEffect() {
		return effect;
	}
	public String getMsg_id() {
		return msg_id;
	}
	public List<RelistItem> getRelist() {
		return relist;
	}
	public String getRenum() {
		return renum;
	}
	public String getTotal() {
		return total;
	}
	public String getUsername() {
		return username;
	}
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	public void setAssess(String assess) {
		this.assess = assess;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setEffect(String effect) {
		this.effect = effect;
	}
	public void setMsg_id(String msg_id) {
		this.msg_id = msg_id;
	}
	public void setRelist(List<RelistItem> relist) {
		this.relist = relist;
	}
	public void setRenum(String renum) {
		this.renum = renum;
	}
	public void setTotal(String total) {
		this.total = total;
	}
	public void setUsername(String username) {
		this.username = username;
	}

	
}
