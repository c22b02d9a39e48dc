/*
 * Robolectric tests of the wanted-to-rent requests with the Steps helpers. One test reaches the
 * list from the home page and opens a whole-house request's detail. The other switches the type
 * and rent-band filters, waiting on Backend each time until a known request appears or disappears.
 */
package com.alnonor.shht.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.AbsListView;

import com.alnonor.shht.Backend;
import com.alnonor.shht.R;
import com.alnonor.shht.Steps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The wanted-to-rent requests of the city (whole or shared houses, offices, shops) and one's detail. */
@RunWith(RobolectricTestRunner.class)
public class Activity_WantedRentListTest {

	@Before
	public void city() {
		// Every test starts with the current city set to 苏州市, so the list holds that city's
		// requests.
		Steps.city("苏州市");
	}

	@Test
	public void theHomePageOpensTheRequestsAndARequestOpensWithItsDetail() {
		Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
		Steps.tap(home, R.id.tv_homepagetab2_requirerent);
		Activity_WantedRentList list = Steps.next(home);
		Backend.waitFor(() -> Steps.shown(list).contains("求租石路附近一室户"));
		// A list row joins type and rent mode, requester and time with padded bars, and gives the
		// rent in 元/月.
		assertTrue(Steps.shown(list).contains("住宅 - 合租  |  吴先生  |  2015-06-12 09:22:00\n1000元/月"));

		Steps.row((AbsListView) list.findViewById(R.id.houselist), Steps.rowOf(list, R.id.houselist, "求租石路附近一室户"));
		Activity_WantedRentHouseDetail detail = Steps.next(list);
		Backend.waitFor(() -> Steps.shown(detail).contains("编号: QZ8001"));
		String shown = Steps.shown(detail);
		// The detail gives the payment terms 押一付三 between the rent and the estate, and the area in
		// whole m².
		assertTrue(shown, shown.contains("住宅-整租 | 2015-06-19 09:21:00 | 编号: QZ8001\n2000元/月\n押一付三\n石路新村\n40m²\n1室1厅"));
		assertTrue(shown, shown.contains("上班族，爱干净。\n吴先生\n139****0009"));
	}

	@Test
	public void theTypeAndRentBandChooseTheRequests() {
		Activity_WantedRentList list = Robolectric.buildActivity(Activity_WantedRentList.class).setup().get();
		Backend.waitFor(() -> Steps.shown(list).contains("求租石路附近一室户"));

		// Source row 1 is shared renting: the whole-house 石路 request goes and a 合租 one appears.
		Steps.popupRow(list, R.id.screen_source, R.id.source, 1);
		Backend.waitFor(() -> !Steps.shown(list).contains("求租石路附近一室户"));
		assertTrue(Steps.shown(list).contains("工业园区 求合租独墅湖附近次卧"));

		// whole houses of 4000-5000 元 a month
		Steps.popupRow(list, R.id.screen_source, R.id.source, 0);
		Backend.waitFor(() -> Steps.shown(list).contains("求租石路附近一室户"));
		// Applied on top of source row 0, total row 4 leaves only whole-house rows, so no 合租 text
		// may remain.
		Steps.popupRow(list, R.id.screen_total, R.id.total, 4);
		Backend.waitFor(() -> !Steps.shown(list).contains("求租石路附近一室户"));
		String shown = Steps.shown(list);
		assertTrue(shown, shown.contains("高新区 客户求租狮山三房\n住宅 - 整租  |  王芳"));
		assertFalse(shown, shown.contains("合租"));
	}
}
