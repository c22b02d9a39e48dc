/*
 * Publishes listings straight through the web calls for a member who is registered and logged in.
 * It then drives the my-listings screen under Robolectric: choosing a type, area or state in its
 * popups, opening a row, editing it in the publish form and deleting it. Every listing starts in
 * firstStep, which asks for a publish code, sends the first publish step with it and yields the
 * tableId. wantedBuy, wantedRent and saleWithPhoto then send the second step under that tableId.
 * mySale reads the member's sale listings back from the backend, to check what an edit stored.
 */
package com.alnonor.shht.activity.personinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.alnonor.shht.Backend;
import com.alnonor.shht.R;
import com.alnonor.shht.Steps;
import com.alnonor.shht.activity.Activity_Home;
import com.alnonor.shht.activity.Activity_PublishSaleHouseSecond;
import com.alnonor.shht.activity.Activity_PublishSuccess;
import com.alnonor.shht.activity.Activity_PublishWantedBuyHouseSecond;
import com.alnonor.shht.activity.Activity_PublishWantedRentHouseFirst;
import com.alnonor.shht.activity.Activity_PublishWantedRentHouseSecond;
import com.alnonor.shht.activity.Activity_WantedBuyHouseDetail;
import com.alnonor.shht.constant.S_IdentifyCodeoperator;
import com.alnonor.shht.model.M_PublishSaleHouse;
import com.alnonor.shht.model.M_PublishWantedBuyHouse;
import com.alnonor.shht.model.M_PublishWantedRentHouse;
import com.alnonor.shht.model.M_RealEstateList;
import com.alnonor.shht.util.UserUtilLoginTest;
import com.alnonor.shht.webinterface.TIdentifyingCodeGet;
import com.alnonor.shht.webinterface.TuImageInfoAdd;
import com.alnonor.shht.webinterface.TuPublishSaleHouseFirst;
import com.alnonor.shht.webinterface.TuPublishSaleHouseSecond;
import com.alnonor.shht.webinterface.TuPublishWantedBuyHouseFirst;
import com.alnonor.shht.webinterface.TuPublishWantedBuyHouseSecond;
import com.alnonor.shht.webinterface.TuPublishWantedRentHouseFirst;
import com.alnonor.shht.webinterface.TuPublishWantedRentHouseSecond;
import com.alnonor.shht.webinterface.TuSaleHouseListForMe;
import com.alnonor.shht.webinterface.model.W_SaleHouse;
import com.alnonor.shht.webinterface.model.W_WantedBuyHouse;
import com.alnonor.shht.webinterface.model.W_WantedRentHouse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** My listings by type, area and state; open, edit and delete one; publish a new one. */
@RunWith(RobolectricTestRunner.class)
public class Activity_MyHouseListTest {

	@Rule
	public final TestRule nanjing = Steps.inCity("南京市");

