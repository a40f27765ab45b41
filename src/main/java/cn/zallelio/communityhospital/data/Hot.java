/*
 * Wraps one keyword string; text is null until setText runs.
 */
package cn.zallelio.communityhospital.data;

/**
 * A hot search keyword.
 */
public class Hot {
	private String text;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
