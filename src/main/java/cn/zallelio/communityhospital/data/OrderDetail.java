/*
 * Holds one order's details as string fields plus one nested Comment, with a getter and a setter
 * for each field and no checks or derived values. Every field starts as null and stays null until
 * its setter runs, so callers must expect null from any getter. Both OrderDetail and Comment
 * implement Serializable, so a filled-in instance can be written out and read back whole, Comment
 * included.
 */
package cn.zallelio.communityhospital.data;

import java.io.Serializable;

public class OrderDetail implements Serializable{
	/**
	 * Fixed stream version; changing it makes OrderDetail data serialized earlier fail to load
	 * with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	private String begin_time;
	private String cancel;
	private String cancel_tips;
	private String dep_name;
	private String doctor_name;
	private String end_time;
	private String msg;
	private String order_no;
	private String pay_state_msg;
	/**
	 * state, state_id and state_msg are three separate strings; setting one never updates the
	 * others.
	 */
	private String state;
	private String state_id;
	private String state_msg;
	/**
	 * The only field that is not a String; it holds a Comment, which as an inner class is tied to
	 * an OrderDetail object.
	 */
	private Comment thks_msg;
	private String to_date;
	private String truename;
	private String unit_name;
	public String getBegin_time() {
		return begin_time;
	}
	public String getCancel() {
		return cancel;
	}
	public String getCancel_tips() {
		return cancel_tips;
	}
	public String getDep_name() {
		return dep_name;
	}
	public String getDoctor_name() {
		return doctor_name;
	}
	public String getEnd_time() {
		return end_time;
	}
	public String getMsg() {
		return msg;
	}
	public String getOrder_no() {
		return order_no;
	}
	public String getPay_state_msg() {
		return pay_state_msg;
	}
	public String getState() {
		return state;
	}
	public String getState_id() {
		return state_id;
	}
	public String getState_msg() {
		return state_msg;
	}
	public Comment getThks_msg() {
		return thks_msg;
	}
	public String getTo_date() {
		return to_date;
	}
	public String getTruename() {
		return truename;
	}
	public String getUnit_name() {
		return unit_name;
	}
	public void setBegin_time(String begin_time) {
		this.begin_time = begin_time;
	}
	public void setCancel(String cancel) {
		this.cancel = cancel;
	}
	public void setCancel_tips(String cancel_tips) {
		this.cancel_tips = cancel_tips;
	}
	public void setDep_name(String dep_name) {
		this.dep_name = dep_name;
	}
	public void setDoctor_name(String doctor_name) {
		this.doctor_name = doctor_name;
	}
	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}
	public void setPay_state_msg(String pay_state_msg) {
		this.pay_state_msg = pay_state_msg;
	}
	public void setState(String state) {
		this.state = state;
	}
	public void setState_id(String state_id) {
		this.state_id = state_id;
	}
	public void setState_msg(String state_msg) {
		this.state_msg = state_msg;
	}
	/**
	 * Accepts any Comment, including one created from a different OrderDetail; that Comment keeps
	 * its own hidden reference to the outer object it was made from.
	 */
	public void setThks_msg(Comment thks_msg) {
		this.thks_msg = thks_msg;
	}
	public void setTo_date(String to_date) {
		this.to_date = to_date;
	}
	public void setTruename(String truename) {
		this.truename = truename;
	}
	public void setUnit_name(String unit_name) {
		this.unit_name = unit_name;
	}
	
	/**
	 * Inner, not static, so creating one needs an enclosing OrderDetail (outer.new Comment()).
	 * Each instance keeps a hidden reference to that object, and serializing a Comment also writes
	 * the outer OrderDetail.
	 */
	public class Comment implements Serializable {
		private static final long serialVersionUID = 1L;
		private String assess;
		private String content;
		private String effect;
		private String illname;
		private String overall;
		/**
		 * Separate from the outer OrderDetail's state field; nothing here keeps the two in step.
		 */
		private String state;

		public String getAssess() {
			return assess;
		}

		public String getContent() {
			return content;
		}

		public String getEffect() {
			return effect;
		}

		public String getIllname() {
			return illname;
		}

		public String getOverall() {
			return overall;
		}

		public String getState() {
			return state;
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

		public void setIllname(String illname) {
			this.illname = illname;
		}

		public void setOverall(String overall) {
			this.overall = overall;
		}

		public void setState(String state) {
			this.state = state;
		}
		
	}
	
}
