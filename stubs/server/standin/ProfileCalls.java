// Part of the hospital API stand-in: the user's profile, family members, favourites, feedback and settings.
// Tables: users (the account's rows; the profile fields are read and written here: truename, sex, birth,
// card_type, card, mobile, bloodtype, marry, job, area_id, area_name, addr, health_card, avatar, f_state),
// members (a user's family members), marks (what a user follows: type 1 is a doctor), feedback, and apns
// (the push switch of each device channel). Area names come from jyt_area, the area picker's table, or else
// from the hospitals' areas.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.List;

final class ProfileCalls {
	static void register(HospitalServer s) {
		s.on("user", "getUserInfo", ProfileCalls::userInfo);
		s.on("user", "doFamily", ProfileCalls::saveProfile);
		s.on("user", "doIcon", ProfileCalls::icon);
		s.on("user", "doMember", ProfileCalls::saveMember);
		s.on("user", "delMember", ProfileCalls::deleteMember);
		s.on("user", "getMarkList", ProfileCalls::markList);
		s.on("user", "doMark", ProfileCalls::mark);
		s.on("sys", "feedback", ProfileCalls::feedback);
		s.on("sys", "apns", ProfileCalls::apns);
	}

	/** The fields of a profile, the user's own or a family member's. */
	static final String[] PROFILE = { "truename", "sex", "birth", "card_type", "card", "phone", "bloodtype", "marry", "job",
			"area_id", "area_name", "addr", "health_card" };

	static final String[] DOCTOR = { "doctor_id", "doctor_name", "dep_id", "dep_name", "zcid", "unit_id", "unit_name" };

	// type 1: the user's family members; otherwise the user's own profile.
	static JsonObject userInfo(Request r) {
		JsonObject user = user(r);
		if (user == null)
			return notLoggedIn(r);
		if (r.param("type").equals("1")) {
			JsonArray list = new JsonArray();
			for (JsonObject m : members(r))
				list.add(member(m));
			return HospitalServer.ok(list);
		}
		return HospitalServer.ok(profile(user));
	}

	// The profile editor's save: birth date, blood type, job, marriage, area, address and social
	// security card (sent as social_card, read back as health_card).
	static JsonObject saveProfile(Request r) {
		JsonObject user = user(r);
		if (user == null)
			return notLoggedIn(r);
		if (r.param("birthday").trim().isEmpty())
			return HospitalServer.fail("请选择生日");
		user.addProperty("birth", r.param("birthday").trim());
		fill(r, user);
		return HospitalServer.ok("保存成功", profile(user));
	}

	// The avatar upload: the "icon" file becomes the user's avatar.
	static JsonObject icon(Request r) {
		JsonObject user = user(r);
		if (user == null)
			return notLoggedIn(r);
		Request.Upload file = r.file("icon");
		if (file == null || file.bytes.length == 0)
			return HospitalServer.fail("请选择头像");
		user.addProperty("avatar", r.store.upload(file));
		JsonObject data = new JsonObject();
		data.addProperty("avatar", Store.str(user, "avatar"));
		return HospitalServer.ok("头像上传成功", data);
	}

	// Adds a family member, or changes the one named by member_id.
	static JsonObject saveMember(Request r) {
		if (user(r) == null)
			return notLoggedIn(r);
		if (r.param("truename").trim().isEmpty())
			return HospitalServer.fail("请输入姓名");
		if (r.param("sex").trim().isEmpty())
			return HospitalServer.fail("请选择性别");
		if (r.param("birthday").trim().isEmpty())
			return HospitalServer.fail("请选择出生日期");
		String id = r.param("member_id");
		JsonObject m;
		if (id.isEmpty()) {
			m = new JsonObject();
			m.addProperty("member_id", r.store.nextId("members", "member_id"));
			m.addProperty("f_id", r.param("f_id"));
			for (String f : PROFILE)
				m.addProperty(f, "");
			r.store.table("members").add(m);
		} else {
			m = ownMember(r, id);
			if (m == null)
				return HospitalServer.fail("该成员不存在");
		}
		m.addProperty("truename", r.param("truename").trim());
		m.addProperty("sex", sex(r.param("sex")));
		m.addProperty("card_type", r.param("card_type").trim());
		m.addProperty("card", r.param("card").trim());
		m.addProperty("phone", r.param("phone").trim());
		m.addProperty("birth", r.param("birthday").trim());
		fill(r, m);
		return HospitalServer.ok(id.isEmpty() ? "添加成功" : "修改成功", member(m));
	}

