/*
 * Tests of the 我的 tab. The first checks the shown user, the family member count and the
 * new-schedule tip, and that each row starts its own screen. The second checks that a failed load
 * offers a retry and that a logged-out user is sent to LoginActivity. The profile loads
 * asynchronously, so each test waits for the user's name before asserting on the rest.
 */
package cn.zallelio.communityhospital.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;

import com.baidu.push.example.NewMsgNum;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(StandInTestRunner.class)
public class MyActivityTest {

	static String text(MyActivity my, int id) {
		return ((TextView) my.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheUserAndOpensEachRow() {
		// One family member is added for the new user, which the tab shows as the count "1".
		ProfileTest.member(ProfileTest.logInNew("赵明"), "赵母");
		// One new "sch" item is counted before the tab opens, so the schTip badge starts visible.
		NewMsgNum.updateNewNum(RuntimeEnvironment.getApplication(), "sch", 1);
		MyActivity my = AppTest.tab("我的");
		AppTest.waitFor(() -> text(my, R.id.text_name).equals("赵明"));
		assertEquals("1", text(my, R.id.text_person));
		assertEquals(View.VISIBLE, my.findViewById(R.id.schTip).getVisibility());

		// rows and targets are parallel arrays: clicking rows[i] must start targets[i], so both
		// must keep the same length and order.
		int[] rows = { R.id.photo_row, R.id.member_row, R.id.wait_do_row, R.id.order_row, R.id.docList_row, R.id.zixun_row,
				R.id.recharge_row, R.id.collection_row };
		Class<?>[] targets = { MyEditActivity.class, MemberListActivity.class, WaitDoListActivity.class, MyJiahaoOrderActivity.class,
				MyselfDocListActivity.class, MyZixun_Activity.class, JiFenChongZhiActivity.class, CollectionActivity.class };
		for (int i = 0; i < rows.length; i++) {
			my.findViewById(rows[i]).performClick();
			assertEquals(targets[i].getName(), shadowOf(my).getNextStartedActivity().getComponent().getClassName());
		}
		// The orders row opened counts its new items as seen.
		assertEquals(View.GONE, my.findViewById(R.id.schTip).getVisibility());
	}

	@Test
	public void failedLoadOffersRetryAndALoggedOutUserIsSentToLogIn() {
		ProfileTest.logInNew("钱红");
		// Offline, the profile load fails and an AlertDialog appears; going back online before
		// pressing its positive button lets the retried load succeed.
		ProfileTest.online(false);
		MyActivity my = AppTest.tab("我的");
		AppTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ProfileTest.online(true);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppTest.waitFor(() -> text(my, R.id.text_name).equals("钱红"));

		// Logging in with an empty name and password leaves no user, so a freshly built tab starts
		// LoginActivity. The main looper is run 100 ms forward so that a start posted with a delay
		// has happened before the check.
		AppTest.logIn(my, "", "");
		MyActivity again = AppTest.tab("我的");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
	}
}
