/*
 * A member publishes a sale house from the home screen's sale tab, with two album photos, and the
 * test follows it to the success screen, its detail, the city's list, the member's own list and
 * the stored record. The stored record is then opened for editing, where an album photo is added
 * and removed again. Two shorter tests open the second step alone, with tableId 1, for its
 * missing-field toasts and the photo strip's layout and deletions. The helpers fill, where and
 * choose enter every field but the photos, and the wanted-to-buy test reuses where.
 */
package com.alnonor.shht.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.alnonor.shht.Backend;
import com.alnonor.shht.R;
import com.alnonor.shht.Steps;
import com.alnonor.shht.activity.albums.Activity_Albums;
import com.alnonor.shht.activity.albums.Activity_ChoicePhotos;
import com.alnonor.shht.activity.albums.Activity_PhotoOfAlbum;
import com.alnonor.shht.activity.personinfo.Activity_MyHouseList;
import com.alnonor.shht.model.M_RealEstateList;
import com.alnonor.shht.model.screening.M_Data;
import com.alnonor.shht.util.UserUtilLoginTest;
import com.alnonor.shht.webinterface.TuSaleHouseListForMe;
import com.alnonor.shht.webinterface.model.W_Image;
import com.alnonor.shht.webinterface.model.W_SaleHouse;

import org.junit.Before;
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
import java.util.List;

/** A member publishes a house for sale, with photos from the albums, in two steps. */
@RunWith(RobolectricTestRunner.class)
public class Activity_PublishSaleHouseSecondTest {

	/**
	 * Paths of the four pictures made in photos(), in order; tests hand sublists of it back as
	 * album results and compare it with the viewer's list.
	 */
	private final List<String> photos = new ArrayList<String>();

	@Rule
	public final TestRule nanjing = Steps.inCity("南京市");

	@Before
	public void photos() {
		// Each picture gets a different red channel, 0, 60, 120 and 180, so the four files differ.
		for (int i = 0; i < 4; i++)
			photos.add(Steps.picture("sale-" + i, Color.rgb(60 * i, 120, 200)));
		Steps.mediaStore(photos);
	}

