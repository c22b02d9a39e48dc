/*
 * Tests the home tab against the backend. `home()` runs the initializer to completion before
 * building the home screen, so the banners and hot houses are present. The tests check the banner
 * links, opening a hot house, and the location check. That check only toasts the address in the
 * current city. In another served city it asks to switch, and on confirm it reloads the data for
 * that city.
 */
package com.alnonor.shht.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.shht.Backend;
import com.alnonor.shht.R;
import com.alnonor.shht.activity.Activity_Browser;
import com.alnonor.shht.activity.Activity_Home;
import com.alnonor.shht.activity.Activity_SaleHouseDetail;
import com.alnonor.shht.model.app.AppLibrary;
import com.alnonor.shht.model.app.Initializer;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.webinterface.model.W_SaleHouse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The home tab: a banner opens its link, a hot house its detail, and the located city, when it
 * is another served city, is offered and switched to.
 */
@RunWith(RobolectricTestRunner.class)
public class Fragment_HomepageTest {

	private final Context app = RuntimeEnvironment.getApplication();

	private Activity_Home home() {
		// Without waiting for the initializer to complete, the tab would be built with no library
		// data.
		Initializer.getInstance(app).Init();
		Backend.waitFor(() -> Initializer.getInstance(app).isComplete());
		return Robolectric.buildActivity(Activity_Home.class).setup().get();
	}

	@Test
	public void aBannerOpensItsLinkInTheBrowserWithTheSchemeAdded() {
		Activity_Home home = home();
		ViewPager ads = (ViewPager) home.findViewById(R.id.vp_homepage_ad);
		String[] links = {"http://www.example.com/ad/1", "http://www.example.com/ad/2"};
		for (int i = 0; i < links.length; i++) {
			ads.setCurrentItem(i, false);
			Backend.waitFor(() -> true);
			for (int c = 0; c < ads.getChildCount(); c++) {
				// A `ViewPager` keeps neighbouring pages laid out too. The current page is the
				// child whose left edge equals the scroll offset, and only that one is clicked.
				if (ads.getChildAt(c).getLeft() == ads.getScrollX()) {
					ads.getChildAt(c).findViewById(R.id.iv_adfragment_imageContent).performClick();
				}
			}
			Intent open = shadowOf(home).getNextStartedActivity();
			assertEquals(Activity_Browser.class.getName(), open.getComponent().getClassName());
			// Each banner starts the browser with its own link under "web_url".
			assertEquals(links[i], open.getStringExtra("web_url"));
		}
		Activity_Browser browser = Robolectric.buildActivity(Activity_Browser.class,
				new Intent(app, Activity_Browser.class).putExtra("web_url", links[0])).setup().get();
		// The browser loads exactly the given URL into its web view.
		assertEquals(links[0], shadowOf((android.webkit.WebView) browser.findViewById(R.id.wv_browser_content)).getLastLoadedUrl());
	}

	@Test
	public void aHotHouseOpensItsDetail() {
		Activity_Home home = home();
		LinearLayout hot = (LinearLayout) home.findViewById(R.id.ll_homepage_hothouse);
		// Row 1 must open the house at index 1 of the library's list; the extra is compared by id
		// and title.
		hot.getChildAt(1).performClick();
		Intent open = shadowOf(home).getNextStartedActivity();
		assertEquals(Activity_SaleHouseDetail.class.getName(), open.getComponent().getClassName());
		W_SaleHouse house = (W_SaleHouse) open.getSerializableExtra("SaleHouseDetail");
		W_SaleHouse shown = AppLibrary.getInstance().getListSaleHouse().get(1);
		assertEquals(shown.getTableId(), house.getTableId());
		assertEquals(shown.getTheTitle(), house.getTheTitle());
	}

	@Test
	public void theLocatedAddressIsShownAndAnotherServedCityIsOfferedAndSwitchedTo() {
		Activity_Home home = home();
		Backend.waitFor(() -> ShadowToast.getLatestToast() != null);
		// The default location is in the current city, so only the address is toasted and no
		// switch dialog appears.
		assertEquals("苏州市吴中区", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
		assertNull(ShadowDialog.getLatestDialog());
		home.finish();

		// The location is set to four comma-separated parts: city, latitude, longitude and
		// address.
		System.setProperty("shht.location", "南京市,32.06,118.80,江苏省南京市鼓楼区");
		try {
			Activity_Home moved = home();
			// The dialog appears once location reports a different served city.
			Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
			Dialog ask = ShadowDialog.getLatestDialog();
			assertEquals("系统定位到您在南京市，需要切换到南京市吗？",
					((TextView) ask.findViewById(com.libs.util.R.id.dialog_title)).getText().toString().trim());
			ask.findViewById(com.libs.util.R.id.dialog_commit).performClick();
			// Confirming reruns the initializer for the new city, so the test waits for it again.
			Backend.waitFor(() -> Initializer.getInstance(app).isComplete());
			assertEquals("南京", ((TextView) moved.findViewById(R.id.tv_homepagetitle_slectcity)).getText().toString());
			// The current city id becomes 3, and its first partition is 鼓楼区.
			assertEquals(3L, (long) CityUtil.getCurCityId());
			assertEquals("鼓楼区", CityUtil.getCurCityPartitions().get(0).getTheName());
			LinearLayout hot = (LinearLayout) moved.findViewById(R.id.ll_homepage_hothouse);
			// The hot house rows are rebuilt, one per house in the new city's list.
			assertEquals(AppLibrary.getInstance().getListSaleHouse().size(), hot.getChildCount());
			assertTrue(AppLibrary.getInstance().getListSaleHouse().get(0).getTheTitle().startsWith("湖南路小区"));
		} finally {
			// The property is cleared even on failure, so later tests get the default location.
			System.clearProperty("shht.location");
		}
	}
}
