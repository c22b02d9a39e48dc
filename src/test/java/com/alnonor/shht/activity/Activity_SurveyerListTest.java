/*
 * Robolectric test of the surveyor list. It searches for a word of a company name, opens the
 * single result, and checks the professional detail screen that the row starts. The rows and next
 * helpers are borrowed from the broker-list tests.
 */
package com.alnonor.shht.activity;

import static com.alnonor.shht.Steps.shown;
import static com.alnonor.shht.activity.Activity_BrokerListTest.next;
import static com.alnonor.shht.activity.Activity_BrokerListTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alnonor.shht.Backend;
import com.alnonor.shht.R;
import com.alnonor.shht.util.CityUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Find a surveyor by keyword and see the profile, which has no specialty row. */
@RunWith(RobolectricTestRunner.class)
public class Activity_SurveyerListTest {

	@Test
	public void aSurveyorFoundByHisCompanyOpensWithoutTheSpecialtyRow() {
		// The list loads for the current city, so city 1 is stored before the screen is built.
		CityUtil.saveCurCityId(1);
		Activity_SurveyerList surveyors = Robolectric.buildActivity(Activity_SurveyerList.class).setup().get();
		// This first rows call, whose count is ignored, lets the initial load finish before the
		// search replaces it.
		rows(surveyors, R.id.lv_surveyerlist_surveyerlist);
		EditText box = (EditText) surveyors.findViewById(R.id.et_surveyerlist_search);
		box.setText("测绘");
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// The search for 測绘's company word 测绘 leaves exactly one surveyor, which the click at
		// position 1 then opens.
		assertEquals(1, rows(surveyors, R.id.lv_surveyerlist_surveyerlist));
		((ListView) surveyors.findViewById(R.id.lv_surveyerlist_surveyerlist)).performItemClick(null, 1, 0);

		// The detail must be started with professionalType 2, the value expected for a surveyor.
		Activity_ProfessionalDetail surveyor = next(surveyors, Activity_ProfessionalDetail.class, "professionalType", 2);
		// The profile arrives after the screen opens; a non-empty name shows it has loaded.
		Backend.waitFor(() -> ((TextView) surveyor.findViewById(R.id.tv_professional_name)).length() > 0);
		String shown = shown(surveyor.findViewById(android.R.id.content));
		assertTrue(shown, shown.startsWith("测量师\n") && shown.contains("孙工\n苏州精诚测绘有限公司\n") && shown.contains("20500000007\n"));
		assertFalse(shown, shown.contains("房屋面积测量"));
		// The specialty row is the parent of the preference text view, and it must be GONE, not
		// merely empty.
		assertEquals(View.GONE, ((View) surveyor.findViewById(R.id.tv_professional_prefcontent).getParent()).getVisibility());
	}
}