	@Test
	public void aMemberPublishesAHouseForSaleWithTwoAlbumPhotosAndFindsItInMyListings() {
		UserUtilLoginTest.registerAndLogIn("13700130391", "pw1339");
		Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
		Steps.tap(home, R.id.tv_homepagetab1_sale);
		Activity_PublishSaleHouseFirst first = Steps.next(home);
		Steps.type(first, R.id.name, "陈女士");
		Steps.type(first, R.id.phone, "13700130391");
		Steps.tap(first, R.id.getcode);
		Backend.waitFor(() -> ShadowToast.showedToast("发送成功"));
		Steps.type(first, R.id.putcode, Backend.code("13700130391"));
		Steps.tap(first, R.id.choice);
		Steps.tap(first, R.id.next);
		ShadowActivity.IntentForResult toSecond = Steps.started(first);
		// The id of the new listing from the first step; later it must reach the success screen
		// and pick the listing out of the member's own list. It is -1 if the extra is missing.
		int tableId = toSecond.intent.getIntExtra("tableId", -1);
		Activity_PublishSaleHouseSecond second = Steps.open(toSecond);

		fill(second);
		((ViewGroup) second.findViewById(R.id.photo)).getChildAt(0).performClick();
		Steps.dialogRow(View.NO_ID, 0);
		ShadowActivity.IntentForResult toAlbums = Steps.started(second);
		Activity_Albums albums = Steps.open(toAlbums);
		assertTrue(Steps.shown(albums).contains("相机"));
		Steps.row((AbsListView) albums.findViewById(R.id.albums), 0);
		ShadowActivity.IntentForResult toPhotos = Steps.started(albums);
		Activity_PhotoOfAlbum album = Steps.open(toPhotos);
		// Photos 0 and 1 are picked, then the title's right text confirms. Each screen's result is
		// then passed back to the screen that started it.
		Steps.row((AbsListView) album.findViewById(R.id.photos), 0);
		Steps.row((AbsListView) album.findViewById(R.id.photos), 1);
		Steps.tap(album, R.id.title_rightText);
		Steps.back(albums, toPhotos, album);
		Steps.back(second, toAlbums, albums);

		// sent when the uploads are done
		Steps.tap(second, R.id.sure);
		Intent success = Steps.started(second).intent;
		assertEquals(Activity_PublishSuccess.class.getName(), success.getComponent().getClassName());
		// Publish 0 marks a sale house; the wanted-to-buy and wanted-to-rent tests expect 2 and 3.
		assertEquals(0, success.getIntExtra("Publish", -1));
		assertEquals(tableId, success.getIntExtra("table_id", 0));
		Activity_PublishSuccess done = Steps.open(new ShadowActivity.IntentForResult(success, 0, null));
		Steps.tap(done, R.id.look);
		Activity_SaleHouseDetail detail = Steps.next(done);
		Backend.waitFor(() -> Steps.shown(detail).contains("采光两房"));

		// among the city's houses for sale, as the search screen opens them
		Activity_SaleHouseList list = Robolectric.buildActivity(Activity_SaleHouseList.class,
				new Intent().putExtra("searchContent", "采光两房")).setup().get();
		// The area 88.5 typed in fill shows as 88m², and the wheels' first choices give 1室0厅 and
		// 1/1层.
		Backend.waitFor(() -> Steps.shown(list).contains("共1个房源信息\n鼓楼区 湖南路小区 1室0厅\n88m² | 1/1层"));

		Activity_MyHouseList mine = Robolectric.buildActivity(Activity_MyHouseList.class).setup().get();
		Backend.waitFor(() -> Steps.shown(mine).contains("湖南路小区 1室0厅"));
		// The 250 typed as the price shows as 250万.
		assertTrue(Steps.shown(mine).contains("鼓楼区 湖南路小区 1室0厅\n88m² | 1/1层\n250万"));
		W_SaleHouse mineStored = null;
		// The request built with 1 and 30 reads the member's own houses straight from the server.
		// The loop keeps the last one with the new tableId; if none matches, mineStored stays null
		// and the next line fails.
		for (W_SaleHouse h : TuSaleHouseListForMe.getSuccessResult(UserUtilLoginTest.post(cb -> new TuSaleHouseListForMe(cb, 1, 30, new M_RealEstateList())).json).getSaleHouseList())
			if (h.getTableId() == tableId)
				mineStored = h;
		assertEquals("sourcePersonal", mineStored.getSource());
		assertEquals(2, mineStored.getImageList().size());
		// The cover image is the first of the two album photos.
		assertEquals(mineStored.getImageList().get(0).getImagePath(), mineStored.getImagePath());
		assertTrue(mineStored.getImagePath().startsWith(System.getProperty(Backend.HOST_PROPERTY) + "image/"));

		// edited: the listing's own photos stay through an album photo added and taken off again
		Activity_PublishSaleHouseSecond edit = Robolectric.buildActivity(Activity_PublishSaleHouseSecond.class,
				new Intent().putExtra("SaleHouseDetail", mineStored)).setup().get();
		ViewGroup strip = (ViewGroup) edit.findViewById(R.id.photo);
		// With the listing's two photos in place, cell 2 acts as the add cell. The third picture
		// then comes back as if the albums had returned it.
		strip.getChildAt(2).performClick();
		Steps.dialogRow(View.NO_ID, 0);
		shadowOf(edit).receiveResult(Steps.started(edit).intent, Activity.RESULT_OK, new Intent().putExtra("file", new ArrayList<String>(photos.subList(2, 3))));
		Steps.uploaded(edit, 3);
		assertEquals(3, strip.getChildCount());
		((ViewGroup) ((ViewGroup) strip.getChildAt(2)).getChildAt(0)).getChildAt(0).performClick();
		Intent toViewer = Steps.started(edit).intent;
		// Position 0 of the viewer's list comes back as deleted. The check below expects only the
		// added photo to go, leaving the listing's own images in their order.
		shadowOf(edit).receiveResult(toViewer, Activity.RESULT_OK, new Intent(toViewer).putExtra("delete", new ArrayList<Integer>(Arrays.asList(0))));
		Steps.tap(edit, R.id.sure);
		// Saving must start a next screen; its intent is not inspected, and the server is read
		// again instead.
		Steps.started(edit);
		List<String> kept = new ArrayList<String>();
		for (W_SaleHouse h : TuSaleHouseListForMe.getSuccessResult(UserUtilLoginTest.post(cb -> new TuSaleHouseListForMe(cb, 1, 30, new M_RealEstateList())).json).getSaleHouseList())
			if (h.getTableId() == tableId)
				for (W_Image image : h.getImageList())
					kept.add(image.getImagePath());
		List<String> own = new ArrayList<String>();
		for (W_Image image : mineStored.getImageList())
			own.add(image.getImagePath());
		assertEquals(own, kept);
	}

	@Test
	public void theSecondStepNamesWhatIsMissingAndWithoutPhotosSendsNothing() {
		Activity_PublishSaleHouseSecond second = Robolectric.buildActivity(Activity_PublishSaleHouseSecond.class,
				new Intent().putExtra("tableId", 1)).setup().get();
		Steps.tap(second, R.id.sure);
		assertTrue(ShadowToast.showedToast("请选择区域"));
		// The community search refuses to open before an area is chosen.
		Steps.tap(second, R.id.compound);
		assertTrue(ShadowToast.showedToast("区域还没有选择"));
		fill(second);
		Steps.type(second, R.id.thetitle, "");
		Steps.tap(second, R.id.sure);
		assertTrue(ShadowToast.showedToast("请填写描述标题"));
		Steps.type(second, R.id.thetitle, "湖南路小区 采光两房");
		Steps.tap(second, R.id.sure);
		// Every field now passes, so only the missing photos are named, and no screen is started.
		assertTrue(ShadowToast.showedToast("请上传图片"));
		assertNull(shadowOf(second).getNextStartedActivityForResult());
	}