	@Test
	public void theMineTabOpensMyListingsWhereARequestOpensIsEditedAndDeleted() {
		String phone = "13700130501";
		UserUtilLoginTest.registerAndLogIn(phone, "pw1350");
		// The wanted-buy request is published before the screen opens, so the first load can
		// already include it. Its tableId is kept to match the opened detail and the edit.
		int tableId = wantedBuy(phone, "求购湖南路小区四房", 333.0);
		Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
		((RadioGroup) home.findViewById(R.id.rb_home_navTabs)).getChildAt(1).performClick();
		// The second navigation tab shows the mine page, whose my-listings entry starts
		// Activity_MyHouseList.
		Steps.tap(home, R.id.tv_fragmine_myhousesource);
		Activity_MyHouseList mine = Steps.next(home);

		// Choosing the wanted-buy type in the type popup reloads the list with that kind.
		Steps.popupRow(mine, R.id.type, R.id.orderType, Activity_MyHouseList.TYPE_SEEK_SECONDHAND_SALE);
		// Row text joins area, community and layout, then the total in 万, so a price of 333.0
		// shows as 333万.
		Backend.waitFor(() -> Steps.shown(mine).contains("求购鼓楼区湖南路小区4室2厅\n333万"));
		Steps.row((ListView) mine.findViewById(R.id.houselist), 0);
		ShadowActivity.IntentForResult opened = Steps.started(mine);
		assertEquals(Activity_WantedBuyHouseDetail.class.getName(), opened.intent.getComponent().getClassName());
		// The detail receives the whole listing as a serializable extra, and its tableId must be
		// the one the first publish step gave.
		assertEquals(tableId, (int) ((W_WantedBuyHouse) opened.intent.getSerializableExtra("WantedBuyHouse")).getTableId());

		// edited in the publish form, sent again under the same tableId
		row(mine, 0).findViewById(R.id.edit).performClick();
		// The edit form comes up filled from the listing: area, community, a layout with 2
		// toilets, the 333.0 price, the title and the description.
		Activity_PublishWantedBuyHouseSecond edit = Steps.next(mine);
		assertTrue(Steps.shown(edit).contains("鼓楼区\n湖南路小区\n4室2厅2卫\n"));
		assertTrue(Steps.shown(edit).contains("333.0\n"));
		assertTrue(Steps.shown(edit).contains("求购湖南路小区四房\n近湖南路\n"));
		// Raising the price to 350 and confirming sends the request again. The started screen
		// carries the same tableId as table_id, so the edit updates the listing instead of adding
		// one.
		Steps.type(edit, R.id.money, "350");
		Steps.tap(edit, R.id.sure);
		assertEquals(tableId, Steps.started(edit).intent.getIntExtra("table_id", 0));
		// Choosing the type again reloads the list, so the new price shows.
		Steps.popupRow(mine, R.id.type, R.id.orderType, Activity_MyHouseList.TYPE_SEEK_SECONDHAND_SALE);
		Backend.waitFor(() -> Steps.shown(mine).contains("求购鼓楼区湖南路小区4室2厅\n350万"));
		// Splitting on the listing's text and subtracting one counts its rows. One row gives two
		// pieces, so 1; a copy made by the edit would give 2.
		assertEquals(1, Steps.shown(mine).split("湖南路小区4室2厅").length - 1);

		// Delete answers with a 删除成功 toast once the backend confirms. Reloading by type afterwards
		// must show the listing gone.
		row(mine, 0).findViewById(R.id.delete).performClick();
		Backend.waitFor(() -> ShadowToast.showedToast("删除成功"));
		Steps.popupRow(mine, R.id.type, R.id.orderType, Activity_MyHouseList.TYPE_SEEK_SECONDHAND_SALE);
		assertFalse(Steps.shown(mine).contains("湖南路小区4室2厅"));
	}

	@Test
	public void theAreaAndStateChooseMyListingsAndTheTitleButtonPublishes() {
		String phone = "13700130511";
		UserUtilLoginTest.registerAndLogIn(phone, "pw1351");
		// Two rent requests in different areas, 301/3011 and 302/3021, each titled 求租 followed by
		// its community.
		wantedRent(phone, 301L, 3011, "湖南路公寓");
		wantedRent(phone, 302L, 3021, "新街口公寓");
		// Started with EXTRA_TYPE set to TYPE_SEEK_RENT, the screen loads rent requests at once,
		// without the type popup.
		Activity_MyHouseList mine = Robolectric.buildActivity(Activity_MyHouseList.class,
				new Intent().putExtra(Activity_MyHouseList.EXTRA_TYPE, Activity_MyHouseList.TYPE_SEEK_RENT)).setup().get();
		// Before any filter both requests show: 鼓楼区 for area 301 and 玄武区 for the other one.
		Backend.waitFor(() -> Steps.shown(mine).contains("求租玄武区"));
		assertTrue(Steps.shown(mine).contains("求租鼓楼区"));

		// Area row 0 keeps only the 鼓楼区 request and row 1 only the 玄武区 one. Each wait is for the
		// other area's text to leave the list.
		Steps.popupRow(mine, R.id.area, R.id.total, 0);
		Backend.waitFor(() -> !Steps.shown(mine).contains("求租玄武区"));
		assertTrue(Steps.shown(mine).contains("求租鼓楼区"));
		Steps.popupRow(mine, R.id.area, R.id.total, 1);
		Backend.waitFor(() -> !Steps.shown(mine).contains("求租鼓楼区"));
		// A row reads its state 已发布, its edit and delete buttons, then its title line and the rent
		// of 2000 per month.
		assertTrue(Steps.shown(mine).contains("已发布\n编辑\n删除\n求租玄武区新街口公寓1室0厅\n2000元/月"));
		// State row 0 hides the published request and state row 1 brings it back, while the 玄武区
		// area stays chosen.
		Steps.popupRow(mine, R.id.state, R.id.orderState, 0);
		Backend.waitFor(() -> !Steps.shown(mine).contains("求租玄武区"));
		Steps.popupRow(mine, R.id.state, R.id.orderState, 1);
		Backend.waitFor(() -> Steps.shown(mine).contains("求租玄武区"));

		// Row 0 is now the only request left, in 新街口公寓. Editing it starts the rent publish form
		// with the listing as the WantedRentHouse extra.
		row(mine, 0).findViewById(R.id.edit).performClick();
		Intent edit = Steps.started(mine).intent;
		assertEquals(Activity_PublishWantedRentHouseSecond.class.getName(), edit.getComponent().getClassName());
		assertEquals("新街口公寓", ((W_WantedRentHouse) edit.getSerializableExtra("WantedRentHouse")).getCommunityName());

		// The title's right button offers what to publish in a dialog, and its wanted-rent choice
		// starts the first publish step.
		Steps.tap(mine, R.id.title_rightBtn);
		Steps.dialog(R.id.publishWantedRent);
		assertEquals(Activity_PublishWantedRentHouseFirst.class.getName(), Steps.started(mine).intent.getComponent().getClassName());
	}

