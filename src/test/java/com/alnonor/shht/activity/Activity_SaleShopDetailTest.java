/*
 * Robolectric test that opens the shop-for-sale detail from the shop-list row showing 姑苏区 观前. It
 * checks that the window's text holds each expected field: title, total and unit price, number,
 * shop type, trade, tags, description, lister and masked phone.
 */
package com.alnonor.shht.activity;

import static com.alnonor.shht.Steps.shown;
import static com.alnonor.shht.activity.Listings.openDetail;
import static com.alnonor.shht.activity.Listings.rowShowing;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The detail of a shop for sale. */
@RunWith(RobolectricTestRunner.class)
public class Activity_SaleShopDetailTest {

	@Test
	public void theShopShowsItsPriceTypeTradeAndLister() {
		Activity_SaleShopDetail d = openDetail(Activity_SaleShopDetail.class, rowShowing(Activity_SaleShopList.class, "姑苏区 观前")).get();
		String shown = shown(d.getWindow().getDecorView());
		for (String s : new String[] {"观前街 旺铺出售 带租约", "￥800万", "160000元/m²", "SS6001", "商业街商铺", "可经营类别：餐饮美食", "临街旺铺", "带租约",
				"带十年租约，稳定回报。", "张明(观前店)", "138****0001"})
			assertTrue(s + " in\n" + shown, shown.contains(s));
	}
}