	static JsonObject deleteMember(Request r) {
		if (user(r) == null)
			return notLoggedIn(r);
		JsonObject m = ownMember(r, r.param("member_id"));
		if (m == null)
			return HospitalServer.fail("该成员不存在");
		r.store.table("members").remove(m);
		return HospitalServer.ok("删除成功", null);
	}

	// The followed doctors, newest first, paged by p and psize.
	static JsonObject markList(Request r) {
		if (user(r) == null)
			return notLoggedIn(r);
		String type = r.param("type").isEmpty() ? "1" : r.param("type");
		List<JsonObject> marks = r.store.filter("marks", m -> Store.str(m, "f_id").equals(r.param("f_id")) && Store.str(m, "type").equals(type));
		Collections.reverse(marks);
		JsonArray list = new JsonArray();
		for (JsonObject m : Store.page(marks, r.intParam("p", 1), r.intParam("psize", 10))) {
			JsonObject doctor = r.store.find("doctors", "doctor_id", Store.str(m, "type_id"));
			if (doctor == null)
				continue;
			JsonObject item = new JsonObject();
			for (String f : DOCTOR)
				item.addProperty(f, Store.str(doctor, f));
			if (Store.str(doctor, "dep_name").isEmpty())
				item.addProperty("dep_name", name(r, "departments", "dep_id", Store.str(doctor, "dep_id"), "dep_name"));
			if (Store.str(doctor, "unit_name").isEmpty())
				item.addProperty("unit_name", name(r, "units", "unit_id", Store.str(doctor, "unit_id"), "unit_name"));
			list.add(item);
		}
		return HospitalServer.ok(list);
	}

	// Follows the doctor, or stops following when the user already does; collect tells which.
	static JsonObject mark(Request r) {
		if (user(r) == null)
			return notLoggedIn(r);
		String type = r.param("type"), id = r.param("type_id");
		if (type.isEmpty() || id.isEmpty())
			return HospitalServer.fail("参数错误");
		if (type.equals("1") && r.store.find("doctors", "doctor_id", id) == null)
			return HospitalServer.fail("该医生不存在");
		List<JsonObject> marks = r.store.table("marks");
		JsonObject data = new JsonObject();
		for (JsonObject m : marks)
			if (Store.str(m, "f_id").equals(r.param("f_id")) && Store.str(m, "type").equals(type) && Store.str(m, "type_id").equals(id)) {
				marks.remove(m);
				data.addProperty("collect", "0");
				return HospitalServer.ok("已取消关注", data);
			}
		JsonObject m = new JsonObject();
		m.addProperty("f_id", r.param("f_id"));
		m.addProperty("type", type);
		m.addProperty("type_id", id);
		m.addProperty("add_time", now());
		marks.add(m);
		data.addProperty("collect", "1");
		return HospitalServer.ok("关注成功", data);
	}

	static JsonObject feedback(Request r) {
		String content = r.param("content").trim();
		if (content.isEmpty())
			return HospitalServer.fail("请输入您的意见或建议");
		JsonObject f = new JsonObject();
		f.addProperty("feedback_id", r.store.nextId("feedback", "feedback_id"));
		f.addProperty("city_id", r.param("city_id"));
		f.addProperty("phone", r.param("phone").trim());
		f.addProperty("content", content);
		f.addProperty("add_time", now());
		r.store.table("feedback").add(f);
		return HospitalServer.ok("提交成功，感谢您的反馈", null);
	}

	// Turns the pushes of a device channel off (close=1) or on again.
	static JsonObject apns(Request r) {
		String channel = r.param("channel_id").isEmpty() ? r.param("deviceToken") : r.param("channel_id");
		if (channel.isEmpty())
			return HospitalServer.fail("缺少推送通道");
		JsonObject a = r.store.find("apns", "channel_id", channel);
		if (a == null) {
			a = new JsonObject();
			a.addProperty("channel_id", channel);
			r.store.table("apns").add(a);
		}
		boolean close = r.param("close").equals("1");
		a.addProperty("user_id", r.param("user_id"));
		a.addProperty("phone", r.param("phone"));
		a.addProperty("version", r.param("version"));
		a.addProperty("close", close ? "1" : "0");
		return HospitalServer.ok(close ? "已关闭推送" : "已开启推送", null);
	}

