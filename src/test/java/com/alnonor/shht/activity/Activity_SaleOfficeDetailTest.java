/*
 * Robolectric tests of the sale-office detail screen. One test reaches it from the office-list row
 * showing 高新区 狮山 and checks every field it shows. It then collects the office through a login and
 * checks that a freshly opened office detail reads the collection back, while a sale-house detail
 * stays uncollected. The other test opens the screen by an id the backend does not know, and
 * checks that the mortgage calculator still starts.
 */
package com.alnonor.shht.activity;

import static com.alnonor.shht.Steps.shown;
import static com.alnonor.shht.activity.Listings.logIn;
import static com.alnonor.shht.activity.Listings.openDetail;
import static com.alnonor.shht.activity.Listings.rowShowing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alnonor.shht.Backend;
import com.alnonor.shht.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The detail of an office for sale, opened by its id alone, and collecting it: the sale pair of collect
 * calls takes an office's id as well as a house's, and only that listing counts as collected.
 */
@RunWith(RobolectricTestRunner.class)
public class Activity_SaleOfficeDetailTest {

	@Test
	public void theOfficeIsLoadedByItsIdAndCollectedThroughTheSaleCalls() {
		Intent intent = rowShowing(Activity_SaleOfficeList.class, "高新区 狮山");
		// The row's intent carries only the listing id 5003, which the loaded detail shows as
		// SO5003.
		assertEquals(5003, intent.getIntExtra("id", -1));
		Activity_SaleOfficeDetail d = openDetail(Activity_SaleOfficeDetail.class, intent).get();
		// shown flattens the text of the whole window, so each expected field is found by
		// substring rather than by view id.
		String shown = shown(d.getWindow().getDecorView());
		for (String s : new String[] {"狮山 商务楼 整层出售", "￥1500万", "25000元/m²", "SO5003", "600m²", "乙级", "整层出售，可分割。", "王芳(木渎店)",
				"138****0003"})
			assertTrue(s + " in\n" + shown, shown.contains(s));

		d.findViewById(R.id.title_rightBtn_collection).performClick();
		// The collect click comes before logIn, so the collection waits on the login; the wait
		// below is needed because the button turns selected only once the backend has answered.
		logIn(d, "13900000006");
		Backend.waitFor(() -> d.findViewById(R.id.title_rightBtn_collection).isSelected());
		// A second detail built from the same intent must read the collected state back from the
		// backend, not from the first screen.
		assertTrue(openDetail(Activity_SaleOfficeDetail.class, intent).get().findViewById(R.id.title_rightBtn_collection).isSelected());
		// The house detail must stay unselected, since only the collected office counts as
		// collected.
		Activity_SaleHouseDetail house = openDetail(Activity_SaleHouseDetail.class, rowShowing(Activity_SaleHouseList.class, "狮山名邸")).get();
		assertFalse(house.findViewById(R.id.title_rightBtn_collection).isSelected());
	}

	@Test
	public void theCalculatorOpensForAnOfficeThatIsGone() {
		// an office taken off the market since: the server answers 该房源已不存在
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_SaleOfficeDetail.class).putExtra("id", 5999);
		Activity_SaleOfficeDetail d = Robolectric.buildActivity(Activity_SaleOfficeDetail.class, intent).setup().get();
		// Waiting for the toast makes sure the failed load has finished before the calculator
		// button is tried.
		Backend.waitFor(() -> ShadowToast.showedToast("该房源已不存在"));
		d.findViewById(R.id.calculator).performClick();
		// The calculator must start even though no office data was loaded.
		assertEquals(Activity_MortgageCalculator.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
	}
}
