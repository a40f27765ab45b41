/*
 * Carries one message between the chat screens and MessageProvider's tables. The Cursor
 * constructor reads a row by column name, and toContentValues writes the same columns back.
 * COLUMNS, those two methods and the table the provider creates must therefore change together.
 * The no-argument constructor leaves no null strings, so such an item inserts empty strings or
 * default codes.
 */
package cn.zallelio.communityhospital.chat;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * One chat message as the chat screens keep it in MessageProvider: a row of a conversation table
 * or of "recent". msg_type is the message class (1 text, 2 picture, 3 voice, 4 video), user_type
 * is "1" for the user's own messages and "2" for the doctor's, and status is 0 unread or uploaded,
 * 1 read or sent, 2 confirmed, 3 sending and 4 failed.
 */
public class MessageItem {

	/**
	 * The provider creates one TEXT column per entry after _id and then adds file_play_time as
	 * REAL, which is why file_play_time is not listed here.
	 */
	static final String[] COLUMNS = { "msg_id", "msg_flag", "rev_id", "sender_id", "msg_title",
			"msg_content", "msg_type", "user_type", "status", "send_time", "file_name", "file_type",
			"file_path", "file_size", "file_md5", "user_name", "user_email", "user_face", "path_org" };

	/**
	 * Row id assigned by the table; it stays 0 for an item that was not read from a table.
	 */
	int _id;
	String msg_id = "";
	String msg_flag = "0";
	String rev_id = "";
	String sender_id = "";
	String msg_title = "";
	String msg_content = "";
	/**
	 * These defaults make a new item a text message from the user.
	 */
	String msg_type = "1";
	String user_type = "1";
	/**
	 * status starts empty, which matches none of the status codes.
	 */
	String status = "";
	String send_time = "";
	String file_name = "";
	String file_type = "";
	String file_path = "";
	String file_size = "";
	String file_md5 = "";
	String user_name = "";
	String user_email = "";
	String user_face = "";
	String path_org = "";
	/**
	 * Playback length of a voice or video file; besides _id, it is the only column that is not
	 * text.
	 */
	double file_play_time;

	public MessageItem() {
	}

	/**
	 * Copies every value as given, nulls included, so none of the field defaults apply.
	 */
	public MessageItem(int _id, String msg_id, String msg_flag, String rev_id, String sender_id,
			String msg_title, String msg_content, String msg_type, String user_type, String status,
			String send_time, String file_name, String file_type, String file_path, String file_size,
			String file_md5, String user_name, String user_email, String user_face, String path_org,
			double file_play_time) {
		this._id = _id;
		this.msg_id = msg_id;
		this.msg_flag = msg_flag;
		this.rev_id = rev_id;
		this.sender_id = sender_id;
		this.msg_title = msg_title;
		this.msg_content = msg_content;
		this.msg_type = msg_type;
		this.user_type = user_type;
		this.status = status;
		this.send_time = send_time;
		this.file_name = file_name;
		this.file_type = file_type;
		this.file_path = file_path;
		this.file_size = file_size;
		this.file_md5 = file_md5;
		this.user_name = user_name;
		this.user_email = user_email;
		this.user_face = user_face;
		this.path_org = path_org;
		this.file_play_time = file_play_time;
	}

	/** The row the cursor stands on. */
	public MessageItem(Cursor cursor) {
		// The cursor must include all of COLUMNS plus _id and file_play_time, as a query with a
		// null projection returns.
		_id = cursor.getInt(cursor.getColumnIndex("_id"));
		msg_id = cursor.getString(cursor.getColumnIndex("msg_id"));
		msg_flag = cursor.getString(cursor.getColumnIndex("msg_flag"));
		rev_id = cursor.getString(cursor.getColumnIndex("rev_id"));
		sender_id = cursor.getString(cursor.getColumnIndex("sender_id"));
		msg_title = cursor.getString(cursor.getColumnIndex("msg_title"));
		msg_content = cursor.getString(cursor.getColumnIndex("msg_content"));
		msg_type = cursor.getString(cursor.getColumnIndex("msg_type"));
		user_type = cursor.getString(cursor.getColumnIndex("user_type"));
		status = cursor.getString(cursor.getColumnIndex("status"));
		send_time = cursor.getString(cursor.getColumnIndex("send_time"));
		file_name = cursor.getString(cursor.getColumnIndex("file_name"));
		file_type = cursor.getString(cursor.getColumnIndex("file_type"));
		file_path = cursor.getString(cursor.getColumnIndex("file_path"));
		file_size = cursor.getString(cursor.getColumnIndex("file_size"));
		file_md5 = cursor.getString(cursor.getColumnIndex("file_md5"));
		user_name = cursor.getString(cursor.getColumnIndex("user_name"));
		user_email = cursor.getString(cursor.getColumnIndex("user_email"));
		user_face = cursor.getString(cursor.getColumnIndex("user_face"));
		path_org = cursor.getString(cursor.getColumnIndex("path_org"));
		// Read as a double to match its REAL column.
		file_play_time = cursor.getDouble(cursor.getColumnIndex("file_play_time"));
	}

	/** Every column but _id, which the table gives. */
	public ContentValues toContentValues() {
		// _id is left out so that the AUTOINCREMENT key assigns it on insert; when these values
		// are used for an update, every other column is rewritten.
		ContentValues values = new ContentValues();
		values.put("msg_id", msg_id);
		values.put("msg_flag", msg_flag);
		values.put("rev_id", rev_id);
		values.put("sender_id", sender_id);
		values.put("msg_title", msg_title);
		values.put("msg_content", msg_content);
		values.put("msg_type", msg_type);
		values.put("user_type", user_type);
		values.put("status", status);
		values.put("send_time", send_time);
		values.put("file_name", file_name);
		values.put("file_type", file_type);
		values.put("file_path", file_path);
		values.put("file_size", file_size);
		values.put("file_md5", file_md5);
		values.put("user_name", user_name);
		values.put("user_email", user_email);
		values.put("user_face", user_face);
		values.put("path_org", path_org);
		values.put("file_play_time", file_play_time);
		return values;
	}

	public String getUser_type() {
		return user_type;
	}

	public String getUser_email() {
		return user_email;
	}

	public double getFile_play_time() {
		return file_play_time;
	}

	public void setMsg_id(String msg_id) {
		this.msg_id = msg_id;
	}

	public void setRev_id(String rev_id) {
		this.rev_id = rev_id;
	}

	public void setSender_id(String sender_id) {
		this.sender_id = sender_id;
	}

	public void setMsg_content(String msg_content) {
		this.msg_content = msg_content;
	}

	public void setMsg_type(String msg_type) {
		this.msg_type = msg_type;
	}

	public void setUser_type(String user_type) {
		this.user_type = user_type;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setSend_time(String send_time) {
		this.send_time = send_time;
	}

	public void setFile_name(String file_name) {
		this.file_name = file_name;
	}

	public void setFile_path(String file_path) {
		this.file_path = file_path;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public void setUser_face(String user_face) {
		this.user_face = user_face;
	}

	/**
	 * The value lands in the REAL column the next time toContentValues is called.
	 */
	public void setFile_play_time(double file_play_time) {
		this.file_play_time = file_play_time;
	}
}
