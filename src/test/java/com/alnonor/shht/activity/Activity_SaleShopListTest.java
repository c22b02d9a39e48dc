/*
 * Robolectric test of the shop-for-sale list filters. The more panel narrows the shops by its
 * type, room and fit lists once sure is clicked. The total-price popup then narrows them further,
 * and each reload runs through Listings.load.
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

/** Shops for sale, by shop type, trade and price. */
@RunWith(RobolectricTestRunner.class)
public class Activity_SaleShopListTest {

	private static String all(Activity_SaleShopList list) {
		return Arrays.toString(rows(list));
	}

	@Test
	public void theShopsAreNarrowedByTypeTradeAndPrice() {
		Activity_SaleShopList list = openList(Activity_SaleShopList.class);
		assertTrue(all(list).contains("姑苏区 观前") && all(list).contains("￥800万"));

		View more = popup(list, R.id.screen_more);
		// Room row 5 is picked while type row 0 is selected, and type row 2 and fit row 3 follow;
		// together they leave two rows, both 社区商铺.
		pick(more, R.id.type, 0);
		pick(more, R.id.room, 5);
		pick(more, R.id.type, 2);
		pick(more, R.id.fit, 3);
		load(list, () -> more.findViewById(R.id.sure).performClick());
		assertEquals(2, rows(list).length);
		for (String row : rows(list))
			assertTrue(row, row.contains("社区商铺"));

		View total = popup(list, R.id.screen_total);
		// The price filter stacks on the more-panel filter: row 2 is the 50-100万 band and leaves
		// one of the two 社区商铺 rows, at ￥90万.
		load(list, () -> pick(total, R.id.total, 2));
		assertEquals("50-100万", ((TextView) list.findViewById(R.id.screen_total)).getText().toString());
		assertEquals(1, rows(list).length);
		assertTrue(all(list).contains("相城区 元和") && all(list).contains("￥90万"));
	}
}
