/*
 * Holds one reply as seven text fields with plain getters and setters; it is not Serializable, so
 * it cannot be put whole in an Intent as a Serializable extra.
 */
package cn.zallelio.communityhospital.data;

/**
 * A reply under a thanks letter or a question.
 */
public class RelistItem {
	private String detl_id;
	private String sch_id;
	private String username;
	private String content;
	/**
	 * add_time and to_date are kept as the text set; no date format is checked or converted.
	 */
	private String add_time;
	private String to_date;
	/**
	 * more is text too, so any test on it compares strings.
	 */
	private String more;

	public String getDetl_id() {
		return detl_id;
	}

	public String getSch_id() {
		return sch_id;
	}

	public String getUsername() {
		return username;
	}

	public String getContent() {
		return content;
	}

	public String getAdd_time() {
		return add_time;
	}

	public String getTo_date() {
		return to_date;
	}

	public String getMore() {
		return more;
	}

	public void setDetl_id(String detl_id) {
		this.detl_id = detl_id;
	}

	public void setSch_id(String sch_id) {
		this.sch_id = sch_id;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public void setTo_date(String to_date) {
		this.to_date = to_date;
	}

	public void setMore(String more) {
		this.more = more;
	}
}
