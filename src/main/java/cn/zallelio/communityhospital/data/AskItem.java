package cn.zallelio.communityhospital.data;

import java.io.Serializable;

/**
 * The asker of a question as AskDetailActivity shows it: name, sex, age and the question's title.
 */
public class AskItem implements Serializable {
	private static final long serialVersionUID = 1L;
	private String truename;
	private String title;
	private String sex;
	private String age;

	public String getTruename() {
		return truename;
	}

	public void setTruename(String truename) {
		this.truename = truename;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}
}
