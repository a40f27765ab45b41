// Part of the hospital API stand-in: schedules, bookings, orders, payment links and reviews.
// Its tables (data/booking.json): schedules (a doctor's half-day; day counts from today),
// sch_details (a schedule's time slots, total and used numbers), pay_methods, orders (appointments)
// and jiahao_orders (add-number requests). Family members come from the members table, a user's
// phone from users. Payment itself is a billing stand-in: nothing here ever marks an order paid.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Answers the booking calls of the app. Each handler reads the Request's params and the shared
 * Store, then answers through HospitalServer.ok or fail. An appointment goes from schDetail's
 * slots through confirm to submit, which takes a number from a slot and adds an order row;
 * cancelOrder gives that number back. Add-number requests take a place from a schedule's add_used
 * through addNumberSlots, addNumberConfirm, addNumberSubmit and addNumberFile, and cancelAddNumber
 * frees it. Orders live by their state_id codes, which stateName, cancellable and orderList read,
 * and every lookup by order or request goes through ownOrder, so it only finds rows of the asking
 * f_id.
 */
final class BookingCalls {
	/**
	 * Some action names are shared between modules (doConfirm, doSubmit, cancelOrder), so the
	 * module alone decides whether the appointment handler or the add-number handler runs.
	 */
	static void register(HospitalServer s) {
		s.on("sch", "getSchDetl", BookingCalls::schDetail);
		s.on("sch", "orderSch", BookingCalls::addNumberSlots);
		s.on("sch", "doConfirm", BookingCalls::addNumberConfirm);
		s.on("sch", "doSubmit", BookingCalls::addNumberSubmit);
		s.on("sch", "orderFile", BookingCalls::addNumberFile);
		s.on("order", "doConfirm", BookingCalls::confirm);
		s.on("order", "doSubmit", BookingCalls::submit);
		s.on("order", "getList", BookingCalls::orderList);
		s.on("order", "getDetail", BookingCalls::orderDetail);
		s.on("order", "cancelOrder", BookingCalls::cancelOrder);
		s.on("mine", "myOrder", BookingCalls::addNumberOrders);
		s.on("mine", "orderInfo", BookingCalls::addNumberInfo);
		s.on("mine", "cancelOrder", BookingCalls::cancelAddNumber);
		s.on("user", "getPayLink", BookingCalls::payLink);
		s.on("user", "wechat", BookingCalls::wechat);
		s.on("thks", "doRemark", BookingCalls::remark);
	}

	/**
	 * Sent with every order item and detail next to its cancel flag, whether or not the order can
	 * be cancelled.
	 */
	static final String CANCEL_TIPS = "取消后号源将释放给其他患者，确定取消预约吗？";

	// The time slots of the schedules named by sch_id ("12" or, from a doctor's day, "12|13"),
	// each with its numbers as used/total.
	static JsonObject schDetail(Request r) {
		String unit = r.param("unit_id");
		JsonArray slots = new JsonArray();
		// The split accepts a bar or a comma, so "12|13" gives the ids "12" and "13", each trimmed
		// before lookup.
		for (String sch : r.param("sch_id").split("[|,]")) {
			JsonObject schedule = r.store.find("schedules", "sch_id", sch.trim());
			// An id with no schedule, or one of another hospital when unit_id is given, is skipped
			// rather than failing the call, so a bad id only shortens the list.
			if (schedule == null || !unit.isEmpty() && !Store.str(schedule, "unit_id").equals(unit))
				continue;
			for (JsonObject d : r.store.filter("sch_details", d -> Store.str(d, "sch_id").equals(Store.str(schedule, "sch_id")))) {
				JsonObject slot = new JsonObject();
				slot.addProperty("detl_id", Store.str(d, "detl_id"));
				slot.addProperty("sch_id", Store.str(d, "sch_id"));
				slot.addProperty("begin_time", Store.str(d, "begin_time"));
				slot.addProperty("end_time", Store.str(d, "end_time"));
				// For example, a slot with used "3" and total "10" answers "3/10".
				slot.addProperty("num", Store.str(d, "used") + "/" + Store.str(d, "total"));
				slots.add(slot);
			}
		}
		return HospitalServer.ok(slots);
	}

