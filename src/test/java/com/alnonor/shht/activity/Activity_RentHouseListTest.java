/*
 * Tests the rental house list's filter bar through the Listings helpers. popup opens a filter
 * panel, pick chooses an entry in it, load wraps an action and waits for the rows to reload, and
 * rows returns the row texts. Each test opens a fresh list and checks both the tab label the
 * filter writes back and which rows remain. The tests cover rent ranges, the district and metro
 * zone panel, the more panel whose picks apply only on its confirm button, and the custom rent
 * dialog.
 */
package com.alnonor.shht.activity;

import static com.alnonor.shht.activity.Listings.load;
import static com.alnonor.shht.activity.Listings.openList;
import static com.alnonor.shht.activity.Listings.pick;
import static com.alnonor.shht.activity.Listings.popup;
import static com.alnonor.shht.activity.Listings.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alnonor.shht.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Houses for rent, with the filter bar and the metro filter. */
@RunWith(RobolectricTestRunner.class)
public class Activity_RentHouseListTest {

	/**
	 * Joins every row text into one string so a single contains check can look across the whole
	 * list.
	 */
	private static String all(Activity_RentHouseList list) {
		return Arrays.toString(rows(list));
	}

	/**
	 * Reads the label of a filter-bar tab, which the list rewrites to the chosen range or place.
	 */
	private static String tab(Activity_RentHouseList list, int id) {
		return ((TextView) list.findViewById(id)).getText().toString();
	}

	@Test
	public void theHousesForRentAreNarrowedByRentAndDistrict() {
		Activity_RentHouseList list = openList(Activity_RentHouseList.class);
		assertTrue(all(list).contains("湖东雅苑 3室2厅") && all(list).contains("8000元/月"));

		View total = popup(list, R.id.screen_total);
		// Index 3 of the rent panel is the 1000-1500 range, as the label check below shows; the
		// 3500 row drops out.
		load(list, () -> pick(total, R.id.total, 3));
		assertEquals("1000-1500元", tab(list, R.id.screen_total));
		assertTrue(all(list).contains("石路新村 3室1厅") && all(list).contains("1200元/月"));
		assertFalse(all(list).contains("3500元/月"));
		// Index 8 is the open-ended top range, so both the 3500 and the 8000 rows come back.
		load(list, () -> pick(total, R.id.total, 8));
		assertEquals("3500元以上", tab(list, R.id.screen_total));
		assertTrue(all(list).contains("3500元/月") && all(list).contains("8000元/月"));

		// Index 0 lifts the rent range before the zone checks, so the district result is not mixed
		// with a price limit.
		load(list, () -> pick(total, R.id.total, 0));
		View zone = popup(list, R.id.screen_zone);
		pick(zone, R.id.city, 2);
		// Only the partition pick is wrapped in load, as it is the pick after which the rows are
		// awaited; every row must then start with the chosen district.
		load(list, () -> pick(zone, R.id.partition, 0));
		assertEquals("工业园区", tab(list, R.id.screen_zone));
		for (String row : rows(list))
			assertTrue(row, row.startsWith("工业园区"));
		assertTrue(all(list).contains("湖东雅苑") && all(list).contains("独墅湖花园"));

		// Metro index 1 switches the panel to metro; the city and partition picks then choose a
		// line and a station, and the tab shows the station name.
		pick(zone, R.id.metro, 1);
		pick(zone, R.id.city, 2);
		load(list, () -> pick(zone, R.id.partition, 2));
		assertEquals("苏州火车站", tab(list, R.id.screen_zone));
		assertTrue(all(list), all(list).contains("石路新村") && all(list).contains("元和家园") && !all(list).contains("湖东雅苑"));
	}

	@Test
	public void roomsTypeAndFeatureApplyOnConfirmAndAnyRoomCountLiftsTheRoomFilter() {
		Activity_RentHouseList list = openList(Activity_RentHouseList.class);
		View more = popup(list, R.id.screen_more);
		// In the more panel, type chooses which list the next pick goes to: 0 rooms, 2 area, 1
		// feature.
		pick(more, R.id.type, 0);
		pick(more, R.id.room, 2);
		pick(more, R.id.type, 2);
		pick(more, R.id.square, 1);
		// Nothing is applied until confirm, so the rows are awaited only on this click.
		load(list, () -> more.findViewById(R.id.sure).performClick());
		for (String row : rows(list))
			assertTrue(row, row.contains(" 2室"));
		assertTrue(all(list).contains("平江花园") && all(list).contains("元和家园"));

		pick(more, R.id.type, 0);
		// Room index 0 lifts the room filter, so the feature pick alone decides the rows: a whole
		// one-room flat qualifies and a shared room does not.
		pick(more, R.id.room, 0);
		pick(more, R.id.type, 1);
		pick(more, R.id.feature, 1);
		load(list, () -> more.findViewById(R.id.sure).performClick());
		for (String row : rows(list))
			assertTrue(row, row.contains("近地铁"));
		assertTrue("a whole flat of one room", all(list).contains("湖西公寓 1室0厅"));
		assertFalse("a shared room", all(list).contains("石路新村"));
	}

	@Test
	public void aCustomRentWithoutBoundsOnlyTellsSo() {
		Activity_RentHouseList list = openList(Activity_RentHouseList.class);
		View total = popup(list, R.id.screen_total);
		// Index 9 opens the custom rent dialog instead of filtering straight away.
		pick(total, R.id.total, 9);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Confirming with both bounds empty only shows a toast, and the tab keeps its default
		// label.
		dialog.findViewById(R.id.sure).performClick();
		assertEquals("没有输入您的价格", ShadowToast.getTextOfLatestToast());
		assertEquals("租金", tab(list, R.id.screen_total));

		pick(total, R.id.total, 9);
		Dialog again = ShadowDialog.getLatestDialog();
		((EditText) again.findViewById(R.id.edit_before)).setText("4000");
		load(list, () -> again.findViewById(R.id.sure).performClick());
		assertEquals("4000元以上", tab(list, R.id.screen_total));
		assertTrue(all(list).contains("4200元/月") && all(list).contains("8000元/月") && !all(list).contains("3500元/月"));
	}
}
