/*
 * Mutable record of three strings read and written through plain getters and setters. Fields stay
 * null until set, and nothing validates them.
 */
package cn.zallelio.communityhospital.data;

public class MemberItem {
	private String health_card;
	private String member_id;
	private String truename;
	public String getHealth_card() {
		return health_card;
	}
	public String getMember_id() {
		return member_id;
	}
	public String getTruename() {
		return truename;
	}
	public void setHealth_card(String health_card) {
		this.health_card = health_card;
	}
	public void setMember_id(String member_id) {
		this.member_id = member_id;
	}
	public void setTruename(String truename) {
		this.truename = truename;
	}



}
