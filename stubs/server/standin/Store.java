// Part of the hospital API stand-in: its state, named tables of JSON rows seeded from the files in stubs/server/data/,
// and the files uploaded to it.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

public final class Store {
	private final Map<String, List<JsonObject>> tables = new HashMap<String, List<JsonObject>>();
	final Map<String, byte[]> uploads = new ConcurrentHashMap<String, byte[]>();
	private final String uploadUrl;

	Store(String uploadUrl) {
		this.uploadUrl = uploadUrl;
	}

	/** Adds the rows of each table (a top-level array) of a seed file. */
	void seed(String seed) {
		for (Map.Entry<String, JsonElement> t : JsonParser.parseString(seed).getAsJsonObject().entrySet())
			if (t.getValue().isJsonArray())
				for (JsonElement row : t.getValue().getAsJsonArray())
					table(t.getKey()).add(row.getAsJsonObject());
	}

	/** The named table, empty on first use; rows are added to and changed in it in place. */
	public synchronized List<JsonObject> table(String name) {
		return tables.computeIfAbsent(name, k -> new ArrayList<JsonObject>());
	}

	/** The first row whose field reads as value, or null. */
	public JsonObject find(String table, String field, String value) {
		for (JsonObject row : table(table))
			if (str(row, field).equals(value))
				return row;
		return null;
	}

	public List<JsonObject> filter(String table, Predicate<JsonObject> test) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject row : table(table))
			if (test.test(row))
				rows.add(row);
		return rows;
	}

	/** Page number page (from 1) of psize rows. */
	public static <T> List<T> page(List<T> list, int page, int psize) {
		int from = Math.max(page - 1, 0) * psize;
		return from >= list.size() ? new ArrayList<T>() : new ArrayList<T>(list.subList(from, Math.min(from + psize, list.size())));
	}

	/** One more than the largest number in the table's field, as the app reads ids as text. */
	public String nextId(String table, String field) {
		int max = 0;
		for (JsonObject row : table(table))
			try {
				max = Math.max(max, Integer.parseInt(str(row, field)));
			} catch (NumberFormatException e) {
			}
		return String.valueOf(max + 1);
	}

	/** The field as text, "" when the row lacks it. */
	public static String str(JsonObject row, String field) {
		JsonElement v = row.get(field);
		return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
	}

	/** Keeps an uploaded file and gives the URL that serves it. */
	public String upload(Request.Upload file) {
		String name = uploads.size() + 1 + "_" + file.filename.replaceAll("[^\\w.-]", "_");
		uploads.put(name, file.bytes);
		return uploadUrl + name;
	}
}
