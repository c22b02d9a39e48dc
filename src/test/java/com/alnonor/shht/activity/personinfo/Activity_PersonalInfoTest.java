/*
 * Robolectric tests that drive the personal info screen against a running backend and then check
 * what the app stored and what a reopened screen shows. The helpers chain screens. `next` builds
 * whichever screen the current one started for a result, from that intent. `back` hands a finished
 * screen's result to the screen that started it. Together they walk the region picker province →
 * city → district and return the choice. `pickPicture` runs the avatar flow of gallery pick, crop
 * and upload. The sign-out test reaches the screen from the home activity so it can also check the
 * home screen afterwards.
 */
package com.alnonor.shht.activity.personinfo;

import static com.alnonor.shht.Steps.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alnonor.shht.Backend;
import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.Steps;
import com.alnonor.shht.activity.Activity_Home;
import com.alnonor.shht.easemob.ShhtHXSDKHelper;
import com.alnonor.shht.util.UserUtil;
import com.alnonor.shht.util.UserUtilLoginTest;
import com.alnonor.shht.webinterface.TuMemberCerDetail;
import com.alnonor.shht.webinterface.model.W_Member;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.function.Supplier;

/**
 * The personal info screen: editing the profile (avatar through the upload,
 * nickname, gender, the region pickers, address, postcode, landline) and signing out; and what it
 * shows a member and a broker.
 */
@RunWith(RobolectricTestRunner.class)
public class Activity_PersonalInfoTest {

