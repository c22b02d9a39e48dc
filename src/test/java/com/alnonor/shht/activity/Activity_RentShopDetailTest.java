/*
 * Opens a shop-to-let detail from the shop list row for a given district and area, and checks its
 * rendered text, including the listing company's name and the contact-the-landlord button. It also
 * checks that no call label appears, because a company listing shows a contact in place of a
 * person's phone.
 */
package com.alnonor.shht.activity;

import static com.alnonor.shht.Steps.shown;
import static com.alnonor.shht.activity.Listings.openDetail;
import static com.alnonor.shht.activity.Listings.rowShowing;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The detail of a shop to let, listed by the company: its contact name and the contact button. */
@RunWith(RobolectricTestRunner.class)
public class Activity_RentShopDetailTest {

	@Test
	public void aCompanyShopShowsItsContactInsteadOfAPerson() {
		Activity_RentShopDetail d = openDetail(Activity_RentShopDetail.class, rowShowing(Activity_RentShopList.class, "工业园区 湖东")).get();
		String shown = shown(d.getWindow().getDecorView());
		for (String s : new String[] {"湖东 购物中心铺位", "￥36000元/月", "300元/平米·月", "RS3003", "购物中心", "可经营类别：服饰鞋包", "人流量大",
				"商场内铺，客流稳定。", "智屋置业", "联系房东"})
			assertTrue(s + " in\n" + shown, shown.contains(s));
		assertTrue(!shown.contains("打电话"));
	}
}
