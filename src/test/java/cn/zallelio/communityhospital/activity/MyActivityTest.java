package cn.zallelio.communityhospital.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.PrefsHelper;

import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.HospitalServer;

@RunWith(StandInTestRunner.class)
public class MyActivityTest {

	@Test
	public void showsTheUserAndOpensEachRow() {
		JsonObject user = ProfileTest.logInNew("赵明");
		JsonObject member = new JsonObject();
		member.addProperty("member_id", "15001");
		member.addProperty("f_id", user.get("f_id").getAsString());
		HospitalServer.get().store.table("members").add(member);
		MyActivity my = AppTest.tab("我的");
		TextView name = (TextView) my.findViewById(R.id.text_name);
		AppTest.waitFor(() -> name.getText().toString().equals("赵明"));
		assertEquals("1", ((TextView) my.findViewById(R.id.text_person)).getText().toString());

		int[] rows = { R.id.photo_row, R.id.member_row, R.id.wait_do_row, R.id.order_row, R.id.docList_row, R.id.zixun_row,
				R.id.recharge_row, R.id.collection_row };
		Class<?>[] targets = { MyEditActivity.class, MemberListActivity.class, WaitDoListActivity.class, MyJiahaoOrderActivity.class,
				MyselfDocListActivity.class, MyZixun_Activity.class, JiFenChongZhiActivity.class, CollectionActivity.class };
		for (int i = 0; i < rows.length; i++) {
			my.findViewById(rows[i]).performClick();
			assertEquals(targets[i].getName(), shadowOf(my).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void failedLoadOffersRetryClosedAccountLogsOut() {
		JsonObject user = ProfileTest.logInNew("钱红");
		ProfileTest.online(false);
		MyActivity my = AppTest.tab("我的");
		AppTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ProfileTest.online(true);
		// The account was closed meanwhile: the reload logs the user out.
		user.addProperty("f_state", "2");
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		PrefsHelper prefs = new PrefsHelper(my);
		AppTest.waitFor(() -> prefs.getString("f_id").isEmpty());
		assertNull(AppConfig.user);
		// Started logged out, the tab sends the user to log in.
		AppTest.logIn(my, "", "");
		MyActivity again = AppTest.tab("我的");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
	}
}