	/**
	 * Picks a picture as a user does after tapping the view: 相册, a picture of the gallery, then
	 * the crop, which answers with the cropped picture; the screen then uploads it. Waits until
	 * uploaded tells that the screen has the picture's address from the upload host.
	 */
	static void pickPicture(Activity screen, int id, Supplier<String> uploaded) {
		// The media store gets one file path under the screen's cache directory before the picker
		// is opened, so the gallery pick has a picture to refer to.
		Steps.mediaStore(Collections.singletonList(screen.getCacheDir() + "/picture.jpg"));
		screen.findViewById(id).performClick();
		// The first row of the dialog the click opened is 相册; it must start a pick intent, which
		// the next line takes.
		Steps.dialogRow(View.NO_ID, 0);
		Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// The pick is answered with a content URI. The screen must respond by starting the crop,
		// or the next `getNextStartedActivityForResult` returns null and reading its intent
		// throws.
		shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// The crop's answer carries a 60×60 bitmap filled with one colour, under the "data" extra.
		Bitmap picture = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.rgb(200, 120, 40));
		shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", picture));
		// The supplier is polled until it gives an address that begins with the host in
		// `Backend.HOST_PROPERTY`. Only then has the upload finished and its address been
		// recorded, rather than a local path.
		Backend.waitFor(() -> uploaded.get() != null && uploaded.get().startsWith(System.getProperty(Backend.HOST_PROPERTY)));
	}

	/** Hands the result a finished screen set back to the screen that started it. */
	static void back(Activity from, Activity to) {
		// The source screen must be finishing first, because an unfinished screen has not set its
		// final result. The result is then delivered with the source's own intent as the request.
		assertTrue(from.isFinishing());
		shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
	}

	/** Starts the screen that the given one started, with its intent. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		// The next for-result start is consumed and its class checked, so a wrong screen fails
		// here rather than later. `setup()` takes the new screen through create, start and resume.
		Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Taps the first row of a region list once it has come. */
	private static void pickFirstRegion(Activity picker) {
		ListView list = (ListView) picker.findViewById(R.id.zoneList);
		// The region rows arrive from the backend asynchronously. Clicking before the count is
		// above zero would find no child 0.
		Backend.waitFor(() -> list.getCount() > 0);
		list.performItemClick(list.getChildAt(0), 0, 0);
	}

	/**
	 * Reads the URL's body byte by byte until `read` returns -1 and gives back every byte. It is
	 * used to check the uploaded avatar's format.
	 */
	private static byte[] fetch(String url) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (InputStream in = new URL(url).openStream()) {
			for (int b; (b = in.read()) != -1;)
				out.write(b);
		}
		return out.toByteArray();
	}

	@Test
	public void aMemberEditsTheProfileWithANewAvatarAndARegionPickedDownToTheDistrict() throws Exception {
		UserUtilLoginTest.registerAndLogIn("13610100004", "pw0004");
		Activity_PersonalInfo info = Robolectric.buildActivity(Activity_PersonalInfo.class).setup().get();
		View save = info.findViewById(R.id.title_rightText);
		// Save is disabled on a fresh screen. It must be enabled by the time the edits and the
		// upload are done.
		assertFalse(save.isEnabled());

		((TextView) info.findViewById(R.id.tv_pesonalinfo_nickname)).setText("周小明");
		((TextView) info.findViewById(R.id.tv_pesonalinfo_addr)).setText("姑苏区干将路1号");
		((TextView) info.findViewById(R.id.tv_pesonalinfo_postcode)).setText("215000");
		((TextView) info.findViewById(R.id.tv_pesonalinfo_landline)).setText("0512-61234567");
		info.findViewById(R.id.ll_pesonalinfo_sex).performClick();
		// The gender dialog's second row (index 1) is picked. It is stored as gender 1 and shown
		// as 女 on the reopened screen.
		Steps.dialogRow(View.NO_ID, 1);
		info.findViewById(R.id.ll_pesonalinfo_pro).performClick();
		// Each pick opens the next level: the province list starts a city list, and the city list
		// starts a district list (both `Activity_AreaRegin`).
		Activity_Province province = next(info, Activity_Province.class);
		pickFirstRegion(province);
		Activity_AreaRegin city = next(province, Activity_AreaRegin.class);
		pickFirstRegion(city);
		Activity_AreaRegin district = next(city, Activity_AreaRegin.class);
		pickFirstRegion(district);
		// Results go back innermost first. Each level receives its child's choice, then finishes
		// and passes its own result up. Reversing the order would fail the `isFinishing` check in
		// `back`.
		back(district, city);
		back(city, province);
		back(province, info);
		// The first row at each of the three levels gives 江苏省, 苏州市 and 姑苏区, shown joined with no
		// separator.
		assertEquals("江苏省苏州市姑苏区", text(info, R.id.tv_pesonalinfo_pro));
		// The upload is detected by reading the private field `m_MemberUpdateInfo` by reflection
		// and taking its head image address.
		pickPicture(info, R.id.ll_pesonalinfo_myimage, () -> ((com.alnonor.shht.model.M_MemberUpdateInfo)
				org.robolectric.util.ReflectionHelpers.getField(info, "m_MemberUpdateInfo")).getHeadImage());
		assertTrue(save.isEnabled());
		save.performClick();
		// Saving is asynchronous; the 操作成功 toast marks the server's answer.
		Backend.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));

		W_Member stored = UserUtil.getCurUser();
		assertEquals("周小明", stored.getMemberName());
		assertEquals(1, (int) stored.getGender());
		assertEquals("江苏省", stored.getProvince().getTheName());
		assertEquals("苏州市", stored.getCity().getTheName());
		assertEquals("姑苏区", stored.getArea().getTheName());
		assertEquals("215000", stored.getPostcode());
		assertEquals("0512-61234567", stored.getFixedPhone());
		byte[] avatar = fetch(stored.getHeadImagePath());
		// 0xFF 0xD8 is the JPEG start-of-image marker, so the uploaded avatar was sent as a JPEG.
		assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, new byte[] {avatar[0], avatar[1]});

		// A fresh screen must fill every field from the stored member alone, including gender 1
		// shown as 女.
		Activity_PersonalInfo again = Robolectric.buildActivity(Activity_PersonalInfo.class).setup().get();
		assertEquals("周小明", text(again, R.id.tv_pesonalinfo_nickname));
		assertEquals("女", text(again, R.id.tv_pesonalinfo_sex));
		assertEquals("江苏省苏州市姑苏区", text(again, R.id.tv_pesonalinfo_pro));
		assertEquals("姑苏区干将路1号", text(again, R.id.tv_pesonalinfo_addr));
	}

	@Test
	public void signingOutFromTheMineTabEndsTheLoginTheChatAndTheServerSession() {
		UserUtilLoginTest.registerAndLogIn("13610100005", "pw0005");
		ActivityController<Activity_Home> controller = Robolectric.buildActivity(Activity_Home.class).setup();
		Activity_Home home = controller.get();
		((RadioGroup) home.findViewById(R.id.rb_home_navTabs)).getChildAt(1).performClick();
		home.findViewById(R.id.rl_fragmine_panel).performClick();
		Activity_PersonalInfo info = next(home, Activity_PersonalInfo.class);
		// The chat login is checked first, so its ending after sign-out is a real change.
		assertTrue(ShhtHXSDKHelper.getInstance().isLogined());
		info.findViewById(R.id.ll_pesonalinfo_signout).performClick();
		// Sign-out completes asynchronously; the screen finishing marks that it is done.
		Backend.waitFor(info::isFinishing);

		assertEquals(Activity_PersonalInfo.RESULT_QUIT, shadowOf(info).getResultCode());
		assertFalse(UserUtil.hasLogin());
		assertFalse(ShhtHXSDKHelper.getInstance().isLogined());
		// A request sent after sign-out must be answered with `SESSION_EXPIRE_HINT_LOGIN`. This
		// shows the server session ended too, not only the local login.
		assertEquals(SHHTAjaxCallBack.SESSION_EXPIRE_HINT_LOGIN,
				new com.google.gson.Gson().fromJson(UserUtilLoginTest.post(TuMemberCerDetail::new).json, com.alnonor.shht.webinterface.model.W_Base.class).getInfo());
		// Pausing and resuming the home screen makes it redraw the mine tab, which must show the
		// login button again.
		controller.pause().resume();
		assertEquals(View.VISIBLE, home.findViewById(R.id.btn_fragmine_login).getVisibility());
	}

	@Test
	public void aBrokerSeesTheBrokerCertificationAndTheEmailAndAMemberTheProfessionalCertification() {
		// The broker account logs in by email, which is why the email change row is expected on
		// its screen.
		UserUtilLoginTest.logIn("zhangming@example.com", "123456");
		Activity_PersonalInfo broker = Robolectric.buildActivity(Activity_PersonalInfo.class).setup().get();
		// The certification text arrives from the server after setup, so the test waits for it
		// before checking the layout.
		Backend.waitFor(() -> text(broker, R.id.tv_pesonalinfo_authentication).equals(broker.getString(R.string.been_certified)));
		assertEquals(View.GONE, broker.findViewById(R.id.ll_pesonalinfo_identity_certificate).getVisibility());
		assertEquals(View.VISIBLE, broker.findViewById(R.id.tv_pesonalinfo_emailchange).getVisibility());
		assertEquals("绑定手机号码", text(broker, R.id.tv_pesonalinfo_updatephone));
		assertEquals("江苏省苏州市姑苏区", text(broker, R.id.tv_pesonalinfo_pro));

		// The second login replaces the broker within the same run. The new screen must take
		// nothing from the broker, as the region check below confirms.
		UserUtilLoginTest.registerAndLogIn("13610100006", "pw0006");
		Activity_PersonalInfo member = Robolectric.buildActivity(Activity_PersonalInfo.class).setup().get();
		Backend.waitFor(() -> text(member, R.id.tv_pesonalinfo_identity_certificate).equals(member.getString(R.string.certify_never)));
		// For a member the layout is the inverse of the broker's: the broker certification row and
		// the email change are hidden, and the phone label reads 修改手机号码.
		assertEquals(View.GONE, member.findViewById(R.id.ll_pesonalinfo_authentication).getVisibility());
		assertEquals(View.GONE, member.findViewById(R.id.tv_pesonalinfo_emailchange).getVisibility());
		assertEquals("修改手机号码", text(member, R.id.tv_pesonalinfo_updatephone));
		// The member has no region: none of the broker's stays.
		assertEquals("", text(member, R.id.tv_pesonalinfo_pro));
	}
}
