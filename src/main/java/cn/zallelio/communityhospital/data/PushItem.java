/*
 * Holds a channel id and a user id as strings behind plain accessors; both are null until set, and
 * the class is not Serializable.
 */
package cn.zallelio.communityhospital.data;

public class PushItem {
	String channel_id;
	String user_id;
	
	public String getChannel_id() {
		return channel_id;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setChannel_id(String channel_id) {
		this.channel_id = channel_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	
}