	@Test
	public void aHouseEditedInThePublishFormKeepsItsTableIdAndItsPhotos() {
		String phone = "13700130521";
		UserUtilLoginTest.registerAndLogIn(phone, "pw1352");
		// A sale listing with one uploaded photo, published before the screen loads.
		int tableId = saleWithPhoto(phone);
		// Read back once before editing, so the stored image path can be compared afterwards.
		W_SaleHouse house = mySale(tableId);
		Activity_MyHouseList mine = Robolectric.buildActivity(Activity_MyHouseList.class).setup().get();
		Backend.waitFor(() -> Steps.shown(mine).contains("鼓楼区 湖南路小区 3室2厅"));
		// the edit button loads the listing's detail and opens the publish form with it
		row(mine, 0).findViewById(R.id.edit).performClick();
		// The edit form shows the listing's detail: address, building 2 unit 1 room 3, the layout,
		// and floor 4 of 6.
		Activity_PublishSaleHouseSecond edit = Steps.next(mine);
		assertTrue(Steps.shown(edit).contains("鼓楼区湖南路\n湖南路小区\n2栋1单元3室\n3室2厅1卫\n第4层，共6层\n"));
		Steps.type(edit, R.id.money, "240");
		Steps.tap(edit, R.id.sure);
		Intent success = Steps.started(edit).intent;
		assertEquals(Activity_PublishSuccess.class.getName(), success.getComponent().getClassName());
		// Confirming the changed price opens the success screen under the same tableId.
		assertEquals(tableId, success.getIntExtra("table_id", 0));

		// mySale asserts the member still has exactly one sale listing, so the edit replaced the
		// original rather than adding to it.
		W_SaleHouse edited = mySale(tableId);
		assertEquals(240.0, edited.getTotalPrice(), 0);
		// The price went from 260 to 240, while the single photo and its path stay as they were.
		assertEquals(1, edited.getImageList().size());
		assertEquals(house.getImagePath(), edited.getImagePath());
	}

	/**
	 * Draws the row at the given position of the house list through its adapter, past the header
	 * views, so its edit and delete buttons can be clicked.
	 */
	private static android.view.View row(Activity_MyHouseList mine, int position) {
		ListView list = (ListView) mine.findViewById(R.id.houselist);
		return list.getAdapter().getView(list.getHeaderViewsCount() + position, null, list);
	}

	/** The first step of publishing with the code sent to the phone: the tableId. */
	private static int firstStep(String phone, java.util.function.Function<Integer, java.util.function.Function<com.alnonor.shht.SHHTAjaxCallBack, com.alnonor.shht.webinterface.TWebBase>> first) {
		// Asks for an identifying code of the publish kind for this phone, and the call must
		// succeed before the first step uses the code.
		assertTrue(UserUtilLoginTest.post(cb -> new TIdentifyingCodeGet(cb, S_IdentifyCodeoperator.Publish, phone)).success);
		// first is curried: given the code, it yields a factory from callback to web call, which
		// post sends. The answer's JSON carries the new tableId.
		String json = UserUtilLoginTest.post(first.apply(Integer.valueOf(Backend.code(phone)))).json;
		return TuPublishWantedBuyHouseFirst.getSuccessResult(json).getTableId();
	}

