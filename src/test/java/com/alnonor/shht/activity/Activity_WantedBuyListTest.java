/*
 * Robolectric tests of the wanted-to-buy requests, driven by the Steps helpers. shown gives a
 * screen's visible text, popupRow picks a row in a filter popup, row and rowOf click the list row
 * holding a text, and next, or started and open, follow the screen that was started. The list
 * reloads from the server after each change, so every step waits with Backend.waitFor for a text
 * proving the new rows have arrived or an old one has gone.
 */
package com.alnonor.shht.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AbsListView;
import android.widget.EditText;

import com.alnonor.shht.Backend;
import com.alnonor.shht.R;
import com.alnonor.shht.Steps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The wanted-to-buy requests of the city (houses, offices, shops) and one's detail. */
@RunWith(RobolectricTestRunner.class)
public class Activity_WantedBuyListTest {

	@Before
	public void city() {
		// Every test starts with the current city set to 苏州市, so the list holds that city's
		// requests.
		Steps.city("苏州市");
	}

	@Test
	public void theHomePageOpensTheRequestsAndARequestOpensWithItsDetail() {
		Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
		Steps.tap(home, R.id.tv_homepagetab2_requirebuy);
		Activity_WantedBuyList list = Steps.next(home);
		Backend.waitFor(() -> Steps.shown(list).contains("求购相城区刚需小户型"));
		// A list row shows area, title, type, requester, time and the budget with one decimal, as
		// in 300.0万.
		assertTrue(Steps.shown(list).contains("姑苏区 求购姑苏区学区房两房\n住宅 | 吴先生 | 2015-06-20 09:41:00\n300.0万"));

		Steps.row((AbsListView) list.findViewById(R.id.houselist), Steps.rowOf(list, R.id.houselist, "求购姑苏区学区房两房"));
		// started keeps the intent before the detail is built, so its source_from extra can be
		// checked first.
		ShadowActivity.IntentForResult opened = Steps.started(list);
		assertEquals("sourcePersonal", opened.intent.getStringExtra("source_from"));
		Activity_WantedBuyHouseDetail detail = Steps.open(opened);
		// the request asked for by its tableId (its detail gives whole 万 and m²)
		Backend.waitFor(() -> Steps.shown(detail).contains("编号: QG7001\n300万\n平江花园\n80m²"));
		String shown = Steps.shown(detail);
		assertTrue(shown, shown.contains("300万\n平江花园\n80m²\n2室1厅\n精装修\n南北\n2-6层"));
		assertTrue(shown, shown.contains("预算三百万以内，要求学区。\n吴先生\n139****0009"));
	}

	@Test
	public void theTypePriceBandAndKeywordChooseTheRequests() {
		Activity_WantedBuyList list = Robolectric.buildActivity(Activity_WantedBuyList.class).setup().get();
		Backend.waitFor(() -> Steps.shown(list).contains("求购相城区刚需小户型"));

		// offices of 200-250万
		Steps.popupRow(list, R.id.screen_source, R.id.source, 1);
		// Source row 1 switches the list to offices; the wait for an office title shows the reload
		// is done.
		Backend.waitFor(() -> Steps.shown(list).contains("求购园区甲级写字楼200平"));
		Steps.popupRow(list, R.id.screen_total, R.id.total, 4);
		// Total row 4 is the band chosen here; the 甲级 office must vanish before the remaining rows
		// are checked.
		Backend.waitFor(() -> !Steps.shown(list).contains("求购园区甲级写字楼200平"));
		assertTrue(Steps.shown(list).contains("姑苏区 求购老城区小面积办公\n写字楼 | 吴先生 | 2015-06-07 09:22:00\n200.0万"));
		Steps.row((AbsListView) list.findViewById(R.id.houselist), Steps.rowOf(list, R.id.houselist, "求购老城区小面积办公"));
		Activity_WantedBuyOfficeDetail office = Steps.next(list);
		// The office detail keeps the one-decimal 200.0万 of the list, unlike the whole 万 of the
		// house detail.
		assertTrue(Steps.shown(office).contains("写字楼 | 2015-06-07 09:22:00 | 编号: QGO7102\n200.0万\n5.0元/平米·月\n60m²\n"));

		// shops, labelled as shops in their detail
		Steps.popupRow(list, R.id.screen_source, R.id.source, 2);
		Backend.waitFor(() -> Steps.shown(list).contains("求购观前临街商铺"));
		Steps.row((AbsListView) list.findViewById(R.id.houselist), Steps.rowOf(list, R.id.houselist, "求购观前临街商铺"));
		Activity_WantedBuyShopDetail shop = Steps.next(list);
		// The shop detail's first line names 商铺 where the office detail names 写字楼.
		assertTrue(Steps.shown(shop).contains("商铺 | 2015-06-15 09:01:00 | 编号: QGS7201\n"));

		// back to houses, searched for by a word of their place
		Steps.popupRow(list, R.id.screen_source, R.id.source, 0);
		Backend.waitFor(() -> Steps.shown(list).contains("求购相城区刚需小户型"));
		EditText search = (EditText) list.findViewById(R.id.search);
		search.setText("园区");
		search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
		// Searching 园区 drops the rows whose place lacks that word: the 工业园区 request stays, while
		// the 姑苏区 and 相城区 ones go.
		Backend.waitFor(() -> !Steps.shown(list).contains("求购相城区刚需小户型"));
		String shown = Steps.shown(list);
		assertTrue(shown, shown.contains("工业园区 客户求购园区三房"));
		assertFalse(shown, shown.contains("求购姑苏区学区房两房"));
	}

	@Test
	public void aRequestOpenedByItsIdShowsItsOrientationAndFloors() {
		// as the publish-success screen opens it: the tableId alone
		Intent byId = new Intent(RuntimeEnvironment.getApplication(), Activity_WantedBuyHouseDetail.class).putExtra("table_id", 7001);
		Activity_WantedBuyHouseDetail detail = Robolectric.buildActivity(Activity_WantedBuyHouseDetail.class, byId).setup().get();
		// Opened by table_id alone, the detail must fetch the request itself, and it shows the
		// same number QG7001 as when it is reached through the list.
		Backend.waitFor(() -> Steps.shown(detail).contains("编号: QG7001"));
		String shown = Steps.shown(detail);
		assertTrue(shown, shown.contains("精装修\n南北\n2-6层"));
	}
}
