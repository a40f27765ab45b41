// Part of the hospital API stand-in: the base/ calls (the city list).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;

final class BaseCalls {
	static void register(HospitalServer s) {
		s.on("base", "getCity", BaseCalls::getCity);
	}

	// Every city with its count of hospitals (units); given a service, only the hospitals that
	// offer it count and the cities without one are left out.
	static JsonObject getCity(Request r) {
		String service = r.param("service");
		JsonArray cities = new JsonArray();
		for (JsonObject city : r.store.table("cities")) {
			String id = Store.str(city, "city_id");
			int units = r.store.filter("units", u -> Store.str(u, "city_id").equals(id)
					&& (service.isEmpty() || Arrays.asList(Store.str(u, "service").split(",")).contains(service))).size();
			if (units == 0 && !service.isEmpty())
				continue;
			JsonObject c = city.deepCopy();
			if (units > 0)
				c.addProperty("unit_num", String.valueOf(units));
			cities.add(c);
		}
		return HospitalServer.ok(cities);
	}
}