	private static int wantedBuy(String phone, String title, double price) {
		int tableId = firstStep(phone, code -> cb -> new TuPublishWantedBuyHouseFirst(cb, "sourcePersonal", "陈女士", 0, phone, code));
		M_PublishWantedBuyHouse m = new M_PublishWantedBuyHouse();
		m.setTableId(tableId);
		m.setAreaId(301L);
		m.setBusinessAreaId(3011);
		m.setCommunityId(21);
		m.setCommunityName("湖南路小区");
		m.setRoom(4);
		m.setHall(2);
		m.setToilet(2);
		m.setSquare(120.0);
		m.setTotalPrice(price);
		m.setTheTitle(title);
		m.setTheDescription("近湖南路");
		// The add operator makes the second step create the listing under the tableId from the
		// first step.
		m.setRealHouseOperator("add");
		assertTrue(UserUtilLoginTest.post(cb -> new TuPublishWantedBuyHouseSecond(cb, m)).success);
		return tableId;
	}

	/**
	 * The same two steps for a rent request: 1 room, 0 halls, 40 square, a rent of 2000. The area
	 * pair decides which area filter shows it.
	 */
	private static void wantedRent(String phone, long area, int businessArea, String community) {
		int tableId = firstStep(phone, code -> cb -> new TuPublishWantedRentHouseFirst(cb, "sourcePersonal", "陈女士", 0, phone, code));
		M_PublishWantedRentHouse m = new M_PublishWantedRentHouse();
		m.setTableId(tableId);
		m.setAreaId(area);
		m.setBusinessAreaId(businessArea);
		m.setCommunityName(community);
		m.setRoom(1);
		m.setHall(0);
		m.setSquare(40);
		m.setRent(2000);
		m.setTheTitle("求租" + community);
		m.setTheDescription("上班方便");
		m.setRealHouseOperator("add");
		assertTrue(UserUtilLoginTest.post(cb -> new TuPublishWantedRentHouseSecond(cb, m)).success);
	}

	/** A house for sale in 湖南路小区 with one uploaded photo's address, published in two steps. */
	private static int saleWithPhoto(String phone) {
		int tableId = firstStep(phone, code -> cb -> new TuPublishSaleHouseFirst(cb, "sourcePersonal", "陈女士", 0, phone, code));
		// The photo address is built from the test backend's host property. The upload ties it to
		// this sale listing's tableId and answers with image ids.
		String photo = System.getProperty(Backend.HOST_PROPERTY) + "image/sale-13.jpg";
		String images = UserUtilLoginTest.post(cb -> new TuImageInfoAdd(cb, "SaleHouse", tableId, photo)).json;
		M_PublishSaleHouse m = new M_PublishSaleHouse();
		m.setTableId(tableId);
		m.setAreaId(301L);
		m.setBusinessAreaId(3011);
		m.setCommunityId(21);
		m.setCommunityName("湖南路小区");
		m.setDong("2");
		m.setUnit("1");
		m.setShi("3");
		m.setRoom(3);
		m.setHall(2);
		m.setToilet(1);
		m.setTheFloor(4);
		m.setTotalFloor(6);
		m.setSquare(95.0);
		m.setTotalPrice(260.0);
		m.setFinishDegree("精装修");
		m.setFacility("学校");
		m.setFeature("学区房");
		m.setTheTitle("湖南路小区 三房");
		m.setTheDescription("<p>采光好</p>");
		// The first uploaded image id becomes the cover image.
		m.setCoverImage(TuImageInfoAdd.getSuccessResult(images).getImageInfoIdList().get(0));
		m.setRealHouseOperator("add");
		assertTrue(UserUtilLoginTest.post(cb -> new TuPublishSaleHouseSecond(cb, m)).success);
		return tableId;
	}

	private static W_SaleHouse mySale(int tableId) {
		// Page 1, with up to 30 of the member's own sale listings, using an empty filter model.
		List<W_SaleHouse> mine = TuSaleHouseListForMe.getSuccessResult(UserUtilLoginTest.post(cb -> new TuSaleHouseListForMe(cb, 1, 30, new M_RealEstateList())).json).getSaleHouseList();
		// Exactly one listing is expected, and it must be the one with the given tableId.
		assertEquals(1, mine.size());
		assertEquals(tableId, (int) mine.get(0).getTableId());
		return mine.get(0);
	}
}
