/*
 * Tests the second-hand sale list's filters and sort through the Listings helpers, checking tab
 * labels and the rows left after each reload. Row texts are turned into prices with a regular
 * expression so that ranges and order can be checked as numbers. In the more panel, the type pick
 * chooses which list the next pick fills, and its picks apply on confirm. The last entry of a
 * filter opens a custom range dialog, which custom fills in. One test switches the city and
 * restores it in finally so that later tests see the default city.
 */
package com.alnonor.shht.activity;

import static com.alnonor.shht.activity.Listings.load;
import static com.alnonor.shht.activity.Listings.openList;
import static com.alnonor.shht.activity.Listings.pick;
import static com.alnonor.shht.activity.Listings.popup;
import static com.alnonor.shht.activity.Listings.rows;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alnonor.shht.R;
import com.alnonor.shht.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Second-hand houses for sale, with the filter bar, the metro filter and the sort. */
@RunWith(RobolectricTestRunner.class)
public class Activity_SaleHouseListTest {

	/** The total prices (万) the rows show. */
	private static List<Double> prices(Activity_SaleHouseList list) {
		// Every row must show a price of the form ￥ number 万; a row without one fails the test
		// rather than being skipped. A row showing ￥380万 adds 380.0.
		List<Double> prices = new ArrayList<Double>();
		for (String row : rows(list)) {
			Matcher m = Pattern.compile("￥([0-9.]+)万").matcher(row);
			assertTrue(row, m.find());
			prices.add(Double.valueOf(m.group(1)));
		}
		return prices;
	}

	private static String all(Activity_SaleHouseList list) {
		return Arrays.toString(rows(list));
	}

	/** Fills the custom range dialog the last entry of a filter opens and saves it. */
	private static void custom(String before, String after) {
		// Uses the latest dialog, so the call must come right after the pick that opened it; an
		// empty argument leaves that bound blank.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.edit_before)).setText(before);
		((EditText) dialog.findViewById(R.id.edit_after)).setText(after);
		dialog.findViewById(R.id.sure).performClick();
	}

	@Test
	public void theHousesOfTheCityAreNarrowedByTotalPriceAndByMetroLine() {
		Activity_SaleHouseList list = openList(Activity_SaleHouseList.class);
		// The count line must read as a whole number of listings.
		assertTrue(((TextView) list.findViewById(R.id.num)).getText().toString().matches("共\\d+个房源信息"));
		assertTrue(all(list).contains("姑苏区 平江花园 3室2厅"));
		// The list holds only the current city's houses, so a house of another city must not
		// appear.
		assertFalse("a house of another city", all(list).contains("湖南路小区"));

		View total = popup(list, R.id.screen_total);
		// Index 8 is the open range above 350, so the 360 and 380 houses are in it.
		load(list, () -> pick(total, R.id.total, 8));
		assertEquals("350万以上", ((TextView) list.findViewById(R.id.screen_total)).getText().toString());
		assertTrue(prices(list).toString(), prices(list).containsAll(Arrays.asList(360.0, 380.0)));
		load(list, () -> pick(total, R.id.total, 4));
		assertEquals("150-200万", ((TextView) list.findViewById(R.id.screen_total)).getText().toString());
		// Index 4 is 150-200, and every shown price must lie in it with both bounds inside.
		for (double price : prices(list))
			assertTrue(price + "万", price >= 150 && price <= 200);
		assertTrue(all(list).contains("石路新村"));

		View zone = popup(list, R.id.screen_zone);
		pick(zone, R.id.metro, 1);
		pick(zone, R.id.city, 1);
		load(list, () -> pick(zone, R.id.partition, 0));
		assertEquals("1号线", ((TextView) list.findViewById(R.id.screen_zone)).getText().toString());
		// Metro index 1, city 1 and partition 0 pick a whole metro line; stacked on the 150-200
		// range only the 165 house remains.
		assertArrayEquals(new Double[] {165.0}, prices(list).toArray());
		assertTrue(all(list).contains("湖西公寓"));
	}

	@Test
	public void theSortOrdersByPriceAndTheStationAndDistrictPicksSendTheirIds() {
		Activity_SaleHouseList list = openList(Activity_SaleHouseList.class);
		View more = popup(list, R.id.screen_more);
		// Type 3 points the next pick at the sort list, and sort 3 orders by price from low to
		// high.
		pick(more, R.id.type, 3);
		pick(more, R.id.sort, 3);
		load(list, () -> more.findViewById(R.id.sure).performClick());
		List<Double> up = prices(list);
		List<Double> sorted = new ArrayList<Double>(up);
		sorted.sort(null);
		// The shown prices must equal their own ascending sort.
		assertEquals(sorted, up);
		pick(more, R.id.sort, 4);
		load(list, () -> more.findViewById(R.id.sure).performClick());
		sorted.sort(java.util.Collections.reverseOrder());
		// For sort 4, the first three shown prices must be the three highest, in falling order.
		assertEquals(sorted.subList(0, 3), prices(list).subList(0, 3));

		View zone = popup(list, R.id.screen_zone);
		pick(zone, R.id.metro, 1);
		pick(zone, R.id.city, 2);
		// With metro on, city 2 and partition 1 pick a single station, and the tab shows the
		// station's name.
		load(list, () -> pick(zone, R.id.partition, 1));
		assertEquals("石路", ((TextView) list.findViewById(R.id.screen_zone)).getText().toString());
		assertTrue(all(list), all(list).contains("石路新村") && !all(list).contains("元和家园"));

		// Metro index 0 goes back to districts; city 2 and partition 3 then pick an area inside a
		// district.
		pick(zone, R.id.metro, 0);
		pick(zone, R.id.city, 2);
		load(list, () -> pick(zone, R.id.partition, 3));
		assertEquals("独墅湖", ((TextView) list.findViewById(R.id.screen_zone)).getText().toString());
		assertTrue(all(list), all(list).contains("独墅湖花园") && !all(list).contains("湖东雅苑"));
	}

