/*
 * Stores one article in six text fields, set and read back unchanged; Serializable lets the whole
 * object pass between screens.
 */
package cn.zallelio.communityhospital.data;

import java.io.Serializable;

/**
 * A news article of the news screen or its banner; new_id is the article's id for its comments.
 */
public class NewItem implements Serializable {
	/**
	 * Fixed at 1, so a serialized copy made before a field was added still reads back, with that
	 * field null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Has the same fields as HealthItem, but the two are distinct classes, so a serialized copy of
	 * one cannot be read back as the other.
	 */
	private String new_id;
	private String title;
	private String description;
	private String image;
	private String add_time;
	private String content;

	public String getNew_id() {
		return new_id;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getImage() {
		return image;
	}

	public String getAdd_time() {
		return add_time;
	}

	public String getContent() {
		return content;
	}

	public void setNew_id(String new_id) {
		this.new_id = new_id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
