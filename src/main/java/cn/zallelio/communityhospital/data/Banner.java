package cn.zallelio.communityhospital.data;

/**
 * A home banner: its picture ("1" when it has none) and the page it opens.
 */
public class Banner {
	private String image;
	private String link;
	private String title;

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
