package cn.zallelio.communityhospital.data;

/**
 * A line of the "mentioned me" list: a thanks letter or a reply that names the user. lid orders
 * the lines; doc_id, msg_id and type open the letter's list.
 */
public class ActiveItem {
	private String lid;
	private String text;
	private String time;
	private String doc_id;
	private String msg_id;
	private String type;

	public String getLid() {
		return lid;
	}

	public String getText() {
		return text;
	}

	public String getTime() {
		return time;
	}

	public String getDoc_id() {
		return doc_id;
	}

	public String getMsg_id() {
		return msg_id;
	}

	public String getType() {
		return type;
	}

	public void setLid(String lid) {
		this.lid = lid;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setDoc_id(String doc_id) {
		this.doc_id = doc_id;
	}

	public void setMsg_id(String msg_id) {
		this.msg_id = msg_id;
	}

	public void setType(String type) {
		this.type = type;
	}
}