	// What the confirm page shows before an order: the slot's doctor, hospital, fee and time, the
	// user's family members and the pay methods.
	static JsonObject confirm(Request r) {
		JsonObject schedule = r.store.find("schedules", "sch_id", r.param("sch_id"));
		JsonObject slot = r.store.find("sch_details", "detl_id", r.param("detl_id"));
		// The slot must belong to the schedule, so a detl_id taken from another schedule fails the
		// same way as a missing one.
		if (schedule == null || slot == null || !Store.str(slot, "sch_id").equals(Store.str(schedule, "sch_id")))
			return HospitalServer.fail("没有该时段的号源");
		JsonObject data = new JsonObject();
		for (String f : new String[] { "unit_id", "unit_name", "dep_name", "doctor_name", "level_name", "guahao_amt",
				"need_clinc_no", "clinic_no_name" })
			data.addProperty(f, Store.str(schedule, f));
		data.addProperty("to_date", date(schedule));
		data.addProperty("begin_time", Store.str(slot, "begin_time"));
		data.add("member", members(r));
		// With no order, every method is listed, including those paid on account, and each gets an
		// empty pay_url.
		data.add("pay_link", payLinks(r, null));
		return HospitalServer.ok(data);
	}

	// Books the slot: takes the next number from it and keeps the order, unpaid unless the method
	// is paid on account at the visit.
	static JsonObject submit(Request r) {
		String fid = r.param("f_id");
		if (fid.isEmpty())
			return HospitalServer.fail("请先登录");
		JsonObject schedule = r.store.find("schedules", "sch_id", r.param("sch_id"));
		JsonObject slot = r.store.find("sch_details", "detl_id", r.param("detl_id"));
		if (schedule == null || slot == null || !Store.str(slot, "sch_id").equals(Store.str(schedule, "sch_id")))
			return HospitalServer.fail("没有该时段的号源");
		// member only looks among the asking user's members, so another account's member_id counts
		// as no choice.
		JsonObject member = member(r, r.param("member_id"));
		if (member == null)
			return HospitalServer.fail("请选择就诊人");
		// Only a schedule whose need_clinc_no is "1" requires a clinic card number; for the others
		// an empty one is kept as given.
		if (Store.str(schedule, "need_clinc_no").equals("1") && r.param("health_card").trim().isEmpty())
			return HospitalServer.fail("请填写就诊卡号");
		JsonObject method = r.store.find("pay_methods", "pay_method", r.param("pay_method"));
		if (method == null)
			return HospitalServer.fail("请选择支付方式");
		// The counts are stored as text and must parse as integers.
		int used = Integer.parseInt(Store.str(slot, "used")), total = Integer.parseInt(Store.str(slot, "total"));
		// The slot is full once used reaches total. For example, 10 of 10 fails; with 3 of 10 the
		// slot becomes 4 of 10, and 4 is the visit number used for his_take_no and the tips.
		if (used >= total)
			return HospitalServer.fail("该时段号源已满，请选择其他时段");
		slot.addProperty("used", String.valueOf(used + 1));

		// One id serves as both yuyue_id and order_id. order_no is "Y", today's date as yyyyMMdd
		// and the id padded to four digits, so id "7" ends in 0007, while an id above 9999 simply
		// makes the number longer.
		String id = r.store.nextId("orders", "yuyue_id");
		JsonObject order = new JsonObject();
		order.addProperty("yuyue_id", id);
		order.addProperty("order_id", id);
		order.addProperty("order_no", "Y" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", Integer.parseInt(id)));
		order.addProperty("f_id", fid);
		order.addProperty("city_id", r.param("city_id"));
		for (String f : new String[] { "sch_id", "unit_id", "unit_name", "dep_id", "dep_name", "doctor_id", "doctor_name", "zcid",
				"image", "guahao_amt" })
			order.addProperty(f, Store.str(schedule, f));
		order.addProperty("detl_id", Store.str(slot, "detl_id"));
		// The schedule's day offset is copied, so date(order) gives the same day as the schedule
		// did.
		order.addProperty("day", Store.str(schedule, "day"));
		order.addProperty("begin_time", Store.str(slot, "begin_time"));
		order.addProperty("end_time", Store.str(slot, "end_time"));
		order.addProperty("member_id", Store.str(member, "member_id"));
		order.addProperty("truename", Store.str(member, "truename"));
		order.addProperty("health_card", r.param("health_card").trim());
		order.addProperty("pay_method", Store.str(method, "pay_method"));
		order.addProperty("pay_name", Store.str(method, "method_name"));
		order.addProperty("his_take_no", String.valueOf(used + 1));
		// A method with record_account "1" starts the order at state 2 (to visit); any other
		// method starts it at state 1 (to pay).
		order.addProperty("state_id", Store.str(method, "record_account").equals("1") ? "2" : "1");
		order.addProperty("paid", "0");
		// "-1" marks an order not yet reviewed; remark and the type 3 list both require it.
		order.addProperty("is_thks", "-1");
		order.addProperty("add_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
		r.store.table("orders").add(order);

		JsonObject data = new JsonObject();
		data.addProperty("order_no", Store.str(order, "order_no"));
		data.addProperty("yuyue_id", id);
		// This is empty when no user row has the given f_id, because only the f_id being non-empty
		// was checked.
		data.addProperty("phone", phone(r, fid));
		data.addProperty("tips", "您的就诊序号为" + (used + 1) + "号，请于" + date(schedule) + " " + Store.str(slot, "begin_time")
				+ "前到" + Store.str(schedule, "unit_name") + "取号就诊。");
		// Paid on account at the visit, the order needs no pay page.
		data.add("pay_link", state(order).equals("1") ? payLinks(r, order) : new JsonArray());
		return HospitalServer.ok("预约成功", data);
	}

	// The user's appointments, newest first; type 1 those to pay, 2 those to visit, 3 those to
	// review, anything else all of them.
	static JsonObject orderList(Request r) {
		String fid = r.param("f_id"), type = r.param("type");
		if (fid.isEmpty())
			return HospitalServer.fail("请先登录");
		// Type 1 keeps state 1, and type 2 keeps states 2 and 4. Type 3 keeps visited orders (5)
		// with is_thks "-1". Any other type, empty included, makes !type.equals("3") true and so
		// passes every order of the user.
		List<JsonObject> rows = r.store.filter("orders", o -> Store.str(o, "f_id").equals(fid) && (type.equals("1")
				? state(o).equals("1") : type.equals("2") ? state(o).equals("2") || state(o).equals("4")
						: !type.equals("3") || state(o).equals("5") && Store.str(o, "is_thks").equals("-1")));
		// The list is reversed before paging, so page 1 holds the last rows of the filtered list.
		Collections.reverse(rows);
		JsonArray page = new JsonArray();
		for (JsonObject o : Store.page(rows, r.intParam("p", 1), r.intParam("psize", 10)))
			page.add(orderItem(r, o));
		return HospitalServer.ok(page);
	}

	static JsonObject orderDetail(Request r) {
		JsonObject o = ownOrder(r, "orders", "order_no", r.param("order_no"));
		if (o == null)
			return HospitalServer.fail("没有该订单");
		JsonObject d = new JsonObject();
		for (String f : new String[] { "order_no", "doctor_name", "truename", "begin_time", "end_time", "unit_name", "dep_name" })
			d.addProperty(f, Store.str(o, f));
		d.addProperty("to_date", date(o));
		d.addProperty("state_id", state(o));
		d.addProperty("state", stateName(state(o)));
		d.addProperty("cancel", cancellable(o) ? "1" : "0");
		d.addProperty("cancel_tips", CANCEL_TIPS);
		// The array holds pairs of a state code and its message, read two at a time; a state not
		// in it leaves msg empty.
		String[] msgs = { "1", "请在30分钟内完成支付，逾期预约将自动取消。", "2", "请于就诊当日提前30分钟到医院取号。", "4", "请按叫号顺序候诊。",
				"5", "感谢您的就诊，欢迎点评医生。", "-1", "您已取消该预约。", "0", "医生停诊，该预约已取消。", "3", "您未按时就诊，已记爽约一次。" };
		String msg = "";
		for (int i = 0; i < msgs.length; i += 2)
			if (msgs[i].equals(state(o)))
				msg = msgs[i + 1];
		// The ended states (-1 cancelled, 0 stopped, 3 missed) carry their message as state_msg;
		// every other state carries it as msg.
		d.addProperty(Arrays.asList("-1", "0", "3").contains(state(o)) ? "state_msg" : "msg", msg);
		// The refund note appears only when the order is marked paid and was then cancelled or
		// stopped.
		if (Store.str(o, "paid").equals("1") && (state(o).equals("-1") || state(o).equals("0")))
			d.addProperty("pay_state_msg", "挂号费将在3-7个工作日内原路退回。");
		// thks_msg stays JSON null until remark stores a review; the copy keeps the answer from
		// sharing the stored object.
		d.add("thks_msg", o.has("thks_msg") ? o.get("thks_msg").deepCopy() : null);
		return HospitalServer.ok(d);
	}

	// Cancels an appointment not yet visited and gives its number back to the slot.
	static JsonObject cancelOrder(Request r) {
		JsonObject o = ownOrder(r, "orders", "order_no", r.param("order_no"));
		if (o == null)
			return HospitalServer.fail("没有该订单");
		// Only orders to pay (1) or to visit (2) can be cancelled.
		if (!cancellable(o))
			return HospitalServer.fail("该订单不能取消");
		o.addProperty("state_id", "-1");
		// The slot's used count drops by one and never below 0. If the slot is gone from the
		// table, it is left alone and the cancel still succeeds.
		JsonObject slot = r.store.find("sch_details", "detl_id", Store.str(o, "detl_id"));
		if (slot != null)
			slot.addProperty("used", String.valueOf(Math.max(0, Integer.parseInt(Store.str(slot, "used")) - 1)));
		return HospitalServer.ok("取消成功", null);
	}

	// A doctor's half-days that still take add-number requests.
	static JsonObject addNumberSlots(Request r) {
		String doctor = r.param("doctor_id");
		List<JsonObject> rows = new ArrayList<JsonObject>();
		// A negative day is a half-day already past, so it is left out.
		for (JsonObject s : r.store.filter("schedules", s -> Store.str(s, "doctor_id").equals(doctor)
				&& Integer.parseInt(Store.str(s, "day")) >= 0)) {
			// The places left are add_total minus add_used; for example, 5 and 3 give "可加号2个", and
			// a half-day with none left is not listed.
			int left = Integer.parseInt(Store.str(s, "add_total")) - Integer.parseInt(Store.str(s, "add_used"));
			if (left <= 0)
				continue;
			JsonObject row = new JsonObject();
			row.addProperty("sch_id", Store.str(s, "sch_id"));
			// These rows are half-days without time slots, so detl_id repeats sch_id.
			row.addProperty("detl_id", Store.str(s, "sch_id"));
			row.addProperty("to_date", date(s) + " " + Store.str(s, "half"));
			row.addProperty("more", "可加号" + left + "个");
			rows.add(row);
		}
		JsonArray page = new JsonArray();
		// Only page 1 is answered, psize 100 by default; the p param is not read.
		Store.page(rows, 1, r.intParam("psize", 100)).forEach(page::add);
		return HospitalServer.ok(page);
	}

	// The add-number confirm page: the doctor, hospital and department, and whom the request can be for.
	static JsonObject addNumberConfirm(Request r) {
		String doctor = r.param("doctor_id"), unit = r.param("unit_id");
		// The doctor, hospital and department names come from the first matching schedule, and
		// unit_id narrows the match when it is given.
		List<JsonObject> rows = r.store.filter("schedules", s -> Store.str(s, "doctor_id").equals(doctor)
				&& (unit.isEmpty() || Store.str(s, "unit_id").equals(unit)));
		if (rows.isEmpty())
			return HospitalServer.fail("没有该医生的信息");
		JsonObject data = new JsonObject();
		for (String f : new String[] { "doctor_name", "unit_name", "dep_name" })
			data.addProperty(f, Store.str(rows.get(0), f));
		data.add("member", members(r));
		return HospitalServer.ok(data);
	}

	// Keeps an add-number request for a doctor, against a half-day when one was chosen (the doctor
	// lists send none); the doctor confirms it and gives the date later.
	static JsonObject addNumberSubmit(Request r) {
		String fid = r.param("f_id"), doctor = r.param("doctor_id"), sch = r.param("sch_id"), unit = r.param("unit_id");
		if (fid.isEmpty())
			return HospitalServer.fail("请先登录");
		// With a sch_id, the row must be that schedule and belong to the doctor. Without one, any
		// of the doctor's schedules matches, narrowed by unit_id when given, and the first
		// supplies the names.
		List<JsonObject> rows = r.store.filter("schedules", s -> Store.str(s, "doctor_id").equals(doctor)
				&& (sch.isEmpty() ? unit.isEmpty() || Store.str(s, "unit_id").equals(unit) : Store.str(s, "sch_id").equals(sch)));
		// An empty doctor_id fails even if some schedule has an empty doctor_id.
		if (doctor.isEmpty() || rows.isEmpty())
			return HospitalServer.fail("没有该医生的号源");
		JsonObject schedule = rows.get(0);
		JsonObject member = member(r, r.param("member_id"));
		if (member == null)
			return HospitalServer.fail("请选择就诊人");
		if (r.param("ill_name").trim().isEmpty())
			return HospitalServer.fail("请填写您的疾病信息");
		// Only a chosen half-day takes a place from add_used; a request without one takes none and
		// gets an empty want_date.
		if (!sch.isEmpty()) {
			int used = Integer.parseInt(Store.str(schedule, "add_used"));
			if (used >= Integer.parseInt(Store.str(schedule, "add_total")))
				return HospitalServer.fail("该医生的加号已满");
			schedule.addProperty("add_used", String.valueOf(used + 1));
		}

		// The same id serves as order_id and info_id; addNumberFile requires the two to match.
		String id = r.store.nextId("jiahao_orders", "order_id");
		JsonObject o = new JsonObject();
		o.addProperty("order_id", id);
		o.addProperty("info_id", id);
		o.addProperty("f_id", fid);
		for (String f : new String[] { "unit_id", "unit_name", "dep_id", "dep_name", "doctor_id", "doctor_name", "zcid", "image" })
			o.addProperty(f, Store.str(schedule, f));
		o.addProperty("sch_id", sch);
		o.addProperty("want_date", sch.isEmpty() ? "" : date(schedule) + " " + Store.str(schedule, "half"));
		o.addProperty("to_date", "");
		o.addProperty("member_id", Store.str(member, "member_id"));
		o.addProperty("truename", Store.str(member, "truename"));
		for (String f : new String[] { "again", "intent", "ill_name", "last_unit", "more" })
			o.addProperty(f, r.param(f));
		// A new request starts at state 1; the user can withdraw it in states 1 and 2.
		o.addProperty("state", "1");
		o.add("attach", new JsonArray());
		o.addProperty("add_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
		r.store.table("jiahao_orders").add(o);

		JsonObject data = new JsonObject();
		data.addProperty("order_id", id);
		data.addProperty("info_id", id);
		data.addProperty("phone", phone(r, fid));
		data.addProperty("tips", "医生通过审核后您的订单开始生效，请耐心等待。");
		return HospitalServer.ok("提交成功", data);
	}

	// An add-number request's attachment: kept as an upload, its name added to the request.
	static JsonObject addNumberFile(Request r) {
		JsonObject o = ownOrder(r, "jiahao_orders", "order_id", r.param("order_id"));
		Request.Upload file = r.file("attach");
		// Someone else's request, or a wrong info_id, fails the same way as a missing one.
		if (o == null || !Store.str(o, "info_id").equals(r.param("info_id")))
			return HospitalServer.fail("没有该加号申请");
		if (file == null || file.bytes.length == 0)
			return HospitalServer.fail("请选择附件");
		String url = r.store.upload(file);
		// The name is the part after the last slash; a URL without a slash gives lastIndexOf -1
		// plus 1 = 0, which keeps the whole URL.
		String name = url.substring(url.lastIndexOf('/') + 1);
		// Only the name is stored; addNumberInfo sends the prefix that turns each name back into
		// an address.
		o.getAsJsonArray("attach").add(name);
		JsonObject data = new JsonObject();
		data.addProperty("attach", name);
		data.addProperty("url", url);
		return HospitalServer.ok("上传成功", data);
	}

	// The user's add-number requests, newest first; a type other than 0 keeps that state only.
	static JsonObject addNumberOrders(Request r) {
		String fid = r.param("f_id"), type = r.param("type");
		if (fid.isEmpty())
			return HospitalServer.fail("请先登录");
		// An empty type or "0" keeps every request of the user; any other value must equal the
		// state exactly.
		List<JsonObject> rows = r.store.filter("jiahao_orders", o -> Store.str(o, "f_id").equals(fid)
				&& (type.isEmpty() || type.equals("0") || Store.str(o, "state").equals(type)));
		Collections.reverse(rows);
		JsonArray page = new JsonArray();
		for (JsonObject o : Store.page(rows, r.intParam("p", 1), r.intParam("psize", 10))) {
			JsonObject item = new JsonObject();
			for (String f : new String[] { "order_id", "state", "unit_id", "unit_name", "dep_id", "dep_name", "doctor_id", "doctor_name",
					"zcid", "truename", "to_date", "again", "intent", "ill_name", "last_unit", "more", "add_time", "image" })
				item.addProperty(f, Store.str(o, f));
			page.add(item);
		}
		return HospitalServer.ok(page);
	}

	static JsonObject addNumberInfo(Request r) {
		JsonObject o = ownOrder(r, "jiahao_orders", "order_id", r.param("order_id"));
		if (o == null)
			return HospitalServer.fail("没有该加号申请");
		JsonObject d = new JsonObject();
		d.addProperty("last_unit", Store.str(o, "last_unit"));
		// The same states 1 and 2 that cancelAddNumber accepts decide the cancel flag here.
		d.addProperty("cancel", Arrays.asList("1", "2").contains(Store.str(o, "state")) ? "1" : "0");
		// The prefix points at this server's /uploads/ path on the local machine and its PORT.
		d.addProperty("prefix", "http://127.0.0.1:" + HospitalServer.PORT + "/uploads/");
		d.add("attach", o.get("attach").deepCopy());
		return HospitalServer.ok(d);
	}

	// Withdraws an add-number request the doctor has not finished, freeing its place.
	static JsonObject cancelAddNumber(Request r) {
		JsonObject o = ownOrder(r, "jiahao_orders", "order_id", r.param("order_id"));
		if (o == null)
			return HospitalServer.fail("没有该加号申请");
		if (!Arrays.asList("1", "2").contains(Store.str(o, "state")))
			return HospitalServer.fail("该加号申请不能取消");
		o.addProperty("state", "-1");
		// As in cancelOrder, the freed place lowers add_used by one and never below 0. A schedule
		// that is not found is skipped and the cancel still succeeds.
		JsonObject schedule = r.store.find("schedules", "sch_id", Store.str(o, "sch_id"));
		if (schedule != null)
			schedule.addProperty("add_used", String.valueOf(Math.max(0, Integer.parseInt(Store.str(schedule, "add_used")) - 1)));
		return HospitalServer.ok("取消成功", null);
	}

	// A web pay page for an amount by one of the online methods.
	static JsonObject payLink(Request r) {
		JsonObject method = r.store.find("pay_methods", "pay_method", r.param("pay_method"));
		double amount;
		try {
			amount = Double.parseDouble(r.param("amount"));
		} catch (NumberFormatException e) {
			// An amount that cannot be parsed becomes 0 and then fails the check below.
			amount = 0;
		}
		if (r.param("f_id").isEmpty())
			return HospitalServer.fail("请先登录");
		// Methods paid on account (record_account "1") get no pay page.
		if (method == null || Store.str(method, "record_account").equals("1") || amount <= 0)
			return HospitalServer.fail("支付信息有误");
		JsonObject data = new JsonObject();
		// The page shows the amount as it was sent, for example "12.50", not the parsed number;
		// the order number is left out.
		data.addProperty("link", payPage(Store.str(method, "method_name"), "", r.param("amount")));
		return HospitalServer.ok(data);
	}

	// The trade that WeChat pay is asked to run: order_type 1 pays an unpaid appointment
	// (yuyue_id), 3 recharges points by an amount. The pay itself never succeeds here.
	static JsonObject wechat(Request r) {
		String fid = r.param("f_id"), type = r.param("order_type");
		if (fid.isEmpty())
			return HospitalServer.fail("请先登录");
		String title, amount;
		if (type.equals("1")) {
			JsonObject o = ownOrder(r, "orders", "yuyue_id", r.param("yuyue_id"));
			// The order must be the user's own and still at state 1, to pay; a visit-paid or
			// cancelled order is refused.
			if (o == null || !state(o).equals("1"))
				return HospitalServer.fail("该订单无需支付");
			title = "挂号费-" + Store.str(o, "doctor_name");
			amount = Store.str(o, "guahao_amt");
		} else if (type.equals("3")) {
			title = "积分充值";
			amount = r.param("amount");
		} else {
			return HospitalServer.fail("支付信息有误");
		}
		long fen;
		try {
			// Yuan become fen, rounded: "12.5" gives 1250, while "0.004" gives 0 and fails the
			// check below.
			fen = Math.round(Double.parseDouble(amount) * 100);
		} catch (NumberFormatException e) {
			fen = 0;
		}
		if (fen <= 0)
			return HospitalServer.fail("支付金额有误");
		JsonObject trade = new JsonObject();
		// trade_no joins "W", the current milliseconds and the next trade id; payNotify looks the
		// trade up by this value.
		trade.addProperty("trade_no", "W" + System.currentTimeMillis() + r.store.nextId("trades", "id"));
		trade.addProperty("id", r.store.nextId("trades", "id"));
		trade.addProperty("f_id", fid);
		trade.addProperty("order_type", type);
		trade.addProperty("yuyue_id", r.param("yuyue_id"));
		// Kept in fen as text; payNotify compares the total_fee it is told against this value.
		trade.addProperty("total_fee", String.valueOf(fen));
		trade.addProperty("state", "unpaid");
		r.store.table("trades").add(trade);
		JsonObject data = new JsonObject();
		data.addProperty("trade_no", Store.str(trade, "trade_no"));
		data.addProperty("title", title);
		data.addProperty("total_fee", Store.str(trade, "total_fee"));
		data.addProperty("ip", "127.0.0.1");
		// This points at the pay/notify route that AccountCalls registers on this same server.
		data.addProperty("notify", "http://127.0.0.1:" + HospitalServer.PORT + "/pay/notify");
		return HospitalServer.ok(data);
	}

	// A review of a visited appointment, once: three ratings of 1 to 5 and a text.
	static JsonObject remark(Request r) {
		JsonObject o = ownOrder(r, "orders", "order_no", r.param("order_no"));
		if (o == null)
			return HospitalServer.fail("没有该订单");
		if (!state(o).equals("5") || !Store.str(o, "is_thks").equals("-1"))
			return HospitalServer.fail("该订单不能评价");
		JsonObject c = new JsonObject();
		for (String f : new String[] { "overall", "assess", "effect" }) {
			// A missing or unparseable rating falls to 0, and any rating outside 1 to 5 fails the
			// whole review. Nothing is stored then, because c is attached only after the loop.
			int v = r.intParam(f, 0);
			if (v < 1 || v > 5)
				return HospitalServer.fail("亲，请完整评价！");
			c.addProperty(f, String.valueOf(v));
		}
		c.addProperty("illname", r.param("illname"));
		c.addProperty("content", r.param("content"));
		c.addProperty("state", "1");
		o.add("thks_msg", c);
		// Setting is_thks to "1" blocks a second review and drops the order from the type 3 list.
		o.addProperty("is_thks", "1");
		return HospitalServer.ok("评价成功", null);
	}

	/**
	 * Builds each entry of orderList: the order's stored fields plus its derived date, state name,
	 * cancel flag and pay links.
	 */
	static JsonObject orderItem(Request r, JsonObject o) {
		JsonObject item = new JsonObject();
		for (String f : new String[] { "order_id", "yuyue_id", "order_no", "unit_id", "unit_name", "dep_id", "dep_name", "doctor_id",
				"doctor_name", "zcid", "image", "truename", "begin_time", "end_time", "guahao_amt", "is_thks", "his_take_no", "add_time",
				"city_id", "pay_method", "pay_name" })
			item.addProperty(f, Store.str(o, f));
		item.addProperty("to_date", date(o));
		item.addProperty("state_id", state(o));
		item.addProperty("state", stateName(state(o)));
		item.addProperty("cancel", cancellable(o) ? "1" : "0");
		item.addProperty("cancel_tips", CANCEL_TIPS);
		// Pay links are only offered while the order is to pay.
		item.add("pay_link", state(o).equals("1") ? payLinks(r, o) : new JsonArray());
		return item;
	}

	// The pay methods; for an order, the online ones carry its pay page.
	static JsonArray payLinks(Request r, JsonObject order) {
		JsonArray links = new JsonArray();
		for (JsonObject m : r.store.table("pay_methods")) {
			boolean online = Store.str(m, "record_account").equals("0");
			// For an order, methods paid on account are skipped, so only the online methods
			// remain.
			if (order != null && !online)
				continue;
			JsonObject link = m.deepCopy();
			link.addProperty("state", "1");
			// Only methods 11, 13 and 15 get a pay page for an order; other online methods, and
			// every method when there is no order, get an empty pay_url.
			link.addProperty("pay_url", order != null && Arrays.asList("11", "13", "15").contains(Store.str(m, "pay_method"))
					? payPage(Store.str(m, "method_name"), Store.str(order, "order_no"), Store.str(order, "guahao_amt")) : "");
			links.add(link);
		}
		return links;
	}

	// The page a web pay method shows; the billing stand-in leaves every trade unpaid.
	static String payPage(String method, String orderNo, String amount) {
		String html = "<html><head><meta charset=\"utf-8\"><title>" + method + "</title></head><body><h3>" + method + "</h3>"
				+ (orderNo.isEmpty() ? "" : "<p>订单号：" + orderNo + "</p>") + "<p>金额：" + amount + "元</p><p>支付状态：未支付</p></body></html>";
		// The page is sent as a data: URL. URLEncoder writes spaces as +, which a data URL would
		// keep as literal plus signs, so they are turned into %20; a real + in the text is already
		// encoded as %2B.
		return "data:text/html;charset=utf-8," + URLEncoder.encode(html, StandardCharsets.UTF_8).replace("+", "%20");
	}

	static JsonArray members(Request r) {
		JsonArray list = new JsonArray();
		// Only the members of the asking f_id are listed, each with just its id, name and clinic
		// card.
		for (JsonObject m : r.store.filter("members", m -> Store.str(m, "f_id").equals(r.param("f_id")))) {
			JsonObject item = new JsonObject();
			for (String f : new String[] { "member_id", "truename", "health_card" })
				item.addProperty(f, Store.str(m, f));
			list.add(item);
		}
		return list;
	}

	/**
	 * This gives null for a member_id of another account as well as for an unknown one.
	 */
	static JsonObject member(Request r, String id) {
		for (JsonObject m : r.store.filter("members", m -> Store.str(m, "f_id").equals(r.param("f_id"))))
			if (Store.str(m, "member_id").equals(id))
				return m;
		return null;
	}

	static String phone(Request r, String fid) {
		JsonObject user = r.store.find("users", "f_id", fid);
		return user == null ? "" : Store.str(user, "mobile");
	}

	static JsonObject ownOrder(Request r, String table, String field, String value) {
		JsonObject o = r.store.find(table, field, value);
		// An empty value never matches, and a row of another f_id gives null, so callers answer
		// "not found" rather than showing another user's order.
		return o != null && !value.isEmpty() && Store.str(o, "f_id").equals(r.param("f_id")) ? o : null;
	}

	static String state(JsonObject o) {
		return Store.str(o, "state_id");
	}

	static boolean cancellable(JsonObject o) {
		return state(o).equals("1") || state(o).equals("2");
	}

	/**
	 * An unknown state code gives an empty name.
	 */
	static String stateName(String state) {
		switch (state) {
		case "1": return "待支付";
		case "2": return "待就诊";
		case "4": return "已取号";
		case "5": return "已就诊";
		case "-1": return "已取消";
		case "0": return "已停诊";
		case "3": return "已爽约";
		default: return "";
		}
	}

	// A schedule's or order's date: its day counts from today, so the seed never goes stale.
	static String date(JsonObject row) {
		// The date is today plus day, in yyyy-MM-dd form; day "2" gives the day after tomorrow,
		// and a negative day gives a date in the past.
		return LocalDate.now().plusDays(Integer.parseInt(Store.str(row, "day"))).toString();
	}
}
