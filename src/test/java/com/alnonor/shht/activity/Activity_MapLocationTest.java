/*
 * Checks that a sale shop's detail opens the map screen centred on the listing's coordinates, and
 * that the map's back button closes it. The detail comes from the shared Listings helpers, and the
 * intent it starts is handed to Listings.open to build the map activity.
 */
package com.alnonor.shht.activity;

import static com.alnonor.shht.activity.Listings.openDetail;
import static com.alnonor.shht.activity.Listings.rowShowing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alnonor.shht.R;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A listing on the map, from its detail. */
@RunWith(RobolectricTestRunner.class)
public class Activity_MapLocationTest {

	@Test
	public void theMapOfADetailIsCentredOnTheListing() {
		Activity_SaleShopDetail shop = openDetail(Activity_SaleShopDetail.class, rowShowing(Activity_SaleShopList.class, "相城区 元和")).get();
		shop.findViewById(R.id.map).performClick();
		Intent open = shadowOf(shop).getNextStartedActivity();

		Activity_MapLocation map = Listings.open(Activity_MapLocation.class, open);
		// The map status target is the point the map is centred on; the 1e-9 tolerance demands
		// exactly the listing's stored coordinates.
		LatLng centre = ((MapView) map.findViewById(R.id.bmapView_mapforlocation_map)).getMap().getMapStatus().target;
		assertEquals(31.37, centre.latitude, 1e-9);
		assertEquals(120.64, centre.longitude, 1e-9);
		map.findViewById(R.id.back).performClick();
		assertTrue(map.isFinishing());
	}
}
