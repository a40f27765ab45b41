// Part of the hospital API stand-in: log-in, registration, passwords, points and the pay password.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.List;
import java.util.Random;

/**
 * The users ("users": "f_id", "mobile", "password", "paypwd", "score" in points and the profile
 * fields of the app's User), the SMS codes kept for each number ("sms_codes"), and the points
 * history ("score_trades": "order_id", "f_id", "kind" 1 recharge or 2 spending, "type", "date",
 * "money" in fen). One yuan buys SCALE points. Reads the online pay methods ("pay_methods") of
 * the booking area, the WeChat trades it opens ("trades"), the doctors ("doctors": "vip_pri") and
 * keeps the private doctors bought ("my_doctors") that the consultation area reads.
 */
final class AccountCalls {
	static final int SCALE = 100;
	static final String SERVICE_TIME = "30天";
	private static final Random RANDOM = new Random();
	private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

	static void register(HospitalServer s) {
		s.on("sys", "sendSms", AccountCalls::sendSms);
		s.on("user", "doLogin", AccountCalls::doLogin);
		s.on("user", "bindPhone", AccountCalls::bindPhone);
		s.on("user", "setPwd", AccountCalls::setPwd);
		s.on("user", "updPwd", AccountCalls::updPwd);
		s.on("user", "getScore", AccountCalls::getScore);
		s.on("user", "checkPayPwd", AccountCalls::checkPayPwd);
		s.on("user", "setPayPwd", AccountCalls::setPayPwd);
		s.on("user", "tradeList", AccountCalls::tradeList);
		s.on("mine", "customize", AccountCalls::customize);
		s.on("pay", "notify", AccountCalls::payNotify);
	}

	// A new six-digit code for the number, answered Base64-encoded as ncode. Type 0 registers and 2
	// moves an account to the number, so the number must be free; type 1 (a forgotten password, a
	// pay password, and the app's resending of any code) takes any number, and the f_id of its
	// account comes along.
	static JsonObject sendSms(Request r) {
		String mobile = r.param("phone").trim(), type = r.param("type");
		if (!mobile.matches("1\\d{10}"))
			return HospitalServer.fail("请输入正确的手机号");
		JsonObject user = r.store.find("users", "mobile", mobile);
		if (!type.equals("1") && user != null)
			return HospitalServer.fail("该手机号已注册");
		String code = String.format("%06d", RANDOM.nextInt(1000000));
		synchronized (r.store) {
			r.store.table("sms_codes").removeIf(c -> Store.str(c, "mobile").equals(mobile));
			JsonObject row = new JsonObject();
			row.addProperty("mobile", mobile);
			row.addProperty("code", code);
			r.store.table("sms_codes").add(row);
		}
		JsonObject data = new JsonObject();
		data.addProperty("ncode", encode(code));
		if (type.equals("1") && user != null)
			data.addProperty("f_id", Store.str(user, "f_id"));
		return HospitalServer.ok("验证码已发送", data);
	}

	static JsonObject doLogin(Request r) {
		String mobile = r.param("phone").trim(), password = r.param("password");
		if (mobile.isEmpty() || password.isEmpty())
			return HospitalServer.fail("请输入手机号和密码");
		JsonObject user = r.store.find("users", "mobile", mobile);
		if (user == null || !Store.str(user, "password").equals(password))
			return HospitalServer.fail("手机号或密码错误");
		return HospitalServer.ok("登录成功", publicUser(user));
	}

	// Type 0 registers a new account on the verified number with its profile and password, and makes
	// the user their own first family member; type 2 moves the signed-in account to the verified number.
	static JsonObject bindPhone(Request r) {
		String mobile = r.param("phone").trim(), type = r.param("type");
		if (!codeMatches(r.store, mobile, r.param("ncode")))
			return HospitalServer.fail("验证码错误");
		JsonObject owner = r.store.find("users", "mobile", mobile);
		if (type.equals("0")) {
			if (owner != null)
				return HospitalServer.fail("该手机号已注册");
			if (r.param("truename").trim().isEmpty() || r.param("card").trim().isEmpty())
				return HospitalServer.fail("请填写姓名和证件号码");
			if (r.param("password").length() < 6)
				return HospitalServer.fail("密码长度不能小于6位");
			JsonObject user = new JsonObject();
			synchronized (r.store) {
				user.addProperty("f_id", r.store.nextId("users", "f_id"));
				user.addProperty("mobile", mobile);
				user.addProperty("password", r.param("password"));
				user.addProperty("paypwd", "");
				user.addProperty("score", "0");
				for (String f : new String[] { "truename", "card_type", "card", "sex", "birth", "city_id" })
					user.addProperty(f, r.param(f).trim());
				r.store.table("users").add(user);
				// The new user is their own first family member, so booking finds a patient.
				JsonObject member = new JsonObject();
				member.addProperty("member_id", r.store.nextId("members", "member_id"));
				member.addProperty("f_id", Store.str(user, "f_id"));
				for (String f : ProfileCalls.PROFILE)
					member.addProperty(f, Store.str(user, f));
				member.addProperty("sex", ProfileCalls.sex(Store.str(user, "sex")));
				member.addProperty("phone", mobile);
				r.store.table("members").add(member);
			}
			useCode(r.store, mobile);
			JsonObject data = new JsonObject();
			data.addProperty("f_id", Store.str(user, "f_id"));
			return HospitalServer.ok("注册成功", data);
		}
		if (type.equals("2")) {
			JsonObject user = user(r);
			if (user == null)
				return HospitalServer.fail("请先登录");
			if (owner != null && owner != user)
				return HospitalServer.fail("该手机号已被其他账号使用");
			user.addProperty("mobile", mobile);
			useCode(r.store, mobile);
			return HospitalServer.ok("手机号更换成功", null);
		}
		return HospitalServer.fail("参数错误");
	}

