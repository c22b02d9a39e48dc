/*
 * Drives the rental map screen on a fixed 360x640 dp screen, so that pixel taps and drags land in
 * the same places on every run. Each test opens the map with a rental filter through the Maps
 * helpers, reads the marker titles in the form name(count), and follows taps into the community
 * screen or the screening panels. The filter travels as the "house_filter" extra, both into the
 * community screen and back to the list as the map's result. Maps.cityReady runs before every
 * test.
 */
package com.alnonor.shht.activity;

import static com.alnonor.shht.activity.Maps.centre;
import static com.alnonor.shht.activity.Maps.loaded;
import static com.alnonor.shht.activity.Maps.mapArea;
import static com.alnonor.shht.activity.Maps.open;
import static com.alnonor.shht.activity.Maps.shown;
import static com.alnonor.shht.activity.Maps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;

import com.alnonor.shht.R;
import com.alnonor.shht.Steps;
import com.alnonor.shht.model.M_RentHouseList;
import com.alnonor.shht.view.Layout_Screening;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Rentals on the map: the list's filter on the map and in a community, and back to the list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class Activity_MapModeRentTest {

	@Before
	public void cityReady() {
		Maps.cityReady();
	}

	@Test
	public void theMapShowsTheCommunitiesOfTheListsFilterAndATappedOneListsItsRentals() {
		M_RentHouseList filter = new M_RentHouseList();
		filter.setTheType("合租");
		Activity_MapModeRent map = open(Activity_MapModeRent.class, filter);
		// 平江花园's only rental is let whole.
		assertEquals(Arrays.asList("石路新村(1)"), shown(map.listMarker));

		Point marker = centre(map, map.listMarker.get(0));
		// The tap point is the marker's screen position moved up by 5 pixels; the community screen
		// it starts is read from the map's next started-for-result intent.
		tap(mapArea(map), new Point(marker.x, marker.y - 5));
		Intent community = shadowOf(map).getNextStartedActivityForResult().intent;
		// The community screen is built straight from that intent, and loaded waits for its list
		// before the text is read.
		Activity_MapRentCommunity rentals = Robolectric.buildActivity(Activity_MapRentCommunity.class, community).setup().get();
		loaded(rentals);
		String list = Steps.shown(rentals.findViewById(R.id.houselist));
		assertTrue(list, list.contains("石路新村 3室1厅") && list.contains("1200元/月"));
		// Switching the shared filter to 整租 and passing it as an explicit house_filter extra on a
		// copy of the intent shows that the community screen narrows by type: the 1200元/月 rental
		// disappears.
		filter.setTheType("整租");
		Activity_MapRentCommunity whole = Robolectric.buildActivity(Activity_MapRentCommunity.class, new Intent(community).putExtra("house_filter", filter)).setup().get();
		loaded(whole);
		assertFalse(Steps.shown(whole.findViewById(R.id.houselist)).contains("1200元/月"));

		rentals.findViewById(R.id.ib_maptitle_rightBtn).performClick();
		assertEquals(Activity_RentHouseList.class.getName(), shadowOf(rentals).getNextStartedActivity().getComponent().getClassName());
		// The community's search box sends the map to its search screen.
		rentals.findViewById(R.id.ll_maptitle_search).performClick();
		// Robolectric does not pass results between activities by itself, so the community's
		// result code and intent are fed to the map by hand, with the original intent as the
		// request. The map answers by starting its search screen for a result.
		shadowOf(map).receiveResult(community, shadowOf(rentals).getResultCode(), shadowOf(rentals).getResultIntent());
		assertEquals(Activity_MapSearch.class.getName(), shadowOf(map).getNextStartedActivityForResult().intent.getComponent().getClassName());
	}

	@Test
	public void theRentAndTypeFiltersNarrowTheMapAndTheListGetsThemBack() throws Exception {
		Activity_MapModeRent map = open(Activity_MapModeRent.class, new M_RentHouseList());
		Layout_Screening screening = Maps.screening(map, R.id.screen_total);
		// Row 7 of the rent list is the 3000-3500 band, as the label check shows; loaded waits for
		// the map to reload with it.
		screening.getListView_total().performItemClick(null, 7, 7);
		loaded(map);
		assertEquals("3000-3500元", screening.getTextView_total().getText().toString());
		assertEquals(Arrays.asList("平江花园(1)"), shown(map.listMarker));

		// Only switches to the more-filters tab; its type and square lists are then reached
		// through the panel reference taken above.
		Maps.screening(map, R.id.screen_more);
		screening.getListView_type().performItemClick(null, 2, 2);
		screening.getListView_square().performItemClick(null, 2, 2);
		screening.getButton_typeSure().performClick();
		loaded(map);
		// Together with the rent band, the type and square choices leave no community at all.
		assertEquals(Collections.emptyList(), map.listMarker);

		map.findViewById(R.id.ib_maptitle_leftBtn).performClick();
		// The left title button hands the filter back with RESULT_OK; it carries the 3000/3500
		// band and the type 合租 picked at type row 2.
		assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
		M_RentHouseList back = (M_RentHouseList) shadowOf(map).getResultIntent().getSerializableExtra("house_filter");
		assertEquals(Arrays.asList(3000, 3500, "合租"), Arrays.asList(back.getLowerRent(), back.getUpperRent(), back.getTheType()));
	}

	@Test
	public void theUnlimitedRoomEntryClearsAPickedRoom() throws Exception {
		Activity_MapModeRent map = open(Activity_MapModeRent.class, new M_RentHouseList());
		// Records the unfiltered markers, so the final state can be compared with them.
		List<String> all = shown(map.listMarker);
		Layout_Screening screening = Maps.screening(map, R.id.screen_more);
		// Type row 0 and room row 0 are the unlimited entries. Picking room row 2 and then row 0
		// must drop the room choice, so confirming leaves the markers as they were.
		screening.getListView_type().performItemClick(null, 0, 0);
		screening.getListView_room().performItemClick(null, 2, 2);
		screening.getListView_room().performItemClick(null, 0, 0);
		screening.getButton_typeSure().performClick();
		loaded(map);
		assertEquals(all, shown(map.listMarker));
	}
}
