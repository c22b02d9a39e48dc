/*
 * Fills the broker registration screen and reads the outcome from toasts, the screen finishing,
 * the next started activity and the saved current user. JUnit builds a new instance for each test,
 * so each test gets its own screen from the field. fill requests the e-mail code and waits until
 * the backend holds one before typing it, then completes every other field and ticks the terms.
 * register returns the toast its tap leaves.
 */
package com.alnonor.shht.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.TextView;

import com.alnonor.shht.Backend;
import com.alnonor.shht.R;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.util.UserUtil;
import com.alnonor.shht.util.UserUtilLoginTest;
import com.alnonor.shht.webinterface.model.W_Member;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Registering as a broker (of 杭州市) with an e-mail address, its code, a company and a store. */
@RunWith(RobolectricTestRunner.class)
public class Activity_RegisterBrokerTest {

	private final Activity_RegisterBroker screen = Robolectric.buildActivity(Activity_RegisterBroker.class).setup().get();

	private void type(int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	private void fill(String email) {
		// The city is saved before anything is sent, so the whole registration happens with 杭州市 as
		// the current city.
		CityUtil.saveCurCityId(UserUtilLoginTest.HANGZHOU);
		type(R.id.et_brokerRegister_email, email);
		screen.findViewById(R.id.tv_brokerRegister_IdentifyCode).performClick();
		Backend.waitFor(() -> Backend.code(email) != null);
		type(R.id.et_brokerRegister_IdentifyCode, Backend.code(email));
		type(R.id.et_brokerRegister_username, "周经理");
		type(R.id.et_brokerRegister_passwd, "pw0003");
		type(R.id.et_brokerRegister_confirmedpasswd, "pw0003");
		type(R.id.et_brokerRegister_company, "安家地产");
		type(R.id.et_brokerRegister_store, "石路店");
		((CheckBox) screen.findViewById(R.id.ckb_brokerRegister_readTerms)).setChecked(true);
	}

	private String register() {
		// Earlier toasts are cleared, so the one returned can only come from this tap.
		ShadowToast.reset();
		screen.findViewById(R.id.btn_brokerRegister_register).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void aBrokerRegistersByEmailAndLandsLoggedInAsABrokerOnTheHomeScreen() {
		assertEquals("用户名", ((TextView) screen.findViewById(R.id.et_brokerRegister_username)).getHint().toString());
		fill("broker10a@example.com");
		register();
		// The screen finishing marks the end of registering, and the results are read only after
		// it.
		Backend.waitFor(screen::isFinishing);

		assertEquals(Activity_Home.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(UserUtil.hasLogin());
		assertTrue(UserUtil.isBroker());
		W_Member member = UserUtil.getCurUser();
		assertEquals("broker10a@example.com", member.getEmail());
		assertEquals("周经理", member.getMemberName());
		assertEquals("石路店", member.getStore());
	}

	@Test
	public void aBrokerNeedsAWellFormedEmailACompanyAndAStore() {
		fill("broker10b@example.com");
		type(R.id.et_brokerRegister_store, "");
		// Each field, emptied or broken in turn, is named even while the later ones are still
		// wrong. So the form checks the e-mail, then the company, then the store.
		assertEquals("门店名不能为空", register());
		type(R.id.et_brokerRegister_company, "");
		assertEquals("公司名不能为空", register());
		type(R.id.et_brokerRegister_email, "broker10b@example");
		assertEquals("邮箱格式有误", register());
		// The code button refuses the same malformed address with the same toast.
		screen.findViewById(R.id.tv_brokerRegister_IdentifyCode).performClick();
		assertEquals("邮箱格式有误", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aBrokerWhoseMailHasALongTopLevelDomainRegistersAndIsLoggedIn() {
		// A four-letter top-level domain, .info, is accepted.
		fill("broker10i@example.info");
		register();
		Backend.waitFor(screen::isFinishing);
		assertTrue(UserUtil.hasLogin());
		assertEquals(Activity_Home.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}
}
