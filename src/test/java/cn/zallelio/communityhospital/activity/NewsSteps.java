package cn.zallelio.communityhospital.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;

import standin.HospitalServer;
import standin.Store;

/** What the news and search tests share: the tab screens, stand-in rows of their own, list steps. */
final class NewsSteps {

	/** An API address where nothing answers. */
	static final String DEAD_URL = "http://127.0.0.1:1/%s/%s";

	/** The tab's screen, built with the Intent TabMainActivity gives it. */
	static <T extends Activity> T tab(String tag, Class<T> screen) {
		TabActivity tabs = Robolectric.buildActivity(TabMainActivity.class).setup().get();
		Intent intent = shadowOf(shadowOf(tabs.getTabHost()).getSpecByTag(tag)).getContentAsIntent();
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Adds a stand-in row to the table, from JSON, under the table's next id; answers that id. */
	static String add(String table, String idField, String json) {
		Store store = HospitalServer.get().store;
		JsonObject row = JsonParser.parseString(json).getAsJsonObject();
		synchronized (store) {
			row.addProperty(idField, store.nextId(table, idField));
			store.table(table).add(row);
		}
		return row.get(idField).getAsString();
	}

	/** Taps the list's "加载更多" footer. */
	static void loadMore(ListView list) {
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}
}
