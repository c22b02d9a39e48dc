/*
 * Follows a broker publishing a rental in 南京市. The first screen takes contact details and an SMS
 * code, and the second takes the house details and a camera photo. The test then checks the
 * listing in my listings and as stored on the server, and edits it. The Steps helpers type, tap,
 * confirm dialogs and build each started screen; camera and crop results are fed back by hand
 * through the shadow. The tableId handed from the first screen to the second links the publish
 * success, the stored listing and the edit.
 */
package com.alnonor.shht.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.alnonor.shht.Backend;
import com.alnonor.shht.R;
import com.alnonor.shht.Steps;
import com.alnonor.shht.activity.personinfo.Activity_MyHouseList;
import com.alnonor.shht.model.M_RealEstateList;
import com.alnonor.shht.util.UserUtilLoginTest;
import com.alnonor.shht.webinterface.TuRentHouseListForMe;
import com.alnonor.shht.webinterface.model.W_RentHouse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** A broker publishes a house for rent, with a photo from the camera, in two steps. */
@RunWith(RobolectricTestRunner.class)
public class Activity_PublishRentHouseSecondTest {

	@Rule
	public final TestRule nanjing = Steps.inCity("南京市");

	@Test
	public void aBrokerPublishesAHouseForRentWithACameraPhotoAndFindsItInMyListings() {
		Steps.mediaStore(Collections.<String>emptyList());
		UserUtilLoginTest.registerAndLogIn("rent13@example.com", "pw1340");
		Steps.city("南京市");
		Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
		Steps.tap(home, R.id.tv_homepagetab1_rentout);
		Activity_PublishRentHouseFirstForBroker first = Steps.next(home);
		Steps.type(first, R.id.name, "钱经理");
		Steps.type(first, R.id.phone, "1370013040");
		Steps.tap(first, R.id.getcode);
		Backend.waitFor(() -> ShadowToast.showedToast("发送成功"));
		Steps.type(first, R.id.putcode, Backend.code("1370013040"));
		Steps.tap(first, R.id.choice);
		Steps.tap(first, R.id.next);
		// The ten-digit number still gets a code sent, but next rejects it with 请填写正确手机号 and no
		// screen opens.
		assertTrue(ShadowToast.showedToast("请填写正确手机号"));
		Steps.type(first, R.id.phone, "13700130401");
		Steps.tap(first, R.id.getcode);
		// A fresh code is requested for the eleven-digit number, and waitFor polls the backend
		// until that code exists before it is typed.
		Backend.waitFor(() -> Backend.code("13700130401") != null);
		Steps.type(first, R.id.putcode, Backend.code("13700130401"));
		Steps.tap(first, R.id.next);
		ShadowActivity.IntentForResult toSecond = Steps.started(first);
		// -1 marks a missing extra; the id is compared later with the success screen and with the
		// stored listing.
		int tableId = toSecond.intent.getIntExtra("tableId", -1);
		Activity_PublishRentHouseSecond second = Steps.open(toSecond);

		// The where and choose helpers are shared with the sale publish test.
		Activity_PublishSaleHouseSecondTest.where(second);
		for (int id : new int[] {R.id.buildnum, R.id.house, R.id.floor, R.id.renttype, R.id.degree}) {
			// Each of these fields opens a picker dialog, which is accepted with its save button
			// as it opens.
			Steps.tap(second, id);
			Steps.dialog(R.id.save);
		}
		Activity_PublishSaleHouseSecondTest.choose(second, R.id.facility, 0);
		Activity_PublishSaleHouseSecondTest.choose(second, R.id.feature, 0);
		Steps.type(second, R.id.square, "60");
		Steps.type(second, R.id.money, "2500");
		Steps.type(second, R.id.thetitle, "湖南路小区 一房 拎包入住");
		Steps.type(second, R.id.description, "家电齐全");

		// the camera writes its picture, the crop screen hands back the cropped one
		((ViewGroup) second.findViewById(R.id.photo)).getChildAt(0).performClick();
		// Row 1 of the photo source dialog starts the camera, as the ACTION_IMAGE_CAPTURE check
		// shows.
		Steps.dialogRow(View.NO_ID, 1);
		Intent camera = Steps.started(second).intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The camera result carries no data; the activity then starts the crop action.
		shadowOf(second).receiveResult(camera, Activity.RESULT_OK, null);
		Intent crop = Steps.started(second).intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		Bitmap cropped = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		cropped.eraseColor(Color.GREEN);
		// The crop result carries the bitmap in the data extra, and Steps.uploaded waits until one
		// photo has been uploaded.
		shadowOf(second).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
		Steps.uploaded(second, 1);

		Steps.tap(second, R.id.sure);
		Intent success = Steps.started(second).intent;
		assertEquals(Activity_PublishSuccess.class.getName(), success.getComponent().getClassName());
		// The success screen receives Publish 1 and the same table id.
		assertEquals(1, success.getIntExtra("Publish", -1));
		assertEquals(tableId, success.getIntExtra("table_id", 0));

		// my listings of houses for rent, as the rent list's button opens them
		Activity_MyHouseList mine = Robolectric.buildActivity(Activity_MyHouseList.class,
				new Intent().putExtra(Activity_MyHouseList.EXTRA_TYPE, Activity_MyHouseList.TYPE_RENTOUT)).setup().get();
		// Waits for the list to load before checking the whole row text: the area, 60m², floor 1/1
		// and the rent.
		Backend.waitFor(() -> Steps.shown(mine).contains("湖南路小区 1室0厅"));
		assertTrue(Steps.shown(mine).contains("鼓楼区 湖南路小区 1室0厅\n60m² | 1/1层\n2500元/月"));
		W_RentHouse stored = null;
		// Reads the user's first 30 rentals from the server and keeps the one with the published
		// id.
		for (W_RentHouse h : TuRentHouseListForMe.getSuccessResult(UserUtilLoginTest.post(cb -> new TuRentHouseListForMe(cb, 1, 30, new M_RealEstateList())).json).getRentHouseList())
			if (h.getTableId() == tableId)
				stored = h;
		// Publishing along this path stores the source sourceBroker and the letting type 整租.
		assertEquals("sourceBroker", stored.getSource());
		assertEquals("整租", stored.getTheType());
		assertEquals(1, stored.getImageList().size());
		// The listing's main image path is that of its single uploaded image.
		assertEquals(stored.getImageList().get(0).getImagePath(), stored.getImagePath());

		// the publish form opened to edit it shows its letting type
		Activity_PublishRentHouseSecond edit = Robolectric.buildActivity(Activity_PublishRentHouseSecond.class,
				new Intent().putExtra("RentHouseDetail", stored)).setup().get();
		// Opened with the stored house as RentHouseDetail, the form checks the entire radio button
		// and shows the rent with 押一付一.
		assertTrue(((RadioButton) edit.findViewById(R.id.entire)).isChecked());
		assertTrue(Steps.shown(edit).contains("2500\n元/月\n押一付一\n"));

		// a camera photo added and taken off again leaves the listing's own photo
		ViewGroup strip = (ViewGroup) edit.findViewById(R.id.photo);
		// Child 1 comes after the listing's own photo; clicking it starts the same camera-and-crop
		// path as before.
		strip.getChildAt(1).performClick();
		Steps.dialogRow(View.NO_ID, 1);
		// Both results are fed in order: first the camera with no data, then the crop with the
		// same bitmap.
		shadowOf(edit).receiveResult(Steps.started(edit).intent, Activity.RESULT_OK, null);
		shadowOf(edit).receiveResult(Steps.started(edit).intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
		Steps.uploaded(edit, 2);
		assertEquals(2, strip.getChildCount());
		((ViewGroup) ((ViewGroup) strip.getChildAt(1)).getChildAt(0)).getChildAt(0).performClick();
		Intent toViewer = Steps.started(edit).intent;
		// The viewer answers with a copy of its intent that lists index 0 under delete; the final
		// check shows that the added photo is the one removed.
		shadowOf(edit).receiveResult(toViewer, Activity.RESULT_OK, new Intent(toViewer).putExtra("delete", new ArrayList<Integer>(Arrays.asList(0))));
		Steps.tap(edit, R.id.sure);
		// Saving must start a next screen, but its intent is not needed here.
		Steps.started(edit);
		// After the edit, the stored listing keeps exactly one image, at the original path.
		for (W_RentHouse h : TuRentHouseListForMe.getSuccessResult(UserUtilLoginTest.post(cb -> new TuRentHouseListForMe(cb, 1, 30, new M_RealEstateList())).json).getRentHouseList())
			if (h.getTableId() == tableId) {
				assertEquals(1, h.getImageList().size());
				assertEquals(stored.getImagePath(), h.getImageList().get(0).getImagePath());
			}
	}
}
