/*
 * A sale house is found in the sale list by its community name, and its community link starts the
 * community page with tableId 12. The test opens that intent and waits for the backend to fill the
 * title. It then checks the shown text for the community's facts, price, phone, developer, and its
 * sale and rent rows. Finally it checks that a rent row starts the rent detail with the house
 * passed as a serializable extra.
 */
package com.alnonor.shht.activity;

import static com.alnonor.shht.Steps.shown;
import static com.alnonor.shht.activity.Listings.openDetail;
import static com.alnonor.shht.activity.Listings.rowShowing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnonor.shht.Backend;
import com.alnonor.shht.R;
import com.alnonor.shht.webinterface.model.W_RentHouse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A community's page, from a house's detail, with its houses for sale and for rent. */
@RunWith(RobolectricTestRunner.class)
public class Activity_CommunityDetailTest {

	@Test
	public void theCommunityOfAHouseShowsItsFactsAndItsHousesWhichOpenTheirDetail() {
		Activity_SaleHouseDetail house = openDetail(Activity_SaleHouseDetail.class, rowShowing(Activity_SaleHouseList.class, "石路新村")).get();
		house.findViewById(R.id.comDetail).performClick();
		Intent open = shadowOf(house).getNextStartedActivity();
		assertEquals(12, open.getIntExtra("tableId", -1));

		Activity_CommunityDetail community = Listings.open(Activity_CommunityDetail.class, open);
		// The title is filled by an asynchronous load, so the rest of the page is only read once
		// it is non-empty.
		Backend.waitFor(() -> ((TextView) community.findViewById(R.id.comTitle)).getText().length() > 0);
		String shown = shown(community.getWindow().getDecorView());
		for (String s : new String[] {"石路新村", "26000元/平米", "0512-60013332", "苏州城建开发", "交通状况：地铁2号线石路站", "商业配套齐全，交通便利。",
				"姑苏区 石路新村 2室1厅", "￥198万", "姑苏区 石路新村 3室1厅", "1200元/月"})
			assertTrue(s + " in\n" + shown, shown.contains(s));
		// The counter shows the current image over the total: the first of the community's two
		// images.
		assertEquals("1/2", ((TextView) community.findViewById(R.id.imageTotal)).getText().toString());

		((ViewGroup) community.findViewById(R.id.rentHouse)).getChildAt(0).performClick();
		// The first child of the rent container is the single rent row, 石路新村 合租主卧 at 1200元/月.
		Intent rent = shadowOf(community).getNextStartedActivity();
		assertEquals(Activity_RentHouseDetail.class.getName(), rent.getComponent().getClassName());
		assertEquals("石路新村 合租主卧", ((W_RentHouse) rent.getSerializableExtra("RentHouseDetail")).getTheTitle());
	}
}
