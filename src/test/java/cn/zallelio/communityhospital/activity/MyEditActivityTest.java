/*
 * Tests of the profile editor MyEditActivity, reached from the 我的 tab's photo row. They cover
 * loading and saving each profile field, picking, cropping and uploading an avatar, and the retry
 * dialogs of a failed load or save. They also check that a birthday is required. The open helper
 * lets the tab finish loading online before switching the network, so only the editor's own load
 * follows the chosen state. Saved values are read back from the user object that
 * ProfileTest.logInNew returned, which the server's save changes in place.
 */
package cn.zallelio.communityhospital.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;

import com.google.gson.JsonObject;

import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

@RunWith(StandInTestRunner.class)
public class MyEditActivityTest {

	/** The mine tab's photo row opens the editor, which loads the user's profile (or fails to, offline). */
	static MyEditActivity open(boolean online) {
		MyActivity my = AppTest.tab("我的");
		// The tab's own profile load must finish before the network is switched, or it would fail
		// as well when opening offline.
		AppTest.waitFor(() -> ((TextView) my.findViewById(R.id.text_name)).length() > 0);
		ProfileTest.online(online);
		my.findViewById(R.id.photo_row).performClick();
		return AppTest.next(my);
	}

	@Test
	public void savesTheProfile() {
		JsonObject user = ProfileTest.logInNew("孙平");
		MyEditActivity edit = open(true);
		// The editor's load is done once the user's stored birth date shows.
		AppTest.waitFor(() -> ((TextView) edit.findViewById(R.id.text_age)).getText().toString().equals("1980-02-03"));
		assertEquals("男", ((TextView) edit.findViewById(R.id.text_sex)).getText().toString());
		// pick chooses by list index; the saved array below shows index 2 of blood types saved as
		// "AB", index 1 of marriage as "1" and index 4 of jobs as "5".
		ProfileTest.pick(edit, R.id.bloodtype_row, 2);
		ProfileTest.pick(edit, R.id.marry_row, 1);
		ProfileTest.pick(edit, R.id.job_row, 4);
		// The month is zero-based as in DatePicker, so 1981, 4, 6 is saved as "1981-5-6", without
		// zero padding.
		ProfileTest.date(edit, R.id.birth_row, 1981, 4, 6);
		edit.findViewById(R.id.area_row).performClick();
		AreaActivity area = AppTest.next(edit);
		ListView areas = (ListView) area.findViewById(R.id.listview);
		// The first click picks a province and the second a district; both are saved together as
		// area_name, separated by a space.
		areas.performItemClick(null, 0, 0);
		areas.performItemClick(null, 1, 1);
		// Robolectric does not pass results between activities, so the area screen's result code
		// and Intent are handed to the editor by hand.
		shadowOf(edit).receiveResult(area.getIntent(), shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
		ProfileTest.edit(edit, R.id.addr_row, "北京市西城区金融街1号");
		ProfileTest.edit(edit, R.id.scard_row, "H150010");
		assertEquals("医务人员", ((TextView) edit.findViewById(R.id.text_job)).getText().toString());

		// text_right saves; the editor finishes only after the save succeeds, so waiting on
		// isFinishing waits for the request.
		edit.findViewById(R.id.text_right).performClick();
		AppTest.waitFor(edit::isFinishing);
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		String[] saved = { Store.str(user, "bloodtype"), Store.str(user, "marry"), Store.str(user, "job"), Store.str(user, "birth"),
				Store.str(user, "area_name"), Store.str(user, "addr"), Store.str(user, "health_card") };
		assertEquals("[AB, 1, 5, 1981-5-6, 北京市 西城区, 北京市西城区金融街1号, H150010]", Arrays.toString(saved));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void uploadsTheAvatar() throws Exception {
		JsonObject user = ProfileTest.logInNew("周文");
		MyEditActivity edit = open(true);
		// birthday is filled by the profile load; waiting on it keeps the avatar flow from
		// overlapping the load.
		AppTest.waitFor(() -> edit.birthday.length() > 1);
		edit.findViewById(R.id.photo_row).performClick();
		// Item 1 of the photo dialog picks from the gallery, which starts ACTION_PICK.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent pick = shadowOf(edit).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// A gallery result carrying a content Uri makes the editor start the crop, whose "output"
		// extra names the file to write.
		shadowOf(edit).receiveResult(pick, MyEditActivity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
		Intent crop = shadowOf(edit).getNextStartedActivity();
		// The crop writes the square picture where it was told to.
		try (FileOutputStream out = new FileOutputStream(((Uri) crop.getParcelableExtra("output")).getPath())) {
			Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadowOf(edit).receiveResult(crop, MyEditActivity.RESULT_OK, null);
		// The preview decodes the crop at half size, as the README's run command draws it.
		assertEquals(150, ((BitmapDrawable) ((ImageView) edit.findViewById(R.id.avatar)).getDrawable()).getBitmap().getWidth());
		// Saving uploads the avatar. The wait holds until the user's avatar field points into the
		// server's uploads path and the success toast has been shown.
		edit.findViewById(R.id.text_right).performClick();
		AppTest.waitFor(() -> Store.str(user, "avatar").startsWith("http://127.0.0.1:18080/uploads/")
				&& ShadowToast.showedToast("头像上传成功"));
	}

	@Test
	public void failedLoadAndSaveOfferRetryAndBirthdayIsAsked() {
		JsonObject user = ProfileTest.logInNew("吴芳");
		// Blanking the stored birth date makes the editor require a birthday before it saves.
		user.addProperty("birth", "");
		// Opened offline, the editor's first load fails and shows a retry dialog.
		MyEditActivity edit = open(false);
		AppTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ProfileTest.online(true);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppTest.waitFor(() -> ((TextView) edit.findViewById(R.id.text_name)).getText().toString().equals("吴芳"));
		edit.findViewById(R.id.text_right).performClick();
		// Saving without a birthday only shows this toast; the editor stays open.
		assertEquals("请选择生日", ShadowToast.getTextOfLatestToast());

		// Month 0 is saved as "1990-1-1".
		ProfileTest.date(edit, R.id.birth_row, 1990, 0, 1);
		// This time the save itself fails offline; its retry dialog is confirmed once back online,
		// and the editor finishes when the save goes through.
		ProfileTest.online(false);
		edit.findViewById(R.id.text_right).performClick();
		AppTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
		ProfileTest.online(true);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppTest.waitFor(edit::isFinishing);
		assertEquals("1990-1-1", Store.str(user, "birth"));
	}
}