	// The new log-in password of an account reached through its verified number.
	static JsonObject setPwd(Request r) {
		JsonObject user = user(r);
		if (user == null)
			return HospitalServer.fail("请先验证手机号");
		if (r.param("password").length() < 6)
			return HospitalServer.fail("密码长度不能小于6位");
		user.addProperty("password", r.param("password"));
		return HospitalServer.ok("密码设置成功", null);
	}

	static JsonObject updPwd(Request r) {
		JsonObject user = user(r);
		if (user == null)
			return HospitalServer.fail("请先登录");
		if (!Store.str(user, "password").equals(r.param("oldpwd")))
			return HospitalServer.fail("原密码错误");
		if (r.param("newpwd").length() < 6)
			return HospitalServer.fail("新密码长度不能小于6位");
		user.addProperty("password", r.param("newpwd"));
		return HospitalServer.ok("密码修改成功", null);
	}

	// The points, what a yuan buys, whether a pay password is set and the methods a recharge can
	// be paid by.
	static JsonObject getScore(Request r) {
		JsonObject user = user(r);
		if (user == null)
			return HospitalServer.fail("请先登录");
		JsonObject data = points(user);
		JsonArray methods = new JsonArray();
		for (JsonObject m : r.store.filter("pay_methods", m -> Store.str(m, "record_account").equals("0")))
			methods.add(Store.str(m, "pay_method"));
		data.add("pay_method", methods);
		return HospitalServer.ok(data);
	}

	static JsonObject checkPayPwd(Request r) {
		JsonObject user = user(r);
		if (user == null)
			return HospitalServer.fail("请先登录");
		return HospitalServer.ok(points(user));
	}

	static JsonObject setPayPwd(Request r) {
		JsonObject user = user(r);
		if (user == null)
			return HospitalServer.fail("请先登录");
		String paypwd = r.param("paypwd");
		if (paypwd.length() < 6 || paypwd.length() > 20)
			return HospitalServer.fail("支付密码长度为6至20位");
		user.addProperty("paypwd", paypwd);
		return HospitalServer.ok("支付密码设置成功", null);
	}

	// The user's recharges and spendings, newest first; type 1 or 2 keeps one kind.
	static JsonObject tradeList(Request r) {
		JsonObject user = user(r);
		if (user == null)
			return HospitalServer.fail("请先登录");
		String fId = Store.str(user, "f_id"), type = r.param("type");
		List<JsonObject> rows = r.store.filter("score_trades", t -> Store.str(t, "f_id").equals(fId)
				&& (type.isEmpty() || Store.str(t, "kind").equals(type)));
		rows.sort((a, b) -> Integer.compare(number(Store.str(b, "order_id")), number(Store.str(a, "order_id"))));
		JsonArray list = new JsonArray();
		for (JsonObject t : Store.page(rows, r.intParam("p", 1), r.intParam("psize", 10))) {
			JsonObject item = new JsonObject();
			for (String f : new String[] { "order_id", "type", "date", "money" })
				item.addProperty(f, Store.str(t, f));
			list.add(item);
		}
		return HospitalServer.ok(list);
	}

