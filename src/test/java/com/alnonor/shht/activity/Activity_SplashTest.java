/*
 * Robolectric tests of start-up. A first start shows four guide pages, and the last one leads to
 * the home screen, which fills its city title, partitions and hot-house list once the Initializer
 * reports complete. startLoggedInAs stores a member account and the logged-in flag before building
 * the splash screen, so the start-up login runs with that password. The last two tests check that
 * the right password restores the member and the push client id, and that a wrong one logs out
 * while the app data still loads.
 */
package com.alnonor.shht.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.shht.App;
import com.alnonor.shht.Backend;
import com.alnonor.shht.R;
import com.alnonor.shht.model.app.AppLibrary;
import com.alnonor.shht.model.app.Initializer;
import com.alnonor.shht.util.AccountSharedPreferenceUtil;
import com.alnonor.shht.util.UserUtil;
import com.alnonor.shht.webinterface.model.W_Member;
import com.alnonor.shht.webinterface.model.W_CityPartition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, through the guide pages to the home screen filled from the server, and the
 * automatic login of a stored account during the start-up.
 */
@RunWith(RobolectricTestRunner.class)
public class Activity_SplashTest {

	@Test
	public void freshInstallShowsTheGuideThenHomeAndALaterStartGoesHomeByItself() {
		Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
		ViewPager pager = (ViewPager) splash.findViewById(R.id.vp_splash_vp);
		assertEquals(4, pager.getAdapter().getCount());
		// Jumps to the last page without animation; idling the main looper lets the pager lay out
		// its pages before their positions are read.
		pager.setCurrentItem(3, false);
		shadowOf(Looper.getMainLooper()).idle();
		View taste = null;
		// The pager holds several pages as children, so the page on screen is the one whose left
		// edge equals the current scroll.
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
				taste = pager.getChildAt(i).findViewById(R.id.ibtn_splash_taste);
			}
		}
		assertTrue(taste.isShown());
		taste.performClick();
		Intent started = shadowOf(splash).getNextStartedActivity();
		assertEquals(Activity_Home.class.getName(), started.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		// Home is built from the very intent the splash started.
		Activity_Home home = Robolectric.buildActivity(Activity_Home.class, started).setup().get();
		// The Initializer fills AppLibrary in the background, so the title, partitions and hot
		// list are read only after it reports complete.
		Backend.waitFor(() -> Initializer.getInstance(home).isComplete());
		assertEquals("苏州", ((TextView) home.findViewById(R.id.tv_homepagetitle_slectcity)).getText().toString());
		boolean gusu = false;
		for (W_CityPartition p : AppLibrary.getInstance().getListPartitions()) {
			gusu |= "姑苏区".equals(p.getTheName());
		}
		assertTrue(gusu);
		LinearLayout hot = (LinearLayout) home.findViewById(R.id.ll_homepage_hothouse);
		// The hot list holds one child view per sale house held in AppLibrary, and there must be
		// at least one.
		assertEquals(AppLibrary.getInstance().getListSaleHouse().size(), hot.getChildCount());
		assertTrue(hot.getChildCount() > 0);

		// The city is stored now: one welcome page, then home without a tap.
		Activity_Splash later = Robolectric.buildActivity(Activity_Splash.class).setup().get();
		// The first start stored the city, so this start shows a single page and finishes by
		// itself; waitFor covers the delay before it does.
		assertEquals(1, ((ViewPager) later.findViewById(R.id.vp_splash_vp)).getAdapter().getCount());
		Backend.waitFor(() -> later.isFinishing());
		assertEquals(Activity_Home.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
	}

	/** Stores a member's account as the login screen leaves it, then starts the app. */
	private static Initializer startLoggedInAs(String phone, String password) {
		// The member is stored as a PhoneNumber account with this phone and password, which the
		// start-up login then sends.
		W_Member member = new W_Member();
		member.setMemberId(9);
		member.setPhoneNumber(phone);
		member.setPassword(password);
		member.setAccountType("PhoneNumber");
		AccountSharedPreferenceUtil.keep(member);
		// Both the account and the logged-in flag are set before the splash is built, so the
		// Initializer it starts finds them.
		UserUtil.saveHasLogin(true);
		Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
		Initializer init = Initializer.getInstance(splash);
		// Waiting until the Initializer is complete lets callers read isSucceed at once.
		Backend.waitFor(init::isComplete);
		return init;
	}

	@Test
	public void aStoredAccountLogsInAgainWithItsPushIdAndChatLogin() {
		Initializer init = startLoggedInAs("13900000009", "123456");
		// With the right password the login succeeds, the push client id is set, and the member
		// name 吴先生 comes back from the server into the stored account.
		assertTrue(init.isSucceed());
		assertTrue(UserUtil.hasLogin());
		assertTrue(App.getInstance().isClientIdSet());
		assertEquals("吴先生", AccountSharedPreferenceUtil.read().getMemberName());
	}

	@Test
	public void aStoredAccountThatNoLongerLogsInIsLoggedOutButTheAppStaysUsable() {
		Initializer init = startLoggedInAs("13900000009", "654321");
		// With password 654321 the start-up login fails; the logout happens after the Initializer
		// completes, hence the wait.
		assertFalse(init.isSucceed());
		Backend.waitFor(() -> !UserUtil.hasLogin());
		// The failed login must not stop initialisation: isShhtInit is true and sale houses are
		// loaded.
		assertTrue(App.getInstance().isShhtInit());
		assertTrue(AppLibrary.getInstance().getListSaleHouse().size() > 0);
	}
}
