// Stand-in for the hospital's API server, which can't be had: answers POST /{controller}/{action}
// from an in-memory store seeded by the files in stubs/server/data/, and serves its images and uploads.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public final class HospitalServer {
	public static final int PORT = 18080;
	static final Path DIR = Paths.get("stubs", "server");
	static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

	public interface Call {
		JsonObject answer(Request request);
	}

	private static HospitalServer running;

	public final Store store;
	private final Map<String, Call> calls = new HashMap<String, Call>();
	private final HttpServer http;

	private HospitalServer(int port) throws IOException {
		store = new Store("http://127.0.0.1:" + port + "/uploads/");
		// Each area of the app seeds its own tables from its own file.
		try (DirectoryStream<Path> seeds = Files.newDirectoryStream(DIR.resolve("data"), "*.json")) {
			for (Path seed : seeds)
				store.seed(Files.readString(seed));
		}
		// Each area of the app adds its calls here, one line a class.
		BaseCalls.register(this);
		StartCalls.register(this);
		AccountCalls.register(this);
		NewsCalls.register(this);
		HospitalCalls.register(this);
		DoctorCalls.register(this);
		BookingCalls.register(this);
		ConsultCalls.register(this);
		ProfileCalls.register(this);

		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	public static synchronized HospitalServer start(int port) throws IOException {
		if (running == null)
			running = new HospitalServer(port);
		return running;
	}

	public static synchronized HospitalServer get() {
		return running;
	}

	public void stop() {
		http.stop(0);
		synchronized (HospitalServer.class) {
			if (running == this)
				running = null;
		}
	}

	public static void main(String[] args) throws Exception {
		start(PORT);
		System.out.println("Hospital API stand-in on http://127.0.0.1:" + PORT);
		Thread.currentThread().join();
	}

	public void on(String controller, String action, Call call) {
		calls.put(controller + "/" + action, call);
	}

	public static JsonObject ok(Object data) {
		return ok("ok", data);
	}

	public static JsonObject ok(String msg, Object data) {
		return envelope(1, msg, data);
	}

	public static JsonObject fail(String msg) {
		return envelope(0, msg, null);
	}

	public static JsonObject envelope(int status, String msg, Object data) {
		JsonObject o = new JsonObject();
		o.addProperty("status", status);
		o.addProperty("msg", msg);
		o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
		return o;
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			if (path.startsWith("/images/")) {
				Path file = DIR.resolve("images").resolve(path.substring(8));
				send(ex, Files.isRegularFile(file) ? Files.readAllBytes(file) : null, type(path));
			} else if (path.startsWith("/uploads/")) {
				send(ex, store.uploads.get(path.substring(9)), type(path));
			} else {
				send(ex, encode(answer(path, ex)), "text/plain; charset=utf-8");
			}
		} finally {
			ex.close();
		}
	}

	private JsonObject answer(String path, HttpExchange ex) throws IOException {
		String[] parts = path.substring(1).split("/");
		Call call = parts.length == 2 ? calls.get(parts[0] + "/" + parts[1]) : null;
		if (call == null)
			return fail("unknown call " + path);
		try {
			return call.answer(new Request(parts[0], parts[1], ex, store));
		} catch (RuntimeException e) {
			// A broken call answers a failure, as the real server would, and shows why here.
			e.printStackTrace();
			return fail(e.toString());
		}
	}

	// The app reads every answer as Base64 with '/' written as '.'.
	static byte[] encode(JsonObject envelope) {
		String b64 = Base64.getEncoder().encodeToString(GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
		return b64.replace('/', '.').getBytes(StandardCharsets.US_ASCII);
	}

	private static String type(String name) {
		name = name.toLowerCase();
		return name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
	}

	private static void send(HttpExchange ex, byte[] body, String type) throws IOException {
		if (body == null) {
			ex.sendResponseHeaders(404, -1);
			return;
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(200, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
