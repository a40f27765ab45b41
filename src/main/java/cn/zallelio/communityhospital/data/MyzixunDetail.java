/*
 * Mutable record of five strings with plain getters and setters. Nothing is checked or converted,
 * so answer_type and zixun_type hold whatever text was stored, and callers must compare them as
 * strings, with equals rather than ==.
 */
package cn.zallelio.communityhospital.data;

public class MyzixunDetail {
	private String answer_type;
	private String info_id;
	private String text;
	private String time;
	private String zixun_type;
	public String getAnswer_type() {
		return answer_type;
	}
	public String getInfo_id() {
		return info_id;
	}
	public String getText() {
		return text;
	}
	public String getTime() {
		return time;
	}
	public String getZixun_type() {
		return zixun_type;
	}
	public void setAnswer_type(String answer_type) {
		this.answer_type = answer_type;
	}
	public void setInfo_id(String info_id) {
		this.info_id = info_id;
	}
	public void setText(String text) {
		this.text = text;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public void setZixun_type(String zixun_type) {
		this.zixun_type = zixun_type;
	}


}
