// Part of the hospital API stand-in: doctor lists, doctor pages, follows and private doctors.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The doctors ("doctors", data/doctors.json) and their posts ("doctor_posts"). Reads the thanks
 * letters to them ("thks" by doc_id, their replies in "thk_replies", news), the schedules and
 * their time slots and the orders with their reviews (booking), the follows ("marks", type 1,
 * profile), the private doctors bought ("my_doctors": "time" left, "" once run out) and the
 * users' points (account).
 */
final class DoctorCalls {
	static void register(HospitalServer s) {
		s.on("dep", "getDocList", DoctorCalls::departmentDoctors);
		s.on("ill", "getDocList", DoctorCalls::illnessDoctors);
		s.on("doc", "docList", DoctorCalls::doctorList);
		s.on("doc", "getDocMain", DoctorCalls::doctorMain);
		s.on("doc", "getDocDetal_IV_I", DoctorCalls::doctorDetail);
		s.on("doc", "getDocDetal", DoctorCalls::doctorDetail);
		s.on("doc", "notice", DoctorCalls::posts);
		s.on("mine", "myDoc", DoctorCalls::myDoctors);
	}

	static final String[] LIST = { "doctor_id", "doctor_name", "unit_id", "unit_name", "dep_id", "dep_name", "zcid", "image",
			"expert", "score", "patient", "ask_pri", "vip_pri" };

	static final String[] PAGE = { "doctor_id", "doctor_name", "unit_id", "unit_name", "dep_id", "dep_name", "zcid", "image",
			"expert", "detail", "patient", "score", "welcome", "ask", "sch", "vip", "ask_pri", "vip_pri" };

	/** "" and "0" mean no choice in the app's filters. */
	static boolean any(String v) {
		return v.isEmpty() || v.equals("0");
	}

	// A department's doctors, each with whether numbers are left in the coming days; paged.
	static JsonObject departmentDoctors(Request r) {
		String unit = r.param("unit_id"), dep = r.param("dep_id");
		List<JsonObject> doctors = r.store.filter("doctors", d -> (unit.isEmpty() || Store.str(d, "unit_id").equals(unit))
				&& (dep.isEmpty() || Store.str(d, "dep_id").equals(dep)));
		JsonObject data = new JsonObject();
		data.add("list", withNumbers(r, Store.page(doctors, r.intParam("p", 1), r.intParam("psize", 10))));
		return HospitalServer.ok(data);
	}

	// The doctors who treat a disease, in the user's city.
	static JsonObject illnessDoctors(Request r) {
		String ill = r.param("ill_id"), city = r.param("city_id");
		if (ill.isEmpty())
			return HospitalServer.fail("参数错误");
		List<JsonObject> doctors = r.store.filter("doctors", d -> List.of(Store.str(d, "ills").split("\\|")).contains(ill)
				&& (city.isEmpty() || Store.str(unit(r.store, d), "city_id").equals(city)));
		JsonObject data = new JsonObject();
		data.add("list", withNumbers(r, doctors));
		return HospitalServer.ok(data);
	}

	static JsonArray withNumbers(Request r, List<JsonObject> doctors) {
		JsonArray list = new JsonArray();
		for (JsonObject d : doctors) {
			JsonObject item = copy(d, LIST);
			int free = 0;
			boolean scheduled = false;
			for (JsonObject s : schedules(r.store, Store.str(d, "doctor_id"))) {
				scheduled = true;
				free += free(r.store, s);
			}
			item.addProperty("y_state", free > 0 ? "1" : "0");
			item.addProperty("y_tips", !scheduled ? "暂无排班" : free > 0 ? "可预约，余" + free + "个号" : "号源已约满");
			list.add(item);
		}
		return list;
	}