	static JsonObject user(Request r) {
		String fid = r.param("f_id");
		return fid.isEmpty() ? null : r.store.find("users", "f_id", fid);
	}

	static JsonObject notLoggedIn(Request r) {
		return HospitalServer.fail(r.param("f_id").isEmpty() ? "请先登录" : "用户不存在");
	}

	static List<JsonObject> members(Request r) {
		return r.store.filter("members", m -> Store.str(m, "f_id").equals(r.param("f_id")));
	}

	static JsonObject ownMember(Request r, String id) {
		for (JsonObject m : members(r))
			if (Store.str(m, "member_id").equals(id))
				return m;
		return null;
	}

	static JsonObject profile(JsonObject user) {
		JsonObject p = new JsonObject();
		p.addProperty("f_id", Store.str(user, "f_id"));
		for (String f : PROFILE)
			p.addProperty(f, Store.str(user, f));
		p.addProperty("sex", sex(Store.str(user, "sex")));
		p.addProperty("marry", marry(Store.str(user, "marry")));
		p.addProperty("phone", phone(user));
		p.addProperty("avatar", Store.str(user, "avatar"));
		p.addProperty("f_state", state(user));
		return p;
	}

	static JsonObject member(JsonObject m) {
		JsonObject p = new JsonObject();
		p.addProperty("member_id", Store.str(m, "member_id"));
		for (String f : PROFILE)
			p.addProperty(f, Store.str(m, f));
		p.addProperty("sex", sex(Store.str(m, "sex")));
		p.addProperty("marry", marry(Store.str(m, "marry")));
		return p;
	}

	// The fields the profile and member forms share; blood type, job and marriage only when sent.
	static void fill(Request r, JsonObject row) {
		if (!r.param("bloodtype").trim().isEmpty())
			row.addProperty("bloodtype", r.param("bloodtype").trim());
		if (!r.param("job").trim().isEmpty())
			row.addProperty("job", r.param("job").trim());
		if (!r.param("marry").trim().isEmpty())
			row.addProperty("marry", marry(r.param("marry")));
		String area = r.param("area_id").trim();
		if (!area.equals(Store.str(row, "area_id")) || Store.str(row, "area_name").isEmpty())
			row.addProperty("area_name", areaName(r, area));
		row.addProperty("area_id", area);
		row.addProperty("addr", r.param("addr").trim());
		row.addProperty("health_card", r.param("social_card").trim());
	}

	// Sex comes as its label or its code; the app reads the code (1 男, 2 女).
	static String sex(String value) {
		String v = value.trim();
		return v.equals("男") ? "1" : v.equals("女") ? "2" : v;
	}

	// Likewise marriage: 0 未婚, 1 已婚.
	static String marry(String value) {
		String v = value.trim();
		return v.equals("未婚") ? "0" : v.equals("已婚") ? "1" : v;
	}

	static String phone(JsonObject user) {
		return Store.str(user, "phone").isEmpty() ? Store.str(user, "mobile") : Store.str(user, "phone");
	}

	static String state(JsonObject user) {
		return Store.str(user, "f_state").isEmpty() ? "1" : Store.str(user, "f_state");
	}

	// The picker's path to the area (jyt_area, as AreaActivity shows it: "北京市 西城区"), else the
	// hospitals' area of that id.
	static String areaName(Request r, String id) {
		String path = "";
		for (JsonObject a = r.store.find("jyt_area", "area_id", id); a != null && !Store.str(a, "parent_id").equals("0");
				a = r.store.find("jyt_area", "area_id", Store.str(a, "parent_id")))
			path = path.isEmpty() ? Store.str(a, "name") : Store.str(a, "name") + " " + path;
		return path.isEmpty() ? name(r, "areas", "area_id", id, "area_name") : path;
	}

	static String name(Request r, String table, String field, String id, String nameField) {
		JsonObject row = id.isEmpty() ? null : r.store.find(table, field, id);
		return row == null ? "" : Store.str(row, nameField);
	}

	static String now() {
		return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
	}
}
