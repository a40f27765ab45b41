package cn.zallelio.communityhospital.activity.chat;

import static cn.zallelio.communityhospital.AppTest.waitFor;
import static cn.zallelio.communityhospital.chat.ConsultData.row;
import static cn.zallelio.communityhospital.chat.ConsultData.store;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.activity.TabMainActivity;
import cn.zallelio.communityhospital.chat.ConsultData;
import cn.zallelio.communityhospital.data.DoctorItem;
import cn.zallelio.communityhospital.until.AppConfig;

import java.net.URLEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Nothing in the app opens this chat: it is started with the extras it reads. */
@RunWith(StandInTestRunner.class)
public class ChatMainActivityTest {

	/**
	 * The my_doctors row links the user to doctorId before the chat loads. The DoctorItem extra
	 * carries the same doctor id and the same "10天" time as that row.
	 */
	static ChatMainActivity open(String fId, String doctorId) {
		store.table("my_doctors").add(row("f_id", fId, "doctor_id", doctorId, "time", "10天"));
		DoctorItem doctor = new DoctorItem();
		doctor.setDoctor_id(doctorId);
		doctor.setDoctor_name("刘洋");
		doctor.setTime("10天");
		Intent intent = new Intent().putExtra("doc_item", doctor).putExtra("doc_name", "刘洋");
		return Robolectric.buildActivity(ChatMainActivity.class, intent).setup().get();
	}

	/**
	 * Each call takes a fresh msg_id from store.nextId, so repeated calls add separate messages.
	 * type "2" is the value these tests use for the doctor's side, and doctor_id is fixed at "4",
	 * the doctor the tests open.
	 */
	static void doctorSays(String fId, String text) {
		store.table("chat_msgs").add(row("msg_id", store.nextId("chat_msgs", "msg_id"), "f_id", fId, "doctor_id", "4",
				"type", "2", "class", "1", "text", text, "time", "2024-05-03 09:00"));
	}

	/**
	 * Passing null as the recycled view makes the adapter build a fresh row, so the text read is
	 * that of the item now at this position.
	 */
	String text(ChatMainActivity chat, int position) {
		View row = chat.messageAdapter.getView(position, null, chat.messageList);
		return ((TextView) row.findViewById(R.id.tv_content)).getText().toString();
	}

	@Test
	public void chatWithTextPictureAndNewMessages() throws Exception {
		String fId = ConsultData.user("0");
		doctorSays(fId, "最近睡眠怎么样");
		ChatMainActivity chat = open(fId, "4");
		// Only the message seeded before opening exists, so the first load must show exactly one
		// row.
		waitFor(() -> chat.messageAdapter.getCount() == 1);
		assertEquals("最近睡眠怎么样", text(chat, 0));
		chat.messageInput.setText("睡得不好");
		chat.findViewById(R.id.btn_send_chat).performClick();
		waitFor(() -> chat.messageAdapter.getCount() == 2);
		assertEquals("睡得不好", text(chat, 1));
		// A successful send is expected to clear the input field.
		assertEquals("", chat.messageInput.getText().toString());
		chat.findViewById(R.id.img_send_chat).performClick();
		ConsultData.pickPicture(chat);
		waitFor(() -> chat.messageAdapter.getCount() == 3);
		// Counting in the store, not the list, proves the picture reached the server: three
		// messages are the doctor's, the text and the picture.
		assertEquals(3, ConsultData.messages("chat_msgs", "f_id", fId));

		doctorSays(fId, "可以试试睡前泡脚");
		// The broadcast names doctor "4", this chat's doctor, so the chat reloads and picks up the
		// message just added as the fourth row.
		chat.sendBroadcast(new Intent(AppConfig.ACTION_NEW_MESSAGE).putExtra("doc_id", "4"));
		waitFor(() -> chat.messageAdapter.getCount() == 4);
		assertEquals("可以试试睡前泡脚", text(chat, 3));
	}

	@Test
	public void aDoctorsReplyIsPushedToTheOpenChatAndItsNotificationOpensTheMineTab() throws Exception {
		String fId = ConsultData.user("0");
		// The tab screen is built first so that its Mine tab indicator exists when the reply
		// arrives and can show the unread dot.
		TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class).setup().get();
		ChatMainActivity chat = open(fId, "4");
		// The empty view showing means the first load finished with no messages, so the reply
		// below is the only one.
		waitFor(() -> chat.emptyView.isShown());
		// The doctor answers through the stand-in's doctor side.
		AppTest.post("mine", "reply", "f_id=" + fId + "&doctor_id=4&type=2&content=" + URLEncoder.encode("记得按时吃药", "UTF-8"));
		// The dot sits inside the indicator view of the tab tagged "我的".
		View dot = shadowOf(shadowOf(main.getTabHost()).getSpecByTag("我的")).getIndicatorAsView().findViewById(R.id.unreadDot);
		waitFor(() -> chat.messageAdapter.getCount() == 1 && dot.getVisibility() == View.VISIBLE);
		assertEquals("记得按时吃药", text(chat, 0));

		NotificationManager notifications = chat.getSystemService(NotificationManager.class);
		// Sending the first notification's content intent stands for tapping it.
		shadowOf(notifications).getAllNotifications().get(0).contentIntent.send();
		waitFor(() -> shadowOf(chat.getApplication()).peekNextStartedActivity() != null);
		Intent tab = shadowOf(chat.getApplication()).getNextStartedActivity();
		// The tab screen built from the notification's intent must open on tab index 2.
		assertEquals(2, Robolectric.buildActivity(TabMainActivity.class, tab).setup().get().getTabHost().getCurrentTab());
	}

	@Test
	public void anEmptyReplyIsRefusedAndAFailedLoadAndUploadAreRetried() throws Exception {
		String fId = ConsultData.user("0");
		// With the server down before opening, the first load fails and brings up the retry
		// dialog.
		ConsultData.serverDown();
		ChatMainActivity chat = open(fId, "4");
		AlertDialog retry = ConsultData.dialog("获取信息失败，是否重新获取?");
		// The server comes back before the retry is confirmed, so the retried load succeeds.
		ConsultData.serverUp();
		retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> chat.emptyView.isShown());
		assertEquals("暂无对话信息", chat.emptyView.getText().toString());
		// The input is still empty, so sending is refused with a toast.
		chat.findViewById(R.id.btn_send_chat).performClick();
		assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());

		// The server goes down again before the picture is picked, so that upload fails and asks
		// to resubmit.
		ConsultData.serverDown();
		chat.findViewById(R.id.img_send_chat).performClick();
		ConsultData.pickPicture(chat);
		retry = ConsultData.dialog("提交失败，是否重新提交?");
		ConsultData.serverUp();
		retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// After the retried upload, the picture is the chat's only message.
		waitFor(() -> chat.messageAdapter.getCount() == 1);
	}
}
