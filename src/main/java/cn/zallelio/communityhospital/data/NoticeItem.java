/*
 * Keeps one notice as four text fields, each set and returned as is; nothing is parsed.
 */
package cn.zallelio.communityhospital.data;

import java.io.Serializable;

/**
 * A system notice, passed whole to NoticeActivity.
 */
public class NoticeItem implements Serializable {
	/**
	 * Fixed at 1, so older serialized copies stay readable after a field is added.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Plain text with no equals defined, so equal ids do not make equal notices.
	 */
	private String id;
	private String title;
	private String time;
	private String content;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getTime() {
		return time;
	}

	public String getContent() {
		return content;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
