/*
 * Opens a rental house's detail from the rental list row showing a given community, and checks the
 * text it renders, the collection star and the text-message share. A guest's click on the star is
 * followed by logIn on the detail, after which the star turns selected without a second click.
 * Each freshly reopened detail reads the kept state, and a click on the reopened one clears it.
 */
package com.alnonor.shht.activity;

import static com.alnonor.shht.Steps.shown;
import static com.alnonor.shht.activity.Listings.logIn;
import static com.alnonor.shht.activity.Listings.openDetail;
import static com.alnonor.shht.activity.Listings.rowShowing;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alnonor.shht.Backend;
import com.alnonor.shht.R;
import com.alnonor.shht.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A house to let: its detail, and collecting it through the rent pair of calls. */
@RunWith(RobolectricTestRunner.class)
public class Activity_RentHouseDetailTest {

	@Test
	public void theRentDetailShowsItsTermsAndIsCollectedAndUncollected() {
		// The matched row's intent is kept so the same detail can be opened fresh three times,
		// each reading the collection state anew.
		Intent intent = rowShowing(Activity_RentHouseList.class, "木渎新苑");
		Activity_RentHouseDetail d = openDetail(Activity_RentHouseDetail.class, intent).get();
		String shown = shown(d.getWindow().getDecorView());
		for (String s : new String[] {"吴中区 木渎新苑 3室2厅", "木渎新苑 整租三房 带车位", "￥3000元/月", "整租", "押一付三", "带车位", "随时看房",
				"送车位一个。", "开发商：吴中置业", "吴先生", "139****0009"})
			assertTrue(s + " in\n" + shown, shown.contains(s));

		d.findViewById(R.id.title_rightBtn_collection).performClick();
		// The star click was made as a guest; after this login the test only waits for the star to
		// become selected.
		logIn(d, "13800000004");
		Backend.waitFor(() -> d.findViewById(R.id.title_rightBtn_collection).isSelected());
		Activity_RentHouseDetail again = openDetail(Activity_RentHouseDetail.class, intent).get();
		assertTrue(again.findViewById(R.id.title_rightBtn_collection).isSelected());
		again.findViewById(R.id.title_rightBtn_collection).performClick();
		Backend.waitFor(() -> !again.findViewById(R.id.title_rightBtn_collection).isSelected());
		assertFalse(openDetail(Activity_RentHouseDetail.class, intent).get().findViewById(R.id.title_rightBtn_collection).isSelected());
	}

	@Test
	public void theRentIsTextedAsAMonthlyRent() {
		Activity_RentHouseDetail d = openDetail(Activity_RentHouseDetail.class, rowShowing(Activity_RentHouseList.class, "木渎新苑")).get();
		d.findViewById(R.id.title_rightBtn_share).performClick();
		// Picks row 5 of the share dialog; the sms_body of the activity it starts is read next.
		Steps.dialogRow(View.NO_ID, 5);
		String body = shadowOf(d).getNextStartedActivity().getStringExtra("sms_body");
		// The body must give the rent per month and must not use the 万 unit of sale prices.
		assertTrue(body, body.contains("3000元/月") && !body.contains("万元"));
	}
}
