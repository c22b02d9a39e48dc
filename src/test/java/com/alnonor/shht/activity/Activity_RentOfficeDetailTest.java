/*
 * Opens the office-to-let detail from the office list row for a given district and area. It checks
 * that each expected text appears in the rendered view tree, including the monthly rent, the rent
 * per square metre per month, the grade, the lister and the masked phone number.
 */
package com.alnonor.shht.activity;

import static com.alnonor.shht.Steps.shown;
import static com.alnonor.shht.activity.Listings.openDetail;
import static com.alnonor.shht.activity.Listings.rowShowing;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The detail of an office to let. */
@RunWith(RobolectricTestRunner.class)
public class Activity_RentOfficeDetailTest {

	@Test
	public void theOfficeShowsItsRentGradeAndLister() {
		Activity_RentOfficeDetail d = openDetail(Activity_RentOfficeDetail.class, rowShowing(Activity_RentOfficeList.class, "姑苏区 观前")).get();
		String shown = shown(d.getWindow().getDecorView());
		for (String s : new String[] {"观前街 商务楼 精装带家具", "￥5600元/月", "70元/平米·月", "RO2003", "80m²", "丙级", "带家具", "老城区商务楼，带家具。",
				"张明(观前店)", "138****0001"})
			assertTrue(s + " in\n" + shown, shown.contains(s));
	}
}
