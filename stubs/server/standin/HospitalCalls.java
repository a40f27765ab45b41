// Part of the hospital API stand-in: hospitals, cities, regions and departments.
// Its tables (data/hospitals.json): areas (a city's regions), units (hospitals), classes, deps and
// unit_deps (which departments a hospital has, in which class), pubcats (the public department
// tree, the same as the app's raw/keshi) and provinces (their cities). A department's free numbers
// come from the schedules and their time slots (sch_details), a hospital's doctor count from the
// doctors table, a disease's departments from the ills table.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HospitalCalls {
	static void register(HospitalServer s) {
		s.on("base", "getProvinceCity", HospitalCalls::provinceCity);
		s.on("munity", "getMunityList", HospitalCalls::munityList);
		s.on("unit", "getUnitList", HospitalCalls::unitsByArea);
		s.on("unit", "getUnitList_IV_I", HospitalCalls::unitList);
		s.on("unit", "getUnitDetal", HospitalCalls::unitDetail);
		s.on("dep", "getDepList", HospitalCalls::depList);
		s.on("munity", "getDepList", HospitalCalls::depList);
		s.on("navi", "getDepList", HospitalCalls::categoryChildren);
		s.on("navi", "getUnitList", HospitalCalls::unitsOfCategory);
		s.on("ill", "getDepList", HospitalCalls::unitsOfIll);
	}

	// The provinces, each with its cities; a city's area_id is its city_id.
	static JsonObject provinceCity(Request r) {
		JsonArray provinces = new JsonArray();
		for (JsonObject p : r.store.table("provinces")) {
			JsonArray cities = new JsonArray();
			for (String id : Store.str(p, "city_ids").split(",")) {
				JsonObject city = r.store.find("cities", "city_id", id.trim());
				if (city == null)
					continue;
				JsonObject c = new JsonObject();
				c.addProperty("area_id", Store.str(city, "city_id"));
				c.addProperty("area_name", Store.str(city, "city_name"));
				cities.add(c);
			}
			JsonObject province = new JsonObject();
			province.addProperty("area_name", Store.str(p, "province_name"));
			province.add("city", cities);
			provinces.add(province);
		}
		return HospitalServer.ok(provinces);
	}

	// The city's regions, and under list the hospitals of each region by its area_id. The lists
	// open on region "0", all of the city's hospitals.
	static JsonObject unitsByArea(Request r) {
		String city = r.param("city_id");
		JsonArray areas = new JsonArray();
		JsonObject list = new JsonObject();
		JsonObject all = new JsonObject();
		all.addProperty("area_id", "0");
		all.addProperty("area_name", "全部");
		List<JsonObject> regions = r.store.filter("areas", a -> inCity(a, city));
		regions.add(0, all);
		for (JsonObject a : regions) {
			String id = Store.str(a, "area_id");
			JsonObject area = new JsonObject();
			area.addProperty("area_id", id);
			area.addProperty("area_name", Store.str(a, "area_name"));
			areas.add(area);
			JsonArray units = new JsonArray();
			for (JsonObject u : r.store.filter("units", u -> inCity(u, city) && (id.equals("0") || Store.str(u, "area_id").equals(id))))
				units.add(unitRow(r.store, u));
			list.add(id, units);
		}
		JsonObject data = new JsonObject();
		data.add("area", areas);
		data.add("list", list);
		return HospitalServer.ok(data);
	}

	// The regions and their hospitals, and, as the community's department screen reads from the
	// same answer, the city's departments by class and category under unit_list.
	static JsonObject munityList(Request r) {
		JsonObject answer = unitsByArea(r);
		answer.getAsJsonObject("data").add("unit_list", depList(r).getAsJsonObject("data").get("unit_list"));
		return answer;
	}

	// The city's hospitals that offer the service (all, given none), a page of psize.
	static JsonObject unitList(Request r) {
		String city = r.param("city_id"), service = r.param("service");
		List<JsonObject> units = r.store.filter("units", u -> inCity(u, city)
				&& (service.isEmpty() || Arrays.asList(Store.str(u, "service").split(",")).contains(service)));
		JsonArray rows = new JsonArray();
		for (JsonObject u : Store.page(units, r.intParam("p", 1), r.intParam("psize", 10)))
			rows.add(unitRow(r.store, u));
		return HospitalServer.ok(rows);
	}

	static JsonObject unitDetail(Request r) {
		JsonObject u = r.store.find("units", "unit_id", r.param("unit_id"));
		if (u == null)
			return HospitalServer.fail("没有该医院");
		JsonObject d = unitRow(r.store, u);
		for (String f : new String[] { "phone", "address", "bus_route", "detail", "map" })
			d.addProperty(f, Store.str(u, f));
		return HospitalServer.ok(d);
	}

	// A hospital's departments (all the city's, given no hospital), by class and, in each class,
	// by public category; the requested class comes first. With no_son the categories come without
	// their departments.
	static JsonObject depList(Request r) {
		String unit = r.param("unit_id"), city = r.param("city_id");
		boolean all = unit.isEmpty() || unit.equals("0");
		JsonObject hospital = all ? null : r.store.find("units", "unit_id", unit);
		if (!all && hospital == null)
			return HospitalServer.fail("没有该医院");
		List<JsonObject> unitDeps = r.store.filter("unit_deps", d -> all ? inCity(r.store.find("units", "unit_id", Store.str(d, "unit_id")), city)
				: Store.str(d, "unit_id").equals(unit));
		List<JsonObject> classes = new ArrayList<JsonObject>(r.store.table("classes"));
		JsonObject first = r.store.find("classes", "class_id", r.param("class_id"));
		if (first != null) {
			classes.remove(first);
			classes.add(0, first);
		}
		boolean noSon = r.param("no_son").equals("true");
		JsonArray unitList = new JsonArray();
		for (JsonObject c : classes) {
			String classId = Store.str(c, "class_id");
			// top category number -> its departments, in the order the hospital lists them
			Map<String, JsonArray> byCategory = new LinkedHashMap<String, JsonArray>();
			List<String> seen = new ArrayList<String>();
			for (JsonObject ud : unitDeps) {
				String depId = Store.str(ud, "dep_id");
				if (!Store.str(ud, "class_id").equals(classId) || seen.contains(depId))
					continue;
				seen.add(depId);
				JsonObject dep = r.store.find("deps", "dep_id", depId);
				JsonObject top = topCategory(r.store, Store.str(dep, "cat_no"));
				if (top == null)
					continue;
				JsonObject item = new JsonObject();
				item.addProperty("dep_id", depId);
				item.addProperty("dep_name", Store.str(dep, "dep_name"));
				item.addProperty("cat_no", Store.str(dep, "cat_no"));
				item.addProperty("left_num", String.valueOf(freeNumbers(r.store, all ? null : unit, depId, city)));
				byCategory.computeIfAbsent(Store.str(top, "cat_no"), k -> new JsonArray()).add(item);
			}
			if (byCategory.isEmpty())
				continue;
			JsonArray pubcat = new JsonArray();
			for (Map.Entry<String, JsonArray> e : byCategory.entrySet()) {
				JsonObject top = r.store.find("pubcats", "cat_no", e.getKey());
				JsonObject cat = new JsonObject();
				cat.addProperty("cat_no", e.getKey());
				cat.addProperty("cat_name", Store.str(top, "cat_name"));
				cat.addProperty("true_cat_no", e.getKey());
				if (!noSon)
					cat.add("list", e.getValue());
				pubcat.add(cat);
			}
			JsonObject cls = new JsonObject();
			cls.addProperty("class_id", classId);
			cls.addProperty("class_name", Store.str(c, "class_name"));
			cls.add("pubcat", pubcat);
			unitList.add(cls);
		}
		JsonObject data = new JsonObject();
		data.addProperty("yuyue_time", hospital == null ? "" : Store.str(hospital, "yuyue_time"));
		// A hospital without departments has no list at all.
		data.add("unit_list", unitList.size() == 0 ? JsonNull.INSTANCE : unitList);
		return HospitalServer.ok(data);
	}

	// A public category's sub-departments (type "2", each with the city's free numbers in it), or,
	// for a category without any, the city's hospitals that have it (type "0").
	static JsonObject categoryChildren(Request r) {
		String city = r.param("city_id");
		JsonObject cat = r.store.find("pubcats", "cat_id", r.param("cat_id"));
		if (cat == null)
			cat = r.store.find("pubcats", "cat_no", r.param("cat_no"));
		if (cat == null)
			return HospitalServer.fail("没有该科室分类");
		String catId = Store.str(cat, "cat_id");
		List<JsonObject> children = r.store.filter("pubcats", p -> Store.str(p, "parent_id").equals(catId));
		JsonObject data = new JsonObject();
		JsonArray deps = new JsonArray();
		for (JsonObject child : children) {
			int free = 0;
			for (JsonObject row : unitDeps(r.store, city, Arrays.asList(Store.str(child, "cat_no"))))
				free += freeNumbers(r.store, Store.str(row, "unit_id"), Store.str(row, "dep_id"), city);
			JsonObject d = new JsonObject();
			d.addProperty("dep_id", Store.str(child, "cat_id"));
			d.addProperty("dep_name", Store.str(child, "cat_name"));
			d.addProperty("cat_no", Store.str(child, "cat_no"));
			d.addProperty("left_num", String.valueOf(free));
			deps.add(d);
		}
		data.addProperty("type", children.isEmpty() ? "0" : "2");
		data.add("dep", deps);
		data.add("unit", children.isEmpty() ? unitDepRows(r.store, city, Arrays.asList(Store.str(cat, "cat_no"))) : new JsonArray());
		return HospitalServer.ok(data);
	}

	// The city's hospitals that have a department of the category.
	static JsonObject unitsOfCategory(Request r) {
		return HospitalServer.ok(unitDepRows(r.store, r.param("city_id"), Arrays.asList(r.param("cat_no"))));
	}

	// The city's hospitals that have a department treating the disease: the departments named by
	// its type_dep and guahao_dep (the ills table).
	static JsonObject unitsOfIll(Request r) {
		JsonObject ill = r.store.find("ills", "ill_id", r.param("ill_id"));
		if (ill == null)
			return HospitalServer.fail("没有该疾病");
		List<String> names = Arrays.asList(Store.str(ill, "type_dep"), Store.str(ill, "guahao_dep"));
		List<String> cats = new ArrayList<String>();
		for (JsonObject p : r.store.filter("pubcats", p -> names.contains(Store.str(p, "cat_name"))))
			cats.add(Store.str(p, "cat_no"));
		return HospitalServer.ok(unitDepRows(r.store, r.param("city_id"), cats));
	}

	// A hospital as the lists show it; doc_num only when it has doctors.
	private static JsonObject unitRow(Store store, JsonObject u) {
		JsonObject row = new JsonObject();
		for (String f : new String[] { "unit_id", "unit_name", "class_id", "unit_level", "address", "image" })
			row.addProperty(f, Store.str(u, f));
		int doctors = store.filter("doctors", d -> Store.str(d, "unit_id").equals(Store.str(u, "unit_id"))).size();
		if (doctors > 0)
			row.addProperty("doc_num", String.valueOf(doctors));
		return row;
	}

	// One row a hospital and department of the city whose category is one of cats.
	private static JsonArray unitDepRows(Store store, String city, List<String> cats) {
		JsonArray rows = new JsonArray();
		for (JsonObject ud : unitDeps(store, city, cats)) {
			JsonObject u = store.find("units", "unit_id", Store.str(ud, "unit_id"));
			JsonObject dep = store.find("deps", "dep_id", Store.str(ud, "dep_id"));
			JsonObject row = new JsonObject();
			for (String f : new String[] { "unit_id", "unit_name", "unit_level" })
				row.addProperty(f, Store.str(u, f));
			row.addProperty("dep_id", Store.str(dep, "dep_id"));
			row.addProperty("dep_name", Store.str(dep, "dep_name"));
			rows.add(row);
		}
		return rows;
	}

	// The city's hospital departments whose category is one of cats, each hospital's once.
	private static List<JsonObject> unitDeps(Store store, String city, List<String> cats) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		List<String> seen = new ArrayList<String>();
		for (JsonObject ud : store.table("unit_deps")) {
			String key = Store.str(ud, "unit_id") + "/" + Store.str(ud, "dep_id");
			JsonObject dep = store.find("deps", "dep_id", Store.str(ud, "dep_id"));
			if (seen.contains(key) || dep == null || !cats.contains(Store.str(dep, "cat_no"))
					|| !inCity(store.find("units", "unit_id", Store.str(ud, "unit_id")), city))
				continue;
			seen.add(key);
			rows.add(ud);
		}
		return rows;
	}

	// The top row of the public category tree above the category numbered catNo.
	private static JsonObject topCategory(Store store, String catNo) {
		JsonObject cat = store.find("pubcats", "cat_no", catNo);
		while (cat != null && !Store.str(cat, "parent_id").equals("0"))
			cat = store.find("pubcats", "cat_id", Store.str(cat, "parent_id"));
		return cat;
	}

	// The numbers still free from today on in the schedules of a department (of one hospital, or
	// of the city's hospitals given none).
	private static int freeNumbers(Store store, String unit, String depId, String city) {
		int free = 0;
		for (JsonObject s : store.table("schedules")) {
			if (!Store.str(s, "dep_id").equals(depId) || (unit != null ? !Store.str(s, "unit_id").equals(unit)
					: !inCity(store.find("units", "unit_id", Store.str(s, "unit_id")), city)))
				continue;
			try {
				if (Integer.parseInt(Store.str(s, "day")) < 0)
					continue;
			} catch (NumberFormatException e) {
			}
			for (JsonObject d : store.filter("sch_details", d -> Store.str(d, "sch_id").equals(Store.str(s, "sch_id"))))
				free += Math.max(0, intOf(d, "total") - intOf(d, "used"));
		}
		return free;
	}

	private static int intOf(JsonObject row, String field) {
		try {
			return Integer.parseInt(Store.str(row, field));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	// A row of the city (of any, given no city).
	private static boolean inCity(JsonObject row, String city) {
		return row != null && (city.isEmpty() || Store.str(row, "city_id").equals(city));
	}
}