	// Buys the doctor's private service with points, the pay password given.
	static JsonObject customize(Request r) {
		JsonObject user = user(r);
		if (user == null)
			return HospitalServer.fail("请先登录");
		JsonObject doctor = r.store.find("doctors", "doctor_id", r.param("doctor_id"));
		if (doctor == null || r.param("doctor_id").isEmpty())
			return HospitalServer.fail("没有该医生");
		if (Store.str(user, "paypwd").isEmpty())
			return HospitalServer.fail("请先设置支付密码");
		if (!Store.str(user, "paypwd").equals(r.param("paypwd")))
			return HospitalServer.fail("支付密码错误");
		int price = Store.str(doctor, "vip_pri").isEmpty() ? 3000 : number(Store.str(doctor, "vip_pri"));
		if (!spend(r.store, user, price, "私人医生-" + Store.str(doctor, "doctor_name")))
			return HospitalServer.fail("积分不足，请先充值");
		String fId = Store.str(user, "f_id"), doctorId = Store.str(doctor, "doctor_id");
		synchronized (r.store) {
			JsonObject mine = null;
			for (JsonObject d : r.store.filter("my_doctors", d -> Store.str(d, "f_id").equals(fId) && Store.str(d, "doctor_id").equals(doctorId)))
				mine = d;
			if (mine == null) {
				mine = new JsonObject();
				mine.addProperty("f_id", fId);
				mine.addProperty("doctor_id", doctorId);
				r.store.table("my_doctors").add(mine);
			}
			mine.addProperty("time", SERVICE_TIME);
		}
		return HospitalServer.ok("购买成功", null);
	}

	// What the pay service tells the server once a trade is paid (only a test's own call does it
	// here): a points recharge of total_fee fen adds its points.
	static JsonObject payNotify(Request r) {
		JsonObject trade = r.store.find("trades", "trade_no", r.param("trade_no"));
		if (trade == null || r.param("trade_no").isEmpty())
			return HospitalServer.fail("没有该交易");
		if (Store.str(trade, "state").equals("paid"))
			return HospitalServer.fail("该交易已支付");
		JsonObject user = r.store.find("users", "f_id", Store.str(trade, "f_id"));
		int fen = number(r.param("total_fee"));
		String expected = Store.str(trade, "total_fee");
		if (user == null || fen <= 0 || !expected.isEmpty() && !expected.equals(r.param("total_fee")))
			return HospitalServer.fail("支付信息有误");
		trade.addProperty("state", "paid");
		if (Store.str(trade, "order_type").equals("3")) {
			int points = fen * SCALE / 100;
			synchronized (r.store) {
				user.addProperty("score", String.valueOf(number(Store.str(user, "score")) + points));
				record(r.store, Store.str(user, "f_id"), "1", "积分充值", fen);
			}
		}
		return HospitalServer.ok(null);
	}

	/** Takes points from the user and records it; false, and nothing taken, when they are short. */
	static boolean spend(Store store, JsonObject user, int points, String what) {
		synchronized (store) {
			int score = number(Store.str(user, "score"));
			if (score < points)
				return false;
			user.addProperty("score", String.valueOf(score - points));
			record(store, Store.str(user, "f_id"), "2", what, points * 100 / SCALE);
			return true;
		}
	}

	/** The user's fields the app may see: all but the passwords, the number also as "phone". */
	static JsonObject publicUser(JsonObject user) {
		JsonObject o = user.deepCopy();
		o.remove("password");
		o.remove("paypwd");
		o.addProperty("phone", Store.str(user, "mobile"));
		return o;
	}

	private static void record(Store store, String fId, String kind, String type, int fen) {
		JsonObject t = new JsonObject();
		t.addProperty("order_id", store.nextId("score_trades", "order_id"));
		t.addProperty("f_id", fId);
		t.addProperty("kind", kind);
		t.addProperty("type", type);
		t.addProperty("date", LocalDateTime.now().format(DATE));
		t.addProperty("money", String.valueOf(fen));
		store.table("score_trades").add(t);
	}

	private static JsonObject points(JsonObject user) {
		JsonObject data = new JsonObject();
		data.addProperty("score", Store.str(user, "score"));
		data.addProperty("scale", String.valueOf(SCALE));
		data.addProperty("exist", String.valueOf(!Store.str(user, "paypwd").isEmpty()));
		return data;
	}

	private static JsonObject user(Request r) {
		String fId = r.param("f_id");
		return fId.isEmpty() ? null : r.store.find("users", "f_id", fId);
	}

	// The app sends back the code as it was answered (ncode) or as the user typed it.
	private static boolean codeMatches(Store store, String mobile, String ncode) {
		JsonObject row = store.find("sms_codes", "mobile", mobile);
		if (row == null || mobile.isEmpty() || ncode.isEmpty())
			return false;
		String code = Store.str(row, "code");
		return ncode.equals(code) || ncode.equals(encode(code));
	}

	private static void useCode(Store store, String mobile) {
		synchronized (store) {
			store.table("sms_codes").removeIf(c -> Store.str(c, "mobile").equals(mobile));
		}
	}

	private static String encode(String code) {
		return Base64.getEncoder().encodeToString(code.getBytes(StandardCharsets.UTF_8));
	}

	private static int number(String text) {
		try {
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
