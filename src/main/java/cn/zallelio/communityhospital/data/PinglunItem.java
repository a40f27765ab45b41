package cn.zallelio.communityhospital.data;

/**
 * A comment on a disease or a news article. count is the total number of comments, copied into
 * every item of a page.
 */
public class PinglunItem {
	private String user_name;
	private String add_time;
	private String status;
	private String content;
	private String count;

	public String getUser_name() {
		return user_name;
	}

	public String getAdd_time() {
		return add_time;
	}

	public String getStatus() {
		return status;
	}

	public String getContent() {
		return content;
	}

	public String getCount() {
		return count;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCount(String count) {
		this.count = count;
	}
}
