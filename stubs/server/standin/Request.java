// Part of the hospital API stand-in: one call's fields, read from the app's url-encoded or
// multipart form.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Request {
	public static final class Upload {
		public final String name, filename;
		public final byte[] bytes;

		Upload(String name, String filename, byte[] bytes) {
			this.name = name;
			this.filename = filename;
			this.bytes = bytes;
		}
	}

	public final String controller, action;
	public final Store store;
	private final Map<String, String> params = new LinkedHashMap<String, String>();
	private final List<Upload> files = new ArrayList<Upload>();

	Request(String controller, String action, HttpExchange ex, Store store) throws IOException {
		this.controller = controller;
		this.action = action;
		this.store = store;
		String query = ex.getRequestURI().getRawQuery();
		if (query != null)
			form(query);
		byte[] body = ex.getRequestBody().readAllBytes();
		String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
		Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
		if (type.startsWith("multipart/") && boundary.find())
			multipart(body, ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1));
		else
			form(new String(body, StandardCharsets.UTF_8));
	}

	/** The field's value, "" when the app didn't send it. */
	public String param(String name) {
		String v = params.get(name);
		return v == null ? "" : v;
	}

	public int intParam(String name, int otherwise) {
		try {
			return Integer.parseInt(param(name).trim());
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}

	public Map<String, String> params() {
		return params;
	}

	public List<Upload> files() {
		return files;
	}

	/** The first file sent under the field name, or null. */
	public Upload file(String name) {
		for (Upload f : files)
			if (f.name.equals(name))
				return f;
		return null;
	}

	private void form(String text) {
		for (String pair : text.split("&")) {
			if (pair.isEmpty())
				continue;
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
			params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
	}

	private void multipart(byte[] body, byte[] boundary) {
		int at = indexOf(body, boundary, 0);
		while (at >= 0) {
			int start = at + boundary.length + 2;
			int next = indexOf(body, boundary, start);
			if (next < 0)
				break;
			// A part is its headers, a blank line, then its bytes up to the CRLF before the next boundary.
			byte[] part = Arrays.copyOfRange(body, start, next - 2);
			int split = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
			if (split >= 0)
				part(new String(part, 0, split, StandardCharsets.UTF_8), Arrays.copyOfRange(part, split + 4, part.length));
			at = next;
		}
	}

	private void part(String headers, byte[] content) {
		String name = header(headers, "name"), filename = header(headers, "filename");
		if (name == null)
			return;
		if (filename != null) {
			files.add(new Upload(name, filename, content));
			return;
		}
		Matcher cs = Pattern.compile("(?i)charset=\"?([\\w-]+)").matcher(headers);
		params.put(name, new String(content, cs.find() ? Charset.forName(cs.group(1)) : StandardCharsets.UTF_8));
	}

	private static String header(String headers, String key) {
		Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
		return m.find() ? m.group(1) : null;
	}

	private static int indexOf(byte[] data, byte[] what, int from) {
		outer:
		for (int i = from; i <= data.length - what.length; i++) {
			for (int j = 0; j < what.length; j++)
				if (data[i + j] != what[j])
					continue outer;
			return i;
		}
		return -1;
	}
}
