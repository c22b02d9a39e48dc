/*
 * Robolectric tests of the sale-office list filters, driven through the Listings helpers: popup
 * opens a filter panel from its header view, pick chooses a row in one of the panel's lists, and
 * load wraps each step that should change the rows. Each test reads the rows back as text and
 * counts them. The header views are checked for the label of the chosen band or area.
 */
package com.alnonor.shht.activity;

import static com.alnonor.shht.activity.Listings.load;
import static com.alnonor.shht.activity.Listings.openList;
import static com.alnonor.shht.activity.Listings.pick;
import static com.alnonor.shht.activity.Listings.popup;
import static com.alnonor.shht.activity.Listings.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alnonor.shht.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Offices for sale, with their filters. */
@RunWith(RobolectricTestRunner.class)
public class Activity_SaleOfficeListTest {

	/**
	 * Joins the text of every row into one string, so a value can be searched across the whole
	 * list.
	 */
	private static String all(Activity_SaleOfficeList list) {
		return Arrays.toString(rows(list));
	}

	@Test
	public void theOfficesAreNarrowedByTotalPriceAndBusinessArea() {
		Activity_SaleOfficeList list = openList(Activity_SaleOfficeList.class);
		assertTrue(all(list).contains("工业园区 湖西") && all(list).contains("￥990万"));

		View total = popup(list, R.id.screen_total);
		// Row 6 of the total-price list is the 250-300万 band, as the header shows; one office, at
		// ￥270万, falls in it.
		load(list, () -> pick(total, R.id.total, 6));
		assertEquals("250-300万", ((TextView) list.findViewById(R.id.screen_total)).getText().toString());
		assertEquals(1, rows(list).length);
		assertTrue(all(list).contains("￥270万"));

		load(list, () -> pick(total, R.id.total, 0));
		View zone = popup(list, R.id.screen_zone);
		// Picking a city row is not wrapped in load because only the partition pick below changes
		// the rows.
		pick(zone, R.id.city, 2);
		load(list, () -> pick(zone, R.id.partition, 1));
		assertEquals("湖东", ((TextView) list.findViewById(R.id.screen_zone)).getText().toString());
		assertEquals(1, rows(list).length);
		assertTrue(all(list).contains("工业园区 湖东"));
	}

	@Test
	public void gradeAndAreaApplyOnConfirmAndAnyAreaOrTheResetLiftsTheAreaFilter() {
		Activity_SaleOfficeList list = openList(Activity_SaleOfficeList.class);
		// The unfiltered count is kept so that it can later prove that both square row 0 and reset
		// bring every row back.
		int all = rows(list).length;
		View more = popup(list, R.id.screen_more);
		// Type row 0 with room row 2 is the choice these assertions show to be grade 乙级: every row
		// left contains 乙级, and there are two rows.
		pick(more, R.id.type, 0);
		pick(more, R.id.room, 2);
		// Picks in the more panel take effect only when sure is clicked, so only that click is
		// wrapped in load.
		load(list, () -> more.findViewById(R.id.sure).performClick());
		for (String row : rows(list))
			assertTrue(row, row.contains("乙级"));
		assertEquals(2, rows(list).length);

		// Room row 0 lifts the grade choice, and type row 2 with square row 1 then keeps the 60m²
		// and 90m² offices and drops the 220m² one.
		pick(more, R.id.room, 0);
		pick(more, R.id.type, 2);
		pick(more, R.id.square, 1);
		load(list, () -> more.findViewById(R.id.sure).performClick());
		assertTrue(all(list), all(list).contains("60m²") && all(list).contains("90m²") && !all(list).contains("220m²"));
		// Square row 0 applied through sure gives back the full count, so it is the any-area row.
		pick(more, R.id.square, 0);
		load(list, () -> more.findViewById(R.id.sure).performClick());
		assertEquals(all, rows(list).length);

		// Square row 4 leaves a single office, and reset alone, without picking square row 0,
		// restores the full list.
		pick(more, R.id.square, 4);
		load(list, () -> more.findViewById(R.id.sure).performClick());
		assertEquals(1, rows(list).length);
		load(list, () -> more.findViewById(R.id.reset).performClick());
		assertEquals(all, rows(list).length);
	}
}