	@Test
	public void fourPhotosLeaveTheAddCellToTheNextRowAndDeletedPhotosGo() {
		Activity_PublishSaleHouseSecond second = Robolectric.buildActivity(Activity_PublishSaleHouseSecond.class,
				new Intent().putExtra("tableId", 1)).setup().get();
		((ViewGroup) second.findViewById(R.id.photo)).getChildAt(0).performClick();
		Steps.dialogRow(View.NO_ID, 0);
		// All four pictures come back at once as the albums' "file" list.
		shadowOf(second).receiveResult(Steps.started(second).intent, Activity.RESULT_OK, new Intent().putExtra("file", new ArrayList<String>(photos)));
		ViewGroup rows = (ViewGroup) ((ViewGroup) second.findViewById(R.id.photo)).getChildAt(0);
		// Four photos and the add cell make five cells. At four to a row, that gives a row of 4
		// and a row holding only the add cell.
		assertEquals(2, rows.getChildCount());
		assertEquals(4, ((ViewGroup) rows.getChildAt(0)).getChildCount());
		assertEquals(1, ((ViewGroup) rows.getChildAt(1)).getChildCount());
		Steps.uploaded(second, 4);

		// the first two taken off in the photo viewer, which hands back their positions
		((ViewGroup) rows.getChildAt(0)).getChildAt(0).performClick();
		Intent toViewer = Steps.started(second).intent;
		assertEquals(Activity_ChoicePhotos.class.getName(), toViewer.getComponent().getClassName());
		assertEquals(photos, toViewer.getStringArrayListExtra("list"));
		// The viewer hands back positions 0 and 1 under "delete", so the first two pictures go.
		shadowOf(second).receiveResult(toViewer, Activity.RESULT_OK, new Intent(toViewer).putExtra("delete", new ArrayList<Integer>(Arrays.asList(0, 1))));
		rows = (ViewGroup) ((ViewGroup) second.findViewById(R.id.photo)).getChildAt(0);
		assertEquals(1, rows.getChildCount());
		// Two photos and the add cell now fit in one row of 3.
		assertEquals(3, ((ViewGroup) rows.getChildAt(0)).getChildCount());
		((ViewGroup) rows.getChildAt(0)).getChildAt(0).performClick();
		// The viewer now lists only the third and fourth pictures.
		assertEquals(photos.subList(2, 4), Steps.started(second).intent.getStringArrayListExtra("list"));
	}

	/** Everything but the photos: 鼓楼区 湖南路, 湖南路小区 found by name, the wheels' first choices. */
	static void fill(Activity second) {
		where(second);
		// Each of these opens a wheel dialog; saving it at once keeps the wheels' first choices.
		for (int id : new int[] {R.id.buildnum, R.id.house, R.id.floor, R.id.degree, R.id.orientation}) {
			Steps.tap(second, id);
			Steps.dialog(R.id.save);
		}
		choose(second, R.id.facility, 0);
		// Option 0 of the facilities and option 1 of the features are marked as chosen.
		choose(second, R.id.feature, 1);
		Steps.type(second, R.id.square, "88.5");
		Steps.type(second, R.id.money, "250");
		Steps.type(second, R.id.thetitle, "湖南路小区 采光两房");
		Steps.type(second, R.id.description, "南北通透");
	}

	/** Area 鼓楼区 湖南路 in its dialog and 湖南路小区 found by name in the community search. */
	static void where(Activity second) {
		Steps.tap(second, R.id.area);
		Steps.dialogRow(R.id.city, 0);
		Steps.dialogRow(R.id.area, 0);
		Steps.dialog(R.id.save);
		// The community search only opens once an area is saved, as the missing-fields test shows.
		Steps.tap(second, R.id.compound);
		ShadowActivity.IntentForResult toSearch = Steps.started(second);
		Activity_CommunitySearch search = Steps.open(toSearch);
		Steps.type(search, R.id.search, "湖南路");
		Steps.tap(search, R.id.sure);
		// The results come from the backend, so the list is awaited before its first row is
		// picked.
		Backend.waitFor(() -> Steps.shown(search).contains("湖南路小区"));
		Steps.row((AbsListView) search.findViewById(R.id.comList), 0);
		Steps.back(second, toSearch, search);
	}

	/** Picks one option in the option screen (Activity_Lower) that the view opens, as it returns them. */
	static void choose(Activity publish, int id, int option) {
		Steps.tap(publish, id);
		Intent lower = Steps.started(publish).intent;
		@SuppressWarnings("unchecked")
		ArrayList<M_Data> options = (ArrayList<M_Data>) lower.getSerializableExtra("CONTENT");
		// The chosen option is marked in the list read from the intent. That list goes back under
		// the same "CONTENT" key, as if the option screen had returned it; an index past its end
		// throws.
		options.get(option).setSelector(true);
		shadowOf(publish).receiveResult(lower, Activity.RESULT_OK, new Intent().putExtra("CONTENT", options));
	}
}
