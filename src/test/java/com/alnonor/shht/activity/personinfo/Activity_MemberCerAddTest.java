/*
 * Fills the member certification form through its wheel pickers and text fields, submits it, and
 * reopens it to check what was stored. Every test goes through open first, because open sets the
 * screen field that type, text, pick and submit use. After a submit, a new instance shows the
 * application read back, with the submit hidden and certifying disabled. With the session ended,
 * the screen's state request ends in a dialog and neither button can be used.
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
import com.alnonor.shht.customv_view.Dialog_WheelView;
import com.alnonor.shht.model.M_MemberCerAdd;
import com.alnonor.shht.util.UserUtilLoginTest;
import com.alnonor.shht.webinterface.TuLogout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** A member applies for professional certification (lawyer, surveyor or designer). */
@RunWith(RobolectricTestRunner.class)
public class Activity_MemberCerAddTest {

	private Activity_MemberCerAdd screen;

	/** Opens the screen and waits for the state of the member's certification. */
	private Activity_MemberCerAdd open(Activity_MemberCerAdd a) {
		Backend.waitFor(() -> shadowOf(a).getResultCode() == Activity.RESULT_OK);
		// Assigning screen here points the other helpers at this instance, so each open moves them
		// to the newly built screen.
		return screen = a;
	}

	private void type(int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	private String text(int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Taps a picker and turns its wheel to the row. */
	private void pick(int id, int row) {
		screen.findViewById(id).performClick();
		// The latest dialog is cast to Dialog_WheelView, so the tap must open that dialog last.
		// Only the first wheel is turned before its sure button saves the row.
		Dialog_WheelView wheel = (Dialog_WheelView) ShadowDialog.getLatestDialog();
		wheel.getConstellationView1().setCurrentItem(row);
		wheel.getButton_sure().performClick();
	}

	private void submit() {
		screen.findViewById(R.id.sure).performClick();
		// Finishing follows the server's answer, so it is polled before the toast is read.
		Backend.waitFor(screen::isFinishing);
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aDesignerAppliesWithTheirCertificateAndTheApplicationWaitsForReview() {
		UserUtilLoginTest.registerAndLogIn("13610100012", "pw0013");
		Activity_PersonalInfo info = Robolectric.buildActivity(Activity_PersonalInfo.class).setup().get();
		info.findViewById(R.id.ll_pesonalinfo_identity_certificate).performClick();
		open(Activity_PersonalInfoTest.next(info, Activity_MemberCerAdd.class));
		// Row 2 of the type wheel is the one read back below as the designer label, and picking it
		// shows the design case section.
		pick(R.id.identType, 2);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_design_case).getVisibility());
		// Row 1 of the design type wheel is the one read back below as the hard-decoration
		// designer label.
		pick(R.id.designType, 1);
		type(R.id.name, "周设计");
		type(R.id.identCardNum, "320500199001010012");
		type(R.id.company, "园区装饰");
		type(R.id.identNum, "30500012");
		type(R.id.designExam, "湖东雅苑样板间");
		type(R.id.expertise, "现代简约");
		type(R.id.award, "金堂奖");
		type(R.id.information, "从业八年");
		final M_MemberCerAdd form = ReflectionHelpers.getField(screen, "m_MemberCerAdd");
		// The form model's business card getter, read by reflection above, goes to pickPicture
		// with the card button.
		Activity_PersonalInfoTest.pickPicture(screen, R.id.card, form::getBusinessCard);
		submit();
		Activity_PersonalInfoTest.back(screen, info);
		// The info screen's label turns to being_certified only after it takes the result, so the
		// label is polled.
		Backend.waitFor(() -> ((TextView) info.findViewById(R.id.tv_pesonalinfo_identity_certificate)).getText()
				.toString().equals(info.getString(R.string.being_certified)));

		// A new instance reloads the stored application, including the design fields and the
		// picture, and disables resubmitting.
		open(Robolectric.buildActivity(Activity_MemberCerAdd.class).setup().get());
		assertEquals("设计师", text(R.id.identType));
		assertEquals("硬装设计师", text(R.id.designType));
		assertEquals("周设计", text(R.id.name));
		assertEquals("湖东雅苑样板间", text(R.id.designExam));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_design_case).getVisibility());
		assertEquals("现代简约", text(R.id.expertise));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.cardImage).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.sure).getVisibility());
		assertFalse(screen.findViewById(R.id.btn_certifying).isEnabled());
	}

	@Test
	public void theFormOpensAsALawyersWhoseTypeAndExpertiseGoWithTheApplication() {
		UserUtilLoginTest.registerAndLogIn("13610100014", "pw0014");
		// With no pick, the form starts as the lawyer type: the design case section is hidden, and
		// only the name and expertise are typed before submitting.
		open(Robolectric.buildActivity(Activity_MemberCerAdd.class).setup().get());
		assertEquals(View.GONE, screen.findViewById(R.id.ll_design_case).getVisibility());
		type(R.id.name, "吴律师");
		type(R.id.expertise, "二手房买卖");
		submit();

		// Reopening shows that the default type and the typed expertise were stored with the
		// application.
		open(Robolectric.buildActivity(Activity_MemberCerAdd.class).setup().get());
		assertEquals("律师", text(R.id.identType));
		assertEquals("二手房买卖", text(R.id.expertise));
	}

	@Test
	public void withoutTheStateOfTheCertificationNothingCanBeSubmitted() {
		// Ends the session through the server first, so the screen's request for the certification
		// state fails.
		UserUtilLoginTest.post(TuLogout::new);
		screen = Robolectric.buildActivity(Activity_MemberCerAdd.class).setup().get();
		// The failure shows a TextDialog, which is polled for; its commit button is tapped, and
		// then both buttons are checked as disabled.
		Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.libs.util.dialog.TextDialog);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commit).performClick();
		assertFalse(screen.findViewById(R.id.sure).isEnabled());
		assertFalse(screen.findViewById(R.id.btn_certifying).isEnabled());
	}
}
