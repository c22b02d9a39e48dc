/*
 * With city 1 saved as the current city, the designer list holds one row. Clicking it must start
 * the professional detail with "professionalType" 3, which the test then opens. Once the name has
 * loaded, the page text must start with the 设计师 label and show the designer, the specialty, and
 * the case titles joined on one line.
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

/** Find a designer and see the profile with the design type and cases. */
@RunWith(RobolectricTestRunner.class)
public class Activity_DesignerListTest {

	@Test
	public void theDesignerOpensWithHisDesignTypeAndCases() {
		// The list is fetched for the current city, so saving id 1 fixes which designers the
		// backend returns.
		CityUtil.saveCurCityId(1);
		Activity_DesignerList designers = Robolectric.buildActivity(Activity_DesignerList.class).setup().get();
		assertEquals(1, rows(designers, R.id.lv_designerlist_designerlist));
		((ListView) designers.findViewById(R.id.lv_designerlist_designerlist)).performItemClick(null, 1, 0);

		// Position 1 is clicked, although the list counts one row.
		Activity_ProfessionalDetail designer = next(designers, Activity_ProfessionalDetail.class, "professionalType", 3);
		// The profile loads asynchronously, and the name being filled marks the load as done.
		Backend.waitFor(() -> ((TextView) designer.findViewById(R.id.tv_professional_name)).length() > 0);
		String shown = shown(designer.findViewById(android.R.id.content));
		assertTrue(shown, shown.startsWith("设计师\n") && shown.contains("周设计\n")
				&& shown.contains("软装设计师\n平江花园三居室改造、湖东雅苑样板间\n"));
	}
}
