/*
 * Exercises the second-hand house map on a fixed 360x640 dp screen: loading by viewport, the drawn
 * area, locating, keyword search, the price filter and the filter handed back to the list. Tests
 * act through the Maps helpers, which turn screen points into taps, drags and pinches on the map
 * view, wait with loaded for a load to finish, and then compare marker titles. Two pieces of
 * process-wide state are changed: the shht.location system property used by the locate button, and
 * App's shht init flag, whose false value makes the first load fail. The @After method restores
 * both, so later tests are unaffected.
 */
package com.alnonor.shht.activity;

import static com.alnonor.shht.activity.Maps.at;
import static com.alnonor.shht.activity.Maps.centre;
import static com.alnonor.shht.activity.Maps.drag;
import static com.alnonor.shht.activity.Maps.loaded;
import static com.alnonor.shht.activity.Maps.mapArea;
import static com.alnonor.shht.activity.Maps.open;
import static com.alnonor.shht.activity.Maps.shown;
import static com.alnonor.shht.activity.Maps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.widget.Button;

import com.alnonor.shht.App;
import com.alnonor.shht.R;
import com.alnonor.shht.Steps;
import com.alnonor.shht.model.M_SaleHouseList;
import com.alnonor.shht.view.Layout_Screening;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/**
 * Second-hand houses on the map, and the rules it rests on: loads by viewport, the drawn
 * area, locate, the filters and the filter handed back to the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class Activity_MapModeSecondhandTest {

	@Before
	public void cityReady() {
		Maps.cityReady();
	}

	@After
	public void defaultPlace() {
		System.clearProperty("shht.location");
		App.getInstance().setShhtInit(true);
	}

	@Test
	public void theMapShowsTheCommunitiesOfTheListsFilterAndATappedOneListsItsHouses() {
		M_SaleHouseList filter = new M_SaleHouseList();
		filter.setRoom(3);
		Activity_MapModeSecondhand map = open(Activity_MapModeSecondhand.class, filter);
		// Of the two communities around the city centre only 平江花园 has a 3-room house.
		assertEquals(Arrays.asList("平江花园(1)"), shown(map.listMarker));

		Point middle = centre(map, map.listMarker.get(0));
		tap(mapArea(map), new Point(middle.x, middle.y - 5));
		Intent community = shadowOf(map).getNextStartedActivityForResult().intent;
		assertEquals(Activity_MapSecondhandCommunity.class.getName(), community.getComponent().getClassName());
		Activity_MapSecondhandCommunity houses = Robolectric.buildActivity(Activity_MapSecondhandCommunity.class, community).setup().get();
		loaded(houses);
		String list = Steps.shown(houses.findViewById(R.id.houselist));
		assertTrue(list, list.contains("平江花园 3室2厅") && list.contains("￥380万"));
	}

	@Test
	public void aPanInsideTheLoadedBoxSendsNothingOneOutsideReloadsAndZoomingOutEmptiesTheMap() {
		Activity_MapModeSecondhand map = open(Activity_MapModeSecondhand.class, new M_SaleHouseList());
		assertEquals(Arrays.asList("平江花园(1)", "石路新村(1)"), shown(map.listMarker));
		Marker first = map.listMarker.get(0);
		View area = mapArea(map);

		// A 100-pixel pan stays within the area already loaded, so there is no reload and the very
		// same Marker object stays first; assertSame checks identity, not equality.
		drag(area, new Point(200, 300), new Point(100, 300));
		loaded(map);
		assertSame(first, map.listMarker.get(0));

		// Two full-width pans of 320 pixels each take the view past the loaded box. After the
		// reload only 石路新村 is left in view.
		drag(area, new Point(20, 300), new Point(340, 300));
		drag(area, new Point(20, 300), new Point(340, 300));
		loaded(map);
		assertEquals(Arrays.asList("石路新村(1)"), shown(map.listMarker));

		// Maps.pinch zooms out; at that zoom the map holds no communities, and the progress dialog
		// must not be left showing.
		Maps.pinch(area, 300, 60);
		loaded(map);
		assertEquals(Collections.emptyList(), map.listMarker);
		assertTrue(!map.progressDialog.isShowing());
	}

	@Test
	public void aDrawnAreaKeepsOnlyTheCommunitiesInsideItAndClearShowsTheWholeViewAgain() {
		Activity_MapModeSecondhand map = open(Activity_MapModeSecondhand.class, new M_SaleHouseList());
		// Centring the first marker puts 平江花园 in the middle of the map before any drawing starts.
		centre(map, map.listMarker.get(0));
		Button paint = (Button) map.findViewById(R.id.btn_maplist_paint);
		View area = mapArea(map);

		// 平江花园 now lies in the middle: inside the triangle's bounds, but outside the triangle.
		paint.performClick();
		// A drag through several points draws the area; once an area is set, the button's label
		// changes to 清除.
		drag(area, new Point(20, 20), new Point(300, 20), new Point(20, 400));
		loaded(map);
		assertEquals("清除", paint.getText().toString());
		assertEquals(Collections.emptyList(), map.listMarker);

		// A second click clears the area: the label goes back to 画图 and both communities return.
		paint.performClick();
		loaded(map);
		assertEquals("画图", paint.getText().toString());
		assertEquals(Arrays.asList("平江花园(1)", "石路新村(1)"), shown(map.listMarker));

		paint.performClick();
		// Unlike the triangle, this rectangle covers 平江花园's position, so it alone stays.
		drag(area, new Point(100, 200), new Point(260, 200), new Point(260, 360), new Point(100, 360));
		loaded(map);
		assertEquals(Arrays.asList("平江花园(1)"), shown(map.listMarker));
	}

	@Test
	public void locateMovesTheMapToTheFixAndASearchedKeywordNarrowsOneLoad() {
		// The property gives a city, a latitude, a longitude and an address, separated by commas.
		// The locate button moves the map to these coordinates.
		System.setProperty("shht.location", "苏州市,31.3200,120.6180,江苏省苏州市姑苏区");
		Activity_MapModeSecondhand map = open(Activity_MapModeSecondhand.class, new M_SaleHouseList());
		map.findViewById(R.id.btn_maplist_locate).performClick();
		loaded(map);
		Point fix = at(map, new LatLng(31.32, 120.618));
		// at converts the fix to a screen point. Locate must put that point within one pixel of
		// the map area's centre, which allows for rounding.
		assertTrue(fix.toString(), Math.abs(fix.x - mapArea(map).getWidth() / 2) <= 1 && Math.abs(fix.y - mapArea(map).getHeight() / 2) <= 1);
		assertEquals(Arrays.asList("平江花园(1)", "石路新村(1)"), shown(map.listMarker));

		map.findViewById(R.id.ll_maptitle_search).performClick();
		// Maps.search enters the keyword on the search screen; the next load shows only the
		// matching 平江花园.
		Maps.search(map, "平江");
		loaded(map);
		assertEquals(Arrays.asList("平江花园(1)"), shown(map.listMarker));
		// Pressing locate again reloads without the keyword, so both communities come back.
		map.findViewById(R.id.btn_maplist_locate).performClick();
		loaded(map);
		assertEquals(Arrays.asList("平江花园(1)", "石路新村(1)"), shown(map.listMarker));
	}

	@Test
	public void aPriceBandFiltersTheMapAndTheListGetsTheFilterBack() throws Exception {
		Activity_MapModeSecondhand map = open(Activity_MapModeSecondhand.class, new M_SaleHouseList());
		Layout_Screening screening = Maps.screening(map, R.id.screen_total);
		// Row 4 of the total-price list is the 150-200万 band; only 石路新村 falls within it.
		screening.getListView_total().performItemClick(null, 4, 4);
		loaded(map);
		assertEquals("150-200万", screening.getTextView_total().getText().toString());
		assertEquals(Arrays.asList("石路新村(1)"), shown(map.listMarker));

		// On this map the right title button, unlike the left one on the rent map, hands the
		// filter back with RESULT_OK. The band arrives as the doubles 150.0 and 200.0.
		map.findViewById(R.id.ib_maptitle_rightBtn).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
		M_SaleHouseList back = (M_SaleHouseList) shadowOf(map).getResultIntent().getSerializableExtra("house_filter");
		assertEquals(Arrays.asList(150.0, 200.0), Arrays.asList(back.getLowerPrice(), back.getUpperPrice()));
	}

	@Test
	public void aFailedLoadSaysSoAndTheNextTouchLoadsAgain() {
		// With the init flag false, the opening load fails: a 加载失败 toast appears and there are no
		// markers.
		App.getInstance().setShhtInit(false);
		Activity_MapModeSecondhand map = open(Activity_MapModeSecondhand.class, new M_SaleHouseList());
		assertTrue(ShadowToast.showedToast("加载失败"));
		assertEquals(Collections.emptyList(), map.listMarker);

		App.getInstance().setShhtInit(true);
		// Once the flag is restored, a small 20-pixel drag is enough to start a new load, and this
		// one succeeds.
		drag(mapArea(map), new Point(200, 300), new Point(180, 300));
		loaded(map);
		assertEquals(Arrays.asList("平江花园(1)", "石路新村(1)"), shown(map.listMarker));
	}
}
