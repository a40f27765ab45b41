// Part of the hospital API stand-in: questions, replies and chat messages.
package standin;

import com.baidu.android.pushservice.PushCloud;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Questions to a doctor (table "asks", their messages in "ask_msgs") and the private-doctor chat
 * ("chat_msgs"). A message's type is "1" from the user and "2" from the doctor; its class is "1"
 * text, "2" picture or "3" voice, whose text is then the URL of the uploaded file. A question is
 * open ("1") or closed ("2"); after FREE_REPLIES doctor replies the user pays its price in points
 * before asking on. Reads the users ("f_id", "score"), the doctors ("doctor_id", "doctor_name",
 * "image", "ask_pri", "ask_free", "vip_pri") and the private doctors of each user ("my_doctors":
 * "f_id", "doctor_id", "time" left) of the other areas. A doctor's message (type "2", the stand-in's
 * doctor side, as the app has none) is handed to the push service for the user's device.
 */
final class ConsultCalls {
	static final int FREE_REPLIES = 5;

	static void register(HospitalServer s) {
		s.on("ask", "doAsk", ConsultCalls::doAsk);
		s.on("ask", "doReply", ConsultCalls::doReply);
		s.on("ask", "getInfo", ConsultCalls::getInfo);
		s.on("ask", "getList", ConsultCalls::getList);
		s.on("ask", "close", ConsultCalls::close);
		s.on("ask", "doPay", ConsultCalls::doPay);
		s.on("ask", "upload", ConsultCalls::upload);
		s.on("mine", "getMsg", ConsultCalls::getMsg);
		s.on("mine", "getMsg_IV_III", ConsultCalls::getMsgWithService);
		s.on("mine", "reply", ConsultCalls::reply);
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}

	static String doctorField(Store store, String doctorId, String field, String otherwise) {
		JsonObject doctor = store.find("doctors", "doctor_id", doctorId);
		String v = doctor == null ? "" : Store.str(doctor, field);
		return v.isEmpty() ? otherwise : v;
	}