	// The doctor lists behind the filters and the name search: the city's doctors by hospital,
	// department and keyword, those offering consultation (ask), the private service (vip) or
	// add-number requests (sch); a department class (cat_no) takes in its sub-departments; sort 1
	// puts the highest-level hospitals first, 2 the busiest doctors.
	static JsonObject doctorList(Request r) {
		String city = r.param("city_id"), unit = r.param("unit_id"), cat = r.param("cat_no"), key = r.param("keyword").trim();
		List<JsonObject> doctors = r.store.filter("doctors", d -> (city.isEmpty() || Store.str(unit(r.store, d), "city_id").equals(city))
				&& (any(unit) || Store.str(d, "unit_id").equals(unit))
				&& (any(cat) || Store.str(row(r.store, "deps", "dep_id", Store.str(d, "dep_id")), "cat_no").startsWith(cat))
				&& (key.isEmpty() || (Store.str(d, "doctor_name") + Store.str(d, "unit_name") + Store.str(d, "dep_name")).contains(key))
				&& (!r.param("ask").equals("1") || Store.str(d, "ask").equals("1"))
				&& (!r.param("vip").equals("1") || Store.str(d, "vip").equals("1"))
				&& (!r.param("sch").equals("1") || Store.str(d, "sch").equals("1")));
		if (r.param("sort").equals("1"))
			doctors.sort(Comparator.comparing(d -> -number(Store.str(unit(r.store, d), "unit_level"))));
		else if (r.param("sort").equals("2"))
			doctors.sort(Comparator.comparing(d -> -number(Store.str(d, "patient"))));
		JsonArray list = new JsonArray();
		for (JsonObject d : Store.page(doctors, r.intParam("p", 1), r.intParam("psize", 10))) {
			JsonObject item = copy(d, LIST);
			item.addProperty("user_id", Store.str(d, "doctor_id"));
			// The private-doctor list routes a tap by the user's service with the doctor.
			if (r.param("vip").equals("1"))
				item.add("surplus", surplus(r.store, r.param("f_id"), Store.str(d, "doctor_id")));
			list.add(item);
		}
		return HospitalServer.ok(list);
	}

	// A doctor's home: the doctor, whether the user follows the doctor, the user's points, free
	// questions left and private service.
	static JsonObject doctorMain(Request r) {
		JsonObject d = r.store.find("doctors", "doctor_id", r.param("doctor_id"));
		if (d == null || r.param("doctor_id").isEmpty())
			return HospitalServer.fail("没有该医生");
		return HospitalServer.ok(page(r, d));
	}

	static JsonObject page(Request r, JsonObject d) {
		String fId = r.param("f_id"), id = Store.str(d, "doctor_id");
		JsonObject data = copy(d, PAGE);
		data.addProperty("user_id", id);
		data.addProperty("collect", r.store.filter("marks", m -> Store.str(m, "f_id").equals(fId) && Store.str(m, "type").equals("1")
				&& Store.str(m, "type_id").equals(id)).isEmpty() || fId.isEmpty() ? "0" : "1");
		data.addProperty("fans", String.valueOf(r.store.filter("marks", m -> Store.str(m, "type").equals("1")
				&& Store.str(m, "type_id").equals(id)).size()));
		JsonObject user = fId.isEmpty() ? null : r.store.find("users", "f_id", fId);
		data.addProperty("myscore", user == null ? "0" : String.valueOf(number(Store.str(user, "score"))));
		data.addProperty("ask_free", user == null ? Store.str(d, "ask_free") : String.valueOf(ConsultCalls.freeAsksLeft(r.store, fId, id)));
		data.addProperty("comm", String.valueOf(reviews(r.store, id).size() + r.store.filter("thks", t -> Store.str(t, "doc_id").equals(id)).size()));
		data.add("surplus", surplus(r.store, fId, id));
		return data;
	}