	@Test
	public void sourceRoomAreaAndFeaturePicksApplyOnConfirmAndTheResetsClearThem() {
		Activity_SaleHouseList list = openList(Activity_SaleHouseList.class);
		// The unfiltered row count, compared after each reset to show that the filters were
		// cleared.
		int all = rows(list).length;
		View source = popup(list, R.id.screen_source);
		pick(source, R.id.source, 1);
		load(list, () -> source.findViewById(R.id.sure).performClick());
		assertTrue(all(list).contains("石路新村") && all(list).contains("木渎新苑"));
		assertFalse(all(list).contains("平江花园") || all(list).contains("湖东雅苑"));
		load(list, () -> source.findViewById(R.id.reset).performClick());
		assertEquals(all, rows(list).length);

		View more = popup(list, R.id.screen_more);
		// Three pairs of picks, each a type and then a value, set rooms, area and feature
		// together; all three apply at once on confirm.
		pick(more, R.id.type, 0);
		pick(more, R.id.room, 3);
		pick(more, R.id.type, 2);
		pick(more, R.id.square, 2);
		pick(more, R.id.type, 1);
		pick(more, R.id.feature, 2);
		load(list, () -> more.findViewById(R.id.sure).performClick());
		// Only one house meets all three conditions.
		assertEquals(1, rows(list).length);
		assertTrue(all(list).contains("平江花园 3室2厅") && all(list).contains("118m²"));
		load(list, () -> more.findViewById(R.id.reset).performClick());
		assertEquals(all, rows(list).length);
	}

	@Test
	public void theCustomRangesFilterAndTellWhenNothingWasEntered() {
		Activity_SaleHouseList list = openList(Activity_SaleHouseList.class);
		View total = popup(list, R.id.screen_total);
		pick(total, R.id.total, 9);
		load(list, () -> custom("", ""));
		// With both bounds empty the custom price dialog only shows a toast.
		assertEquals("没有输入您的价格", ShadowToast.getTextOfLatestToast());
		pick(total, R.id.total, 9);
		load(list, () -> custom("360", "400"));
		assertEquals("360-400万", ((TextView) list.findViewById(R.id.screen_total)).getText().toString());
		// The 360-400 range keeps the 380 and 360 houses, in that order.
		assertEquals(Arrays.asList(380.0, 360.0), prices(list));

		View more = popup(list, R.id.screen_more);
		pick(more, R.id.type, 0);
		// Room index 6 is the custom room entry, which opens its own dialog.
		pick(more, R.id.room, 6);
		custom("", "");
		assertEquals("没有输入您需要的户型", ShadowToast.getTextOfLatestToast());
		pick(more, R.id.room, 6);
		// Bounds 3 and 2 keep the same two houses, while 3 and 1 below leaves none and shows the
		// noData view.
		load(list, () -> custom("3", "2"));
		assertEquals(Arrays.asList(380.0, 360.0), prices(list));
		pick(more, R.id.room, 6);
		load(list, () -> custom("3", "1"));
		assertEquals(0, rows(list).length);
		assertEquals(View.VISIBLE, list.findViewById(R.id.noData).getVisibility());

		pick(more, R.id.type, 2);
		pick(more, R.id.square, 6);
		custom("", "");
		// The custom area entry checks for empty bounds in the same way.
		assertEquals("没有输入您需要的面积区间", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theMetroTabOfACityWithoutLinesTakesTheWholeCity() {
		// The city is switched through Steps and set back in finally, so a failure here does not
		// leave later tests on this city.
		Steps.city("无锡市");
		try {
			Activity_SaleHouseList list = openList(Activity_SaleHouseList.class);
			View zone = popup(list, R.id.screen_zone);
			pick(zone, R.id.metro, 1);
			// With metro chosen in a city that has no lines, partition 0 takes the whole city and
			// the tab reads as unlimited.
			load(list, () -> pick(zone, R.id.partition, 0));
			assertEquals("不限", ((TextView) list.findViewById(R.id.screen_zone)).getText().toString());
		} finally {
			Steps.city("苏州市");
		}
	}
}
