/*
 * Walks a newly registered broker through the certification form. The test opens the form from the
 * personal info screen, fills its fields, edits the self description on its own screen, attaches a
 * card picture and submits. Activity_PersonalInfoTest's next, back and pickPicture helpers move
 * results between the screens. The screen field that open sets is the instance the type and text
 * helpers work on, so opening a fresh instance afterwards points them at the stored application.
 */
package com.alnonor.shht.activity.personinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alnonor.shht.Backend;
import com.alnonor.shht.R;
import com.alnonor.shht.activity.Activity_SelfDesc;
import com.alnonor.shht.model.M_BrokerCerAdd;
import com.alnonor.shht.util.UserUtilLoginTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** A broker applies for broker certification with ID, business card and self description. */
@RunWith(RobolectricTestRunner.class)
public class Activity_BrokerCerAddTest {

	private Activity_BrokerCerAdd screen;

	private Activity_BrokerCerAdd open(Activity_BrokerCerAdd a) {
		// The screen's result code becoming RESULT_OK is what tells the test that the form's state
		// has loaded.
		Backend.waitFor(() -> shadowOf(a).getResultCode() == Activity.RESULT_OK);
		return screen = a;
	}

	private void type(int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	private String text(int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void aBrokerAppliesWithCardAndSelfDescriptionAndTheApplicationWaitsForReview() {
		UserUtilLoginTest.registerAndLogIn("broker10g@example.com", "pw0015");
		Activity_PersonalInfo info = Robolectric.buildActivity(Activity_PersonalInfo.class).setup().get();
		info.findViewById(R.id.ll_pesonalinfo_authentication).performClick();
		open(Activity_PersonalInfoTest.next(info, Activity_BrokerCerAdd.class));
		type(R.id.name, "周经理");
		type(R.id.identNum, "320500198801010015");
		type(R.id.company, "安家地产");
		type(R.id.store, "新区店");
		screen.findViewById(R.id.ll_self_desc).performClick();
		// The self description is edited on its own screen; back hands its result to the form,
		// whose label then shows the text.
		Activity_SelfDesc desc = Activity_PersonalInfoTest.next(screen, Activity_SelfDesc.class);
		((TextView) desc.findViewById(R.id.et_self_desc)).setText("专注新区二手房");
		desc.findViewById(R.id.btn_ok).performClick();
		Activity_PersonalInfoTest.back(desc, screen);
		assertEquals("专注新区二手房", text(R.id.tv_self_desc));
		// Reads the form model from its private field by reflection, so that its card getter can
		// be passed to pickPicture.
		final M_BrokerCerAdd form = ReflectionHelpers.getField(screen, "m_BrokerCerAdd");
		Activity_PersonalInfoTest.pickPicture(screen, R.id.card, form::getCard);
		screen.findViewById(R.id.sure).performClick();
		// The screen finishes only after the server answers the submit, so the toast is checked
		// after isFinishing holds.
		Backend.waitFor(screen::isFinishing);
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		Activity_PersonalInfoTest.back(screen, info);
		// The info screen's label turns to being_certified only after it takes the result, so the
		// label is polled.
		Backend.waitFor(() -> ((TextView) info.findViewById(R.id.tv_pesonalinfo_authentication)).getText()
				.toString().equals(info.getString(R.string.being_certified)));

		// A new instance loads the stored application: the fields come back filled, the submit
		// button is gone and the certifying button is disabled.
		open(Robolectric.buildActivity(Activity_BrokerCerAdd.class).setup().get());
		assertEquals("周经理", text(R.id.name));
		assertEquals("新区店", text(R.id.store));
		assertEquals("专注新区二手房", text(R.id.tv_self_desc));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.cardImage).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.sure).getVisibility());
		assertFalse(screen.findViewById(R.id.btn_certifying).isEnabled());
	}

	@Test
	public void theCompanyAndTheStoreAreNeeded() {
		UserUtilLoginTest.registerAndLogIn("broker10h@example.com", "pw0016");
		open(Robolectric.buildActivity(Activity_BrokerCerAdd.class).setup().get());
		// The checks run in order. With everything empty, the company is reported first, and the
		// store only once the company is filled; the empty name and ID number draw no message
		// before these two.
		screen.findViewById(R.id.sure).performClick();
		assertEquals("请填写公司名", ShadowToast.getTextOfLatestToast());
		type(R.id.company, "安家地产");
		screen.findViewById(R.id.sure).performClick();
		assertEquals("请填写门店名", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());
	}
}
