// Part of the hospital API stand-in: notices, activities, news, health articles, diseases and comments.
// Its tables (data/news.json): notices, news (articles), health (groups of articles by news_ids),
// actives (the "mentioned me" lines of users), thks and thk_replies (thanks letters), comments (on
// a disease or an article: kind "ill" or "news") and ills (a disease's details by section). A row
// whose city_id is "0" belongs to every city. The thanks letters written on orders (thks/doRemark)
// are listed with their doctor's letters.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class NewsCalls {
	static void register(HospitalServer s) {
		s.on("notice", "mine", NewsCalls::mine);
		s.on("notice", "active", NewsCalls::active);
		s.on("notice", "news", NewsCalls::health);
		s.on("news", "getList", NewsCalls::news);
		s.on("news", "getComment", r -> comments(r, "news", r.param("new_id")));
		s.on("ill", "getComment", r -> comments(r, "ill", r.param("ill_id")));
		s.on("ill", "getIllInfo", NewsCalls::illInfo);
		s.on("thks", "getThkList", NewsCalls::thanks);
	}

	static final String[][] ILL_SECTIONS = { { "cause", "symptom" }, { "guahao_dep", "notice", "type_dep" }, { "diagnosis" },
			{ "chinese_treat", "modern_trad" }, { "prevent", "nurse" } };

	// The dynamic tab's counts of what is newer than the ids the app saw last (sys_id is
	// "notice|health group|mention"), with the city's notices, newest first. The app sends no
	// user, so the mentions are counted for the city.
	static JsonObject mine(Request r) {
		String[] seen = r.param("sys_id").split("\\|", -1);
		List<JsonObject> notices = newest(inCity(r, "notices"), "id");
		JsonObject data = new JsonObject();
		data.addProperty("syst_num", String.valueOf(newer(notices, "id", seen, 0)));
		data.addProperty("news_num", String.valueOf(newer(inCity(r, "health"), "notice_id", seen, 1)));
		data.addProperty("mine_num", String.valueOf(newer(inCity(r, "actives"), "lid", seen, 2)));
		JsonArray list = new JsonArray();
		for (JsonObject n : notices)
			list.add(copy(n, "id", "title", "time", "content"));
		data.add("list", list);
		return HospitalServer.ok(data);
	}

	// The user's mentions in the city, newest first, a page of them.
	static JsonObject active(Request r) {
		String fid = r.param("f_id");
		if (fid.isEmpty())
			return HospitalServer.fail("请先登录");
		List<JsonObject> rows = newest(inCity(r, "actives"), "lid");
		rows.removeIf(a -> !Store.str(a, "f_id").equals(fid));
		JsonArray page = new JsonArray();
		for (JsonObject a : Store.page(rows, r.intParam("p", 1), r.intParam("psize", 10)))
			page.add(copy(a, "lid", "text", "time", "doc_id", "msg_id", "type"));
		return HospitalServer.ok(page);
	}

	// The city's groups of health articles, newest first, a page of them, each with its articles.
	static JsonObject health(Request r) {
		JsonArray page = new JsonArray();
		for (JsonObject g : Store.page(newest(inCity(r, "health"), "notice_id"), r.intParam("p", 1), r.intParam("psize", 10))) {
			JsonArray articles = new JsonArray();
			for (String id : Store.str(g, "news_ids").split(",")) {
				JsonObject n = r.store.find("news", "new_id", id.trim());
				if (n != null)
					articles.add(article(n));
			}
			JsonObject group = new JsonObject();
			group.addProperty("notice_id", Store.str(g, "notice_id"));
			group.add("list", articles);
			page.add(group);
		}
		return HospitalServer.ok(page);
	}

	// A page of the city's articles, newest first, and as banners its newest three: the app opens a
	// banner as the article at the same place of the first page.
	static JsonObject news(Request r) {
		List<JsonObject> rows = newest(inCity(r, "news"), "new_id");
		JsonArray banner = new JsonArray(), list = new JsonArray();
		for (JsonObject n : rows.subList(0, Math.min(3, rows.size())))
			banner.add(article(n));
		for (JsonObject n : Store.page(rows, r.intParam("p", 1), r.intParam("psize", 10)))
			list.add(article(n));
		JsonObject data = new JsonObject();
		data.add("banner", banner);
		data.add("list", list);
		return HospitalServer.ok(data);
	}

	// The reviewed comments on a disease or an article, and the user's own ones still unreviewed,
	// newest first: their count and a page of them.
	static JsonObject comments(Request r, String kind, String target) {
		String fid = r.param("f_id");
		List<JsonObject> rows = newest(r.store.filter("comments", c -> Store.str(c, "kind").equals(kind)
				&& Store.str(c, "target_id").equals(target)
				&& (Store.str(c, "status").equals("1") || !fid.isEmpty() && Store.str(c, "f_id").equals(fid))), "comment_id");
		JsonArray list = new JsonArray();
		for (JsonObject c : Store.page(rows, r.intParam("p", 1), r.intParam("psize", 10)))
			list.add(copy(c, "user_name", "add_time", "status", "content"));
		JsonObject data = new JsonObject();
		data.addProperty("count", String.valueOf(rows.size()));
		data.add("list", list);
		return HospitalServer.ok(data);
	}

	// One section (type "0" to "4") of a disease's details.
	static JsonObject illInfo(Request r) {
		JsonObject ill = r.store.find("ills", "ill_id", r.param("ill_id"));
		int type = r.intParam("type", -1);
		if (ill == null || type < 0 || type >= ILL_SECTIONS.length)
			return HospitalServer.fail("没有该疾病的资料");
		return HospitalServer.ok(copy(ill, ILL_SECTIONS[type]));
	}

	// The thanks letters of a doctor (and department, and kind, when given), or the one letter
	// msg_id names, newest first: their total and a page of them with up to num replies each.
	static JsonObject thanks(Request r) {
		String msg = r.param("msg_id"), doc = r.param("doc_id"), dep = r.param("dep_id"), type = r.param("msg_type");
		List<JsonObject> letters = new ArrayList<JsonObject>();
		if (msg.isEmpty())
			for (JsonObject o : r.store.filter("orders", o -> o.has("thks_msg") && Store.str(o, "doctor_id").equals(doc)
					&& (dep.isEmpty() || Store.str(o, "dep_id").equals(dep)) && (type.isEmpty() || type.equals("1")))) {
				JsonObject m = o.getAsJsonObject("thks_msg"), letter = copy(m, "content", "assess", "effect");
				letter.addProperty("msg_id", "o" + Store.str(o, "order_id"));
				letter.addProperty("username", Store.str(o, "truename"));
				letter.addProperty("add_time", Store.str(o, "add_time"));
				letters.add(0, letter);
			}
		letters.addAll(newest(r.store.filter("thks", t -> msg.isEmpty() ? Store.str(t, "doc_id").equals(doc)
				&& (dep.isEmpty() || Store.str(t, "dep_id").equals(dep)) && (type.isEmpty() || Store.str(t, "msg_type").equals(type))
				: Store.str(t, "msg_id").equals(msg)), "msg_id"));
		int num = r.intParam("num", 50);
		JsonArray list = new JsonArray();
		for (JsonObject t : Store.page(letters, r.intParam("p", 1), r.intParam("psize", 10))) {
			JsonObject letter = copy(t, "msg_id", "username", "add_time", "content", "assess", "effect");
			List<JsonObject> replies = r.store.filter("thk_replies", p -> Store.str(p, "msg_id").equals(Store.str(t, "msg_id")));
			JsonArray relist = new JsonArray();
			for (JsonObject p : replies.subList(0, Math.min(num, replies.size())))
				relist.add(copy(p, "username", "content", "add_time"));
			letter.addProperty("renum", String.valueOf(replies.size()));
			letter.add("relist", relist);
			list.add(letter);
		}
		JsonObject data = new JsonObject();
		data.addProperty("total", String.valueOf(letters.size()));
		data.add("list", list);
		return HospitalServer.ok(data);
	}

	static JsonObject article(JsonObject n) {
		return copy(n, "new_id", "title", "description", "image", "add_time", "content");
	}

	// The table's rows of the asked city and of every city ("0"); all rows when no city is sent.
	static List<JsonObject> inCity(Request r, String table) {
		String city = r.param("city_id");
		return r.store.filter(table, row -> city.isEmpty() || Store.str(row, "city_id").equals("0") || Store.str(row, "city_id").equals(city));
	}

	// The rows ordered by a numeric id, largest first.
	static List<JsonObject> newest(List<JsonObject> rows, String id) {
		rows.sort(Comparator.comparingInt((JsonObject row) -> number(Store.str(row, id))).reversed());
		return rows;
	}

	// How many rows have an id above the seen one at that place of the app's list ("0" when unset).
	static int newer(List<JsonObject> rows, String id, String[] seen, int at) {
		int last = at < seen.length ? number(seen[at]) : 0;
		int n = 0;
		for (JsonObject row : rows)
			if (number(Store.str(row, id)) > last)
				n++;
		return n;
	}

	static int number(String text) {
		try {
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static JsonObject copy(JsonObject row, String... fields) {
		JsonObject o = new JsonObject();
		for (String f : fields)
			o.addProperty(f, Store.str(row, f));
		return o;
	}
}