	static int number(String text, int otherwise) {
		try {
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}

	/** How many more questions the user may ask the doctor free: the doctor's "ask_free" (1 unset) less those asked. */
	static int freeAsksLeft(Store store, String fId, String doctorId) {
		int asked = store.filter("asks", a -> Store.str(a, "f_id").equals(fId) && Store.str(a, "doctor_id").equals(doctorId)).size();
		return Math.max(0, number(doctorField(store, doctorId, "ask_free", "1"), 1) - asked);
	}

	/** The user's question, or null when it isn't theirs. */
	static JsonObject ask(Request r) {
		JsonObject ask = r.store.find("asks", "ask_id", r.param("ask_id"));
		return ask != null && Store.str(ask, "f_id").equals(r.param("f_id")) ? ask : null;
	}

	/** A message as the app reads it. */
	static JsonObject view(JsonObject m) {
		JsonObject o = new JsonObject();
		for (String field : new String[] { "msg_id", "type", "class", "text", "time", "amr_time" })
			if (m.has(field))
				o.add(field, m.get(field));
		return o;
	}

	static List<JsonObject> messages(Store store, String table, String key, String value, String doctorId) {
		List<JsonObject> rows = store.filter(table, m -> Store.str(m, key).equals(value)
				&& (doctorId == null || Store.str(m, "doctor_id").equals(doctorId)));
		Collections.sort(rows, (a, b) -> number(Store.str(a, "msg_id"), 0) - number(Store.str(b, "msg_id"), 0));
		return rows;
	}

	static boolean needsPay(Store store, JsonObject ask) {
		if (Store.str(ask, "paid").equals("1"))
			return false;
		String id = Store.str(ask, "ask_id");
		return store.filter("ask_msgs", m -> Store.str(m, "ask_id").equals(id) && Store.str(m, "type").equals("2")).size() >= FREE_REPLIES;
	}

	/**
	 * Adds a message from the request's content: its text for class "1", else the file uploaded as
	 * "content". Answers null when there is nothing to add.
	 */
	static JsonObject message(Request r, String table) {
		String kind = r.param("class").isEmpty() ? "1" : r.param("class");
		String text = r.param("content");
		if (!kind.equals("1")) {
			Request.Upload file = r.file("content");
			text = file == null ? "" : r.store.upload(file);
		}
		if (text.trim().isEmpty())
			return null;
		JsonObject m = new JsonObject();
		m.addProperty("msg_id", r.store.nextId(table, "msg_id"));
		m.addProperty("type", r.param("type").equals("2") ? "2" : "1");
		m.addProperty("class", kind);
		m.addProperty("text", text);
		m.addProperty("time", now());
		if (!r.param("amr_time").isEmpty())
			m.addProperty("amr_time", r.param("amr_time"));
		return m;
	}

	/** Hands the doctor's message to the push service for the user's device, as the app's receiver reads it. */
	static void push(Store store, String type, String doctorId, JsonObject m) {
		JsonObject message = new JsonObject();
		message.addProperty("type", type);
		message.addProperty("doc_id", doctorId);
		message.addProperty("msg_id", Store.str(m, "msg_id"));
		message.addProperty("title", doctorField(store, doctorId, "doctor_name", "医生"));
		message.addProperty("description", Store.str(m, "class").equals("1") ? Store.str(m, "text") : "发来一条新消息");
		PushCloud.push(message.toString());
	}

	// A new question to a doctor; once the doctor's free questions are used, it costs its price.
	static JsonObject doAsk(Request r) {
		String fId = r.param("f_id"), doctorId = r.param("doctor_id");
		if (fId.isEmpty())
			return HospitalServer.fail("请先登录");
		if (doctorId.isEmpty())
			return HospitalServer.fail("请选择医生");
		String ill = r.param("ill").trim(), content = r.param("content").trim();
		if (ill.length() < 2 || ill.length() > 20)
			return HospitalServer.fail("咨询标题要大于2个字，小于20个字");
		if (content.length() < 10 || content.length() > 100)
			return HospitalServer.fail("咨询内容要大于10个字，小于100个字");
		if (freeAsksLeft(r.store, fId, doctorId) <= 0) {
			JsonObject user = r.store.find("users", "f_id", fId);
			int price = number(doctorField(r.store, doctorId, "ask_pri", "500"), 500);
			int score = user == null ? 0 : number(Store.str(user, "score"), 0);
			if (score < price)
				return HospitalServer.fail("积分不足，请先充值");
			user.addProperty("score", String.valueOf(score - price));
		}
		JsonObject ask = new JsonObject();
		String askId = r.store.nextId("asks", "ask_id");
		ask.addProperty("ask_id", askId);
		for (String field : new String[] { "f_id", "city_id", "doctor_id", "unit_id", "dep_id", "title" })
			ask.addProperty(field, r.param(field));
		ask.addProperty("ill", ill);
		ask.addProperty("content", content);
		ask.addProperty("time", now());
		ask.addProperty("status", "1");
		ask.addProperty("retype", "1");
		ask.addProperty("paid", "0");
		r.store.table("asks").add(ask);
		JsonObject first = new JsonObject();
		first.addProperty("msg_id", r.store.nextId("ask_msgs", "msg_id"));
		first.addProperty("ask_id", askId);
		first.addProperty("type", "1");
		first.addProperty("class", "1");
		first.addProperty("text", content);
		first.addProperty("time", Store.str(ask, "time"));
		r.store.table("ask_msgs").add(first);
		JsonObject data = new JsonObject();
		data.addProperty("ask_id", askId);
		return HospitalServer.ok("提交成功", data);
	}

	// A reply to an open question; past the free replies the user pays first (-777), except for the
	// picture sent with the question itself ("unlimit").
	static JsonObject doReply(Request r) {
		JsonObject ask = ask(r);
		if (ask == null)
			return HospitalServer.fail("咨询不存在");
		if (Store.str(ask, "status").equals("2"))
			return HospitalServer.fail("咨询已关闭");
		boolean fromDoctor = r.param("type").equals("2");
		if (!fromDoctor && !r.param("unlimit").equals("1") && needsPay(r.store, ask))
			return HospitalServer.envelope(-777, "医生已经免费回复" + FREE_REPLIES + "次，请先支付", null);
		JsonObject m = message(r, "ask_msgs");
		if (m == null)
			return HospitalServer.fail("回复内容不能为空");
		m.addProperty("ask_id", Store.str(ask, "ask_id"));
		r.store.table("ask_msgs").add(m);
		ask.addProperty("retype", fromDoctor ? "2" : "1");
		if (fromDoctor)
			push(r.store, "ask", Store.str(ask, "doctor_id"), m);
		return HospitalServer.ok("发送成功", Store.str(m, "msg_id"));
	}

	// A question's messages, paged, with what paying on would cost; reading it clears the new-reply mark.
	static JsonObject getInfo(Request r) {
		JsonObject ask = ask(r);
		if (ask == null)
			return HospitalServer.fail("咨询不存在");
		ask.addProperty("retype", "1");
		JsonObject user = r.store.find("users", "f_id", r.param("f_id"));
		JsonObject data = new JsonObject();
		data.addProperty("need_pay", needsPay(r.store, ask) ? "1" : "0");
		data.addProperty("ask_pri", doctorField(r.store, Store.str(ask, "doctor_id"), "ask_pri", "500"));
		data.addProperty("myscore", user == null ? "0" : Store.str(user, "score"));
		JsonArray list = new JsonArray();
		for (JsonObject m : Store.page(messages(r.store, "ask_msgs", "ask_id", Store.str(ask, "ask_id"), null),
				r.intParam("p", 1), r.intParam("psize", 1000)))
			list.add(view(m));
		data.add("list", list);
		return HospitalServer.ok(data);
	}

	// The user's questions, newest first, paged.
	static JsonObject getList(Request r) {
		String fId = r.param("f_id");
		if (fId.isEmpty())
			return HospitalServer.fail("请先登录");
		List<JsonObject> asks = r.store.filter("asks", a -> Store.str(a, "f_id").equals(fId));
		Collections.reverse(asks);
		JsonArray list = new JsonArray();
		for (JsonObject a : Store.page(asks, r.intParam("p", 1), r.intParam("psize", 10))) {
			String id = Store.str(a, "ask_id"), doctorId = Store.str(a, "doctor_id");
			List<JsonObject> msgs = messages(r.store, "ask_msgs", "ask_id", id, null);
			int replies = 0;
			for (JsonObject m : msgs)
				if (Store.str(m, "type").equals("2"))
					replies++;
			JsonObject o = new JsonObject();
			o.addProperty("ask_id", id);
			o.addProperty("title", Store.str(a, "title").isEmpty() ? Store.str(a, "content") : Store.str(a, "title"));
			o.addProperty("ill", Store.str(a, "ill"));
			o.addProperty("time", Store.str(a, "time"));
			o.addProperty("num", String.valueOf(msgs.size() - replies));
			o.addProperty("renum", String.valueOf(replies));
			o.addProperty("retype", Store.str(a, "retype"));
			o.addProperty("status", Store.str(a, "status"));
			o.addProperty("doctor_name", doctorField(r.store, doctorId, "doctor_name", ""));
			o.addProperty("avatar", doctorField(r.store, doctorId, "image", ""));
			o.addProperty("need_pay", needsPay(r.store, a) ? "1" : "0");
			list.add(o);
		}
		return HospitalServer.ok(list);
	}

	static JsonObject close(Request r) {
		JsonObject ask = ask(r);
		if (ask == null)
			return HospitalServer.fail("咨询不存在");
		if (Store.str(ask, "status").equals("2"))
			return HospitalServer.fail("咨询已关闭");
		ask.addProperty("status", "2");
		return HospitalServer.ok("咨询已关闭", null);
	}

	// Pays the question's price in points so that the user may ask on.
	static JsonObject doPay(Request r) {
		JsonObject ask = ask(r);
		if (ask == null)
			return HospitalServer.fail("咨询不存在");
		if (!needsPay(r.store, ask))
			return HospitalServer.ok("无需支付", null);
		JsonObject user = r.store.find("users", "f_id", r.param("f_id"));
		int price = number(doctorField(r.store, Store.str(ask, "doctor_id"), "ask_pri", "500"), 500);
		int score = user == null ? 0 : number(Store.str(user, "score"), 0);
		if (score < price)
			return HospitalServer.fail("积分不足，请先充值");
		user.addProperty("score", String.valueOf(score - price));
		ask.addProperty("paid", "1");
		return HospitalServer.ok("支付成功", null);
	}

	// Keeps the picture of the free question page and answers its URL.
	static JsonObject upload(Request r) {
		Request.Upload file = r.file("file");
		if (file == null)
			return HospitalServer.fail("请选择一张图片");
		return HospitalServer.ok("上传成功", r.store.upload(file));
	}

	static JsonArray chat(Request r) {
		JsonArray list = new JsonArray();
		for (JsonObject m : Store.page(messages(r.store, "chat_msgs", "f_id", r.param("f_id"), r.param("doctor_id")),
				r.intParam("p", 1), r.intParam("psize", 1000)))
			list.add(view(m));
		return list;
	}

	/** The time left of the user's private doctor, "" when the service ran out or was never bought. */
	static String serviceLeft(Store store, String fId, String doctorId) {
		for (JsonObject row : store.filter("my_doctors", d -> Store.str(d, "f_id").equals(fId) && Store.str(d, "doctor_id").equals(doctorId)))
			if (!Store.str(row, "time").isEmpty())
				return Store.str(row, "time");
		return "";
	}

	// The chat with a private doctor, paged.
	static JsonObject getMsg(Request r) {
		if (r.param("f_id").isEmpty())
			return HospitalServer.fail("请先登录");
		return HospitalServer.ok(chat(r));
	}

	// The chat with the doctor's picture, price and the time left of the service.
	static JsonObject getMsgWithService(Request r) {
		if (r.param("f_id").isEmpty())
			return HospitalServer.envelope(-99, "请先登录", null);
		String doctorId = r.param("doctor_id");
		String left = serviceLeft(r.store, r.param("f_id"), doctorId);
		JsonObject surplus = new JsonObject();
		surplus.addProperty("type", left.isEmpty() ? "0" : "1");
		surplus.addProperty("text", left);
		JsonObject data = new JsonObject();
		data.add("surplus", surplus);
		data.addProperty("vip_pri", doctorField(r.store, doctorId, "vip_pri", "3000"));
		data.addProperty("images", doctorField(r.store, doctorId, "image", ""));
		data.add("list", chat(r));
		return HospitalServer.ok(data);
	}

	// A message to the private doctor while the service lasts.
	static JsonObject reply(Request r) {
		if (r.param("f_id").isEmpty())
			return HospitalServer.fail("请先登录");
		if (!r.param("type").equals("2") && serviceLeft(r.store, r.param("f_id"), r.param("doctor_id")).isEmpty())
			return HospitalServer.fail("私人医生服务已过期，请续费");
		JsonObject m = message(r, "chat_msgs");
		if (m == null)
			return HospitalServer.fail("回复内容不能为空");
		m.addProperty("f_id", r.param("f_id"));
		m.addProperty("doctor_id", r.param("doctor_id"));
		r.store.table("chat_msgs").add(m);
		if (r.param("type").equals("2"))
			push(r.store, "mine", r.param("doctor_id"), m);
		return HospitalServer.ok("发送成功", Store.str(m, "msg_id"));
	}
}