	// The doctor's page: the home's fields, the coming days with numbers, the appointments taken
	// and the reviews and thanks letters.
	static JsonObject doctorDetail(Request r) {
		JsonObject d = r.store.find("doctors", "doctor_id", r.param("doc_id"));
		if (d == null || r.param("doc_id").isEmpty())
			return HospitalServer.fail("没有该医生");
		String id = Store.str(d, "doctor_id");
		JsonObject data = page(r, d);
		data.addProperty("amt", Store.str(d, "amt"));
		data.addProperty("yuyue_num", String.valueOf(r.store.filter("orders", o -> Store.str(o, "doctor_id").equals(id)).size()));
		// The add-number confirm page reloads through this call and reads whom the request can be for.
		data.add("member", BookingCalls.members(r));

		// Days in order, each with its schedules; a day has numbers while any slot of it has.
		Map<String, List<JsonObject>> days = new LinkedHashMap<String, List<JsonObject>>();
		for (JsonObject s : schedules(r.store, id))
			days.computeIfAbsent(BookingCalls.date(s), k -> new ArrayList<JsonObject>()).add(s);
		JsonArray list = new JsonArray();
		boolean numbersLeft = false;
		for (Map.Entry<String, List<JsonObject>> day : days.entrySet()) {
			JsonArray sch = new JsonArray();
			StringBuilder tips = new StringBuilder();
			int dayFree = 0;
			for (JsonObject s : day.getValue()) {
				sch.add(Store.str(s, "sch_id"));
				int free = free(r.store, s);
				dayFree += free;
				tips.append(tips.length() > 0 ? "  " : "").append(Store.str(s, "half")).append(free > 0 ? " 余" + free : " 约满");
			}
			numbersLeft |= dayFree > 0;
			JsonObject item = new JsonObject();
			item.addProperty("date", day.getKey());
			item.add("sch", sch);
			item.addProperty("y_state", dayFree > 0 ? "1" : "0");
			item.addProperty("y_tips", tips.toString());
			list.add(item);
		}
		data.add("list", list);
		// With every number taken, the page tells when the next week's numbers come out.
		data.addProperty("next_time", numbersLeft ? "" : java.time.LocalDate.now().plusDays(7) + " 08:00");

		JsonArray thanks = new JsonArray();
		List<JsonObject> reviews = reviews(r.store, id);
		for (JsonObject o : reviews) {
			JsonObject c = o.getAsJsonObject("thks_msg");
			JsonObject item = new JsonObject();
			item.addProperty("msg_id", "o" + Store.str(o, "order_id"));
			item.addProperty("username", Store.str(o, "truename"));
			item.addProperty("content", Store.str(c, "content"));
			item.addProperty("add_time", Store.str(o, "add_time"));
			// Reviews keep 1 to 5 stars; the page is sent them as the server keeps letters, 0 the best.
			item.addProperty("assess", String.valueOf(5 - number(Store.str(c, "assess"))));
			item.addProperty("effect", String.valueOf(5 - number(Store.str(c, "effect"))));
			item.addProperty("renum", "0");
			item.add("relist", new JsonArray());
			thanks.add(item);
		}
		List<JsonObject> letters = r.store.filter("thks", t -> Store.str(t, "doc_id").equals(id));
		for (JsonObject t : letters) {
			JsonObject item = copy(t, new String[] { "msg_id", "username", "content", "add_time", "assess", "effect" });
			JsonArray relist = new JsonArray();
			for (JsonObject reply : r.store.filter("thk_replies", x -> Store.str(x, "msg_id").equals(Store.str(t, "msg_id"))))
				relist.add(copy(reply, new String[] { "username", "content", "add_time" }));
			item.addProperty("renum", String.valueOf(relist.size()));
			item.add("relist", relist);
			thanks.add(item);
		}
		data.addProperty("exper_num", String.valueOf(reviews.size()));
		data.addProperty("thks_num", String.valueOf(letters.size()));
		data.add("thks_list", thanks);
		return HospitalServer.ok(data);
	}

