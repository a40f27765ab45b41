// Part of the hospital API stand-in: the home screen's calls (start area). Reads the users
// ("f_id", "f_state" and the profile fields, owned by the account calls), the family members
// ("f_id") and the banners of data/start.json.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class StartCalls {
	static void register(HospitalServer s) {
		s.on("user", "getHome", StartCalls::getHome);
	}

	// The logged-in user's profile (never its passwords) with the app's version check and the
	// banners of the user's city, in their order.
	static JsonObject getHome(Request r) {
		JsonObject user = r.store.find("users", "f_id", r.param("f_id"));
		if (r.param("f_id").isEmpty() || user == null)
			return HospitalServer.fail("用户不存在");
		JsonObject home = new JsonObject();
		for (Map.Entry<String, JsonElement> field : user.entrySet())
			if (!field.getKey().contains("pwd") && !field.getKey().contains("password"))
				home.add(field.getKey(), field.getValue().deepCopy());
		if (!home.has("f_state"))
			home.addProperty("f_state", "1");
		if (!home.has("person_num"))
			home.addProperty("person_num", String.valueOf(r.store.filter("members",
					m -> Store.str(m, "f_id").equals(r.param("f_id"))).size()));
		home.addProperty("v_status", "0");
		home.addProperty("v_text", "已是最新版本");
		home.addProperty("v_link", "");
		home.addProperty("isshowad", "0");
		List<JsonObject> banners = r.store.filter("banners", b -> Store.str(b, "city_id").equals(r.param("city_id")));
		banners.sort(Comparator.comparingInt(b -> Integer.parseInt(Store.str(b, "sort"))));
		JsonArray list = new JsonArray();
		for (JsonObject b : banners) {
			JsonObject banner = new JsonObject();
			banner.addProperty("image", Store.str(b, "image"));
			banner.addProperty("link", Store.str(b, "link"));
			banner.addProperty("title", Store.str(b, "title"));
			list.add(banner);
		}
		home.add("list", list);
		return HospitalServer.ok(home);
	}
}
