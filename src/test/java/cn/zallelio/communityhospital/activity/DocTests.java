package cn.zallelio.communityhospital.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.AppTest;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;

import standin.HospitalServer;
import standin.Store;

/**
 * What the doctor screens' tests share: what a user reads in a list's rows (headers and footers
 * left out), a tap on a row or on the list's 加载更多 footer, and rows of a test's own in the
 * stand-in.
 */
final class DocTests {

	// HeaderViewListAdapter's view type of its headers and footers (hidden in AdapterView).
	static final int HEADER_OR_FOOTER = -2;

	static List<String> of(AdapterView<? extends ListAdapter> list) {
		List<String> rows = new ArrayList<String>();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++)
			if (adapter.getItemViewType(i) != HEADER_OR_FOOTER)
				rows.add(AppTest.texts(adapter.getView(i, null, list)).trim());
		return rows;
	}

	/** The first text of each row: in the doctor lists, the doctor's name. */
	static List<String> names(AdapterView<? extends ListAdapter> list) {
		List<String> names = new ArrayList<String>();
		for (String row : of(list))
			names.add(row.split(" ")[0]);
		return names;
	}

	/** Taps the first row that shows the text. */
	static void click(AdapterView<? extends ListAdapter> list, String text) {
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (adapter.getItemViewType(i) == HEADER_OR_FOOTER)
				continue;
			View row = adapter.getView(i, null, list);
			if (AppTest.texts(row).contains(text)) {
				list.performItemClick(row, i, adapter.getItemId(i));
				return;
			}
		}
		throw new AssertionError("no row shows " + text + ": " + of(list));
	}

	/** Taps the text itself in the first row that shows it, for rows whose text holds the listener. */
	static void clickText(AdapterView<? extends ListAdapter> list, String text) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View found = find(list.getAdapter().getView(i, null, list), text);
			if (found != null) {
				found.performClick();
				return;
			}
		}
		throw new AssertionError("no row shows " + text + ": " + of(list));
	}

	private static View find(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text))
			return view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null)
				return found;
		}
		return null;
	}

	/** Hands the picker's result back to the screen that started it for a result, as Android would. */
	static void result(Activity opener, Activity picker) {
		shadowOf(opener).receiveResult(shadowOf(opener).getNextStartedActivityForResult().intent,
				shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	/** Taps the footer that asks for the next page; fails when paging is off. */
	static void more(ListView list) {
		if (list.getFooterViewsCount() == 0)
			throw new AssertionError("no 加载更多 footer");
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
	}

	/** Adds count doctors to the stand-in, named prefix01..., with the given fields. */
	static void addDoctors(String prefix, int count, String... fields) {
		for (int i = 1; i <= count; i++) {
			JsonObject d = new JsonObject();
			d.addProperty("doctor_id", prefix + i);
			d.addProperty("doctor_name", String.format("%s%02d", prefix, i));
			for (int f = 0; f < fields.length; f += 2)
				d.addProperty(fields[f], fields[f + 1]);
			HospitalServer.get().store.table("doctors").add(d);
		}
	}

	/** Adds a user as registration leaves one, with points and a pay password, and logs the app in. */
	static void logInNewUser(Context context, String fId, String score, String paypwd) {
		JsonObject user = new JsonObject();
		user.addProperty("f_id", fId);
		user.addProperty("mobile", "139" + String.format("%08d", Integer.parseInt(fId)));
		user.addProperty("password", "123456");
		user.addProperty("paypwd", paypwd);
		user.addProperty("score", score);
		HospitalServer.get().store.table("users").add(user);
		AppTest.logIn(context, fId, Store.str(user, "mobile"));
	}

	/** Gives the user a doctor's private service, with the time left ("" once run out). */
	static void addMyDoctor(String fId, String doctorId, String time) {
		JsonObject row = new JsonObject();
		row.addProperty("f_id", fId);
		row.addProperty("doctor_id", doctorId);
		row.addProperty("time", time);
		HospitalServer.get().store.table("my_doctors").add(row);
	}

	/** Adds a hospital in a city of its own (the same id), offering the services ("ask,vip"). */
	static void addUnit(String id, String service) {
		JsonObject u = new JsonObject();
		u.addProperty("unit_id", id);
		u.addProperty("unit_name", "测试医院" + id);
		u.addProperty("city_id", id);
		u.addProperty("service", service);
		HospitalServer.get().store.table("units").add(u);
	}

}