	// A doctor's posts, newest first, paged.
	static JsonObject posts(Request r) {
		JsonObject d = r.store.find("doctors", "doctor_id", r.param("doctor_id"));
		if (d == null || r.param("doctor_id").isEmpty())
			return HospitalServer.fail("没有该医生");
		List<JsonObject> posts = r.store.filter("doctor_posts", p -> Store.str(p, "doctor_id").equals(Store.str(d, "doctor_id")));
		posts.sort(Comparator.comparing((JsonObject p) -> Store.str(p, "time")).reversed());
		JsonArray list = new JsonArray();
		for (JsonObject p : Store.page(posts, r.intParam("p", 1), r.intParam("psize", 10))) {
			JsonObject item = copy(d, new String[] { "doctor_id", "doctor_name", "unit_id", "dep_id", "image" });
			item.addProperty("content", Store.str(p, "content"));
			item.addProperty("time", Store.str(p, "time"));
			JsonArray more = new JsonArray();
			for (String url : Store.str(p, "more").split("\\|"))
				if (!url.isEmpty())
					more.add(url);
			item.add("more", more);
			list.add(item);
		}
		return HospitalServer.ok(list);
	}

	// The user's private doctors, each with the time left or run out.
	static JsonObject myDoctors(Request r) {
		String fId = r.param("f_id");
		if (fId.isEmpty() || r.store.find("users", "f_id", fId) == null)
			return HospitalServer.fail("请先登录");
		JsonArray list = new JsonArray();
		for (JsonObject mine : Store.page(r.store.filter("my_doctors", m -> Store.str(m, "f_id").equals(fId)), r.intParam("p", 1),
				r.intParam("psize", 100))) {
			JsonObject d = r.store.find("doctors", "doctor_id", Store.str(mine, "doctor_id"));
			if (d == null)
				continue;
			JsonObject item = copy(d, LIST);
			item.add("surplus", surplus(r.store, fId, Store.str(d, "doctor_id")));
			list.add(item);
		}
		return HospitalServer.ok(list);
	}

	/** type 1 with the time left, 0 once the service ran out, 2 when the user never bought it. */
	static JsonObject surplus(Store store, String fId, String doctorId) {
		JsonObject s = new JsonObject();
		List<JsonObject> bought = fId.isEmpty() ? new ArrayList<JsonObject>()
				: store.filter("my_doctors", m -> Store.str(m, "f_id").equals(fId) && Store.str(m, "doctor_id").equals(doctorId));
		String left = ConsultCalls.serviceLeft(store, fId, doctorId);
		s.addProperty("type", !left.isEmpty() ? "1" : bought.isEmpty() ? "2" : "0");
		s.addProperty("text", left);
		return s;
	}

	static JsonObject unit(Store store, JsonObject doctor) {
		return row(store, "units", "unit_id", Store.str(doctor, "unit_id"));
	}

	/** The row, or an empty one when there is none. */
	static JsonObject row(Store store, String table, String field, String value) {
		JsonObject row = store.find(table, field, value);
		return row == null ? new JsonObject() : row;
	}

	/** The doctor's half-days from today on, in order. */
	static List<JsonObject> schedules(Store store, String doctorId) {
		List<JsonObject> list = store.filter("schedules", s -> Store.str(s, "doctor_id").equals(doctorId) && number(Store.str(s, "day")) >= 0);
		list.sort(Comparator.comparing((JsonObject s) -> number(Store.str(s, "day"))).thenComparing(s -> Store.str(s, "half").equals("上午") ? 0 : 1));
		return list;
	}

	/** The numbers still free in a schedule's time slots. */
	static int free(Store store, JsonObject schedule) {
		int free = 0;
		for (JsonObject d : store.filter("sch_details", d -> Store.str(d, "sch_id").equals(Store.str(schedule, "sch_id"))))
			free += Math.max(0, number(Store.str(d, "total")) - number(Store.str(d, "used")));
		return free;
	}

	/** The doctor's appointments that were reviewed. */
	static List<JsonObject> reviews(Store store, String doctorId) {
		return store.filter("orders", o -> Store.str(o, "doctor_id").equals(doctorId) && o.has("thks_msg") && o.get("thks_msg").isJsonObject());
	}

	static JsonObject copy(JsonObject row, String[] fields) {
		JsonObject item = new JsonObject();
		for (String f : fields)
			item.addProperty(f, Store.str(row, f));
		return item;
	}

	static int number(String v) {
		try {
			return Integer.parseInt(v.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
