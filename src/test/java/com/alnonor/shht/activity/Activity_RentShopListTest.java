/*
 * Narrows the shop rental list first by a monthly rent range and then by a business area, with the
 * second filter stacking on the first.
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

/** Shops for rent, by monthly rent and business area. */
@RunWith(RobolectricTestRunner.class)
public class Activity_RentShopListTest {

	/**
	 * Joins the row texts so one contains check covers the whole list.
	 */
	private static String all(Activity_RentShopList list) {
		return Arrays.toString(rows(list));
	}

	@Test
	public void theShopsAreNarrowedByRentAndBusinessArea() {
		Activity_RentShopList list = openList(Activity_RentShopList.class);
		assertTrue(all(list).contains("20000元/月"));

		View total = popup(list, R.id.screen_total);
		// Index 2 is the 5000-10000 range: the 8000 and 6000 rows remain and the 20000 one goes.
		load(list, () -> pick(total, R.id.total, 2));
		assertEquals("5000-10000元", ((TextView) list.findViewById(R.id.screen_total)).getText().toString());
		assertTrue(all(list), all(list).contains("8000元/月") && all(list).contains("6000元/月") && !all(list).contains("20000元/月"));

		View zone = popup(list, R.id.screen_zone);
		pick(zone, R.id.city, 1);
		// City index 1 and partition 2 pick a business area, which the zone tab then shows;
		// together with the rent range only one shop remains.
		load(list, () -> pick(zone, R.id.partition, 2));
		assertEquals("石路", ((TextView) list.findViewById(R.id.screen_zone)).getText().toString());
		assertEquals(1, rows(list).length);
		assertTrue(all(list).contains("姑苏区 石路"));
	}
}
