/*
 * Opens the office rental list and narrows it in three stacked steps. The first is a
 * rent-per-square-metre range. The second is a type and feature chosen in the more panel and
 * applied on confirm. The third is a source chosen in its own panel and applied on its confirm.
 * After the last step no row matches and the list's noData view is shown.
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

/** Offices for rent, their rent by the square metre and month, the feature and the source. */
@RunWith(RobolectricTestRunner.class)
public class Activity_RentOfficeListTest {

	private static String all(Activity_RentOfficeList list) {
		return Arrays.toString(rows(list));
	}

	@Test
	public void theOfficesAreNarrowedByTheirRentPerSquareMetreFeatureAndSource() {
		Activity_RentOfficeList list = openList(Activity_RentOfficeList.class);
		assertTrue(all(list).contains("75000元/月") && all(list).contains("150元/平米·月"));

		View total = popup(list, R.id.screen_total);
		// Index 3 is the 100-150 per square metre range: rows at both 100 and 150 stay while 80
		// drops out, so both bounds count as inside.
		load(list, () -> pick(total, R.id.total, 3));
		assertEquals("100-150元", ((TextView) list.findViewById(R.id.screen_total)).getText().toString());
		assertTrue(all(list), all(list).contains("150元/平米·月") && all(list).contains("100元/平米·月") && !all(list).contains("80元/平米·月"));

		View more = popup(list, R.id.screen_more);
		pick(more, R.id.type, 1);
		pick(more, R.id.feature, 3);
		load(list, () -> more.findViewById(R.id.sure).performClick());
		// Exactly one office has this feature and also falls in the earlier rent range.
		assertEquals(1, rows(list).length);
		assertTrue(all(list).contains("工业园区 湖西"));

		View source = popup(list, R.id.screen_source);
		pick(source, R.id.source, 1);
		load(list, () -> source.findViewById(R.id.sure).performClick());
		// The source filter keeps the earlier filters, leaving no rows, so the empty-state view
		// becomes visible.
		assertEquals(View.VISIBLE, list.findViewById(R.id.noData).getVisibility());
	}
}
