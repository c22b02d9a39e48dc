/*
 * With city 1 saved as the current city, the lawyer list shows two lawyers. Position 1 is clicked
 * and must start the professional detail with "professionalId" 5 and the chat id "hx5". Once the
 * profile has loaded, its text must start with the 律师 label and show the name, office, masked
 * phone, certificate number and practice areas.
 */
package com.alnonor.shht.activity;

import static com.alnonor.shht.Steps.shown;
import static com.alnonor.shht.activity.Activity_BrokerListTest.next;
import static com.alnonor.shht.activity.Activity_BrokerListTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.alnonor.shht.Backend;
import com.alnonor.shht.R;
import com.alnonor.shht.util.CityUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Find a property lawyer and see the profile. */
@RunWith(RobolectricTestRunner.class)
public class Activity_HouseLawyerListTest {

	@Test
	public void theLawyersOfTheCityAreListedAndOneOpensWithHisOfficeAndCertificate() {
		// Lawyers are fetched for the current city, so saving id 1 fixes the two rows expected
		// below.
		CityUtil.saveCurCityId(1);
		Activity_HouseLawyerList lawyers = Robolectric.buildActivity(Activity_HouseLawyerList.class).setup().get();
		assertEquals(2, rows(lawyers, R.id.lv_houselawyer_lawyerlist));
		assertTrue(shown(lawyers.findViewById(R.id.lv_houselawyer_lawyerlist)).contains("刘律师\n"));
		((ListView) lawyers.findViewById(R.id.lv_houselawyer_lawyerlist)).performItemClick(null, 1, 0);

		// The started intent carries the clicked lawyer's id, 5, and the detail is opened from it.
		Activity_ProfessionalDetail lawyer = next(lawyers, Activity_ProfessionalDetail.class, "professionalId", 5);
		assertEquals("hx5", lawyer.getIntent().getStringExtra("professionalHuanxinId"));
		// The profile loads asynchronously, and a filled name marks the load as done.
		Backend.waitFor(() -> ((TextView) lawyer.findViewById(R.id.tv_professional_name)).length() > 0);
		String shown = shown(lawyer.findViewById(android.R.id.content));
		// The phone shows only its first three and last four digits, as 139****0005.
		assertTrue(shown, shown.startsWith("律师\n") && shown.contains("陈律师\n江苏正源律师事务所\n139****0005\n")
				&& shown.contains("10500000005\n") && shown.contains("房产交易纠纷、租赁合同\n"));
	}
}
