/*
 * Drives the bank finance screen as a user would and checks which banks each loan tab lists and
 * which apply screen a row opens. openBanks completes the start-up init, builds the screen, taps a
 * tab and waits until a shown list with an adapter sits in the content frame. shownList finds that
 * list, names reads the bank names through the adapter, and apply taps a row's apply button and
 * hands over to next, which builds whatever screen the tap started. The apply-step tests reuse
 * openBanks, apply and next in that order.
 */
package com.alnonor.shht.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alnonor.shht.Backend;
import com.alnonor.shht.R;
import com.alnonor.shht.model.app.Initializer;
import com.alnonor.shht.model.sharedmemory.BankShm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The banks of the current city for a house loan and for a consumption loan. */
@RunWith(RobolectricTestRunner.class)
public class Activity_BankFinanceTest {

	/** Bank finance after the start-up init (current city 苏州), on tab 0 (house) or 1 (consumption), its list loaded. */
	static Activity_BankFinance openBanks(int tab) {
		// The init is run and its completion awaited before the activity is built, as the start
		// does, so the screen finds the start-up data for the current city in place.
		Context app = RuntimeEnvironment.getApplication();
		Initializer.getInstance(app).Init();
		Backend.waitFor(() -> Initializer.getInstance(app).isComplete());
		Activity_BankFinance banks = Robolectric.buildActivity(Activity_BankFinance.class).setup().get();
		((RadioGroup) banks.findViewById(R.id.rg_bankfinance_navTabs)).getChildAt(tab).performClick();
		// The condition calls shownList anew on each check, so it sees the list of the tab now
		// shown rather than one found before the tap.
		Backend.waitFor(() -> shownList(banks) != null && shownList(banks).getAdapter() != null);
		return banks;
	}

	/**
	 * Depth-first: returns v if it is a ListView that isShown (itself and every ancestor visible),
	 * else the first such list among its children in order, else null; the hidden list of the
	 * other tab is skipped this way.
	 */
	static ListView shownList(View v) {
		if (v instanceof ListView && v.isShown())
			return (ListView) v;
		// The instanceof test sits in the loop condition, so a plain view ends the loop at once
		// without a cast.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			ListView found = shownList(((ViewGroup) v).getChildAt(i));
			if (found != null)
				return found;
		}
		return null;
	}

	private static ListView shownList(Activity a) {
		return shownList(a.findViewById(R.id.fl_bankfinance_content));
	}

	/**
	 * Each row is made anew by getView with no view to reuse, so names are read whether the list
	 * has laid out its rows or not; a row lacking tv_bank_name would throw a NullPointerException.
	 */
	private static List<String> names(ListView list) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_bank_name)).getText().toString());
		return names;
	}

	/** Taps the apply button of a row and starts the screen it opens. */
	static Activity apply(Activity banks, int row) throws ClassNotFoundException {
		// The apply button is clicked on a row freshly made by getView, not on a laid-out child.
		ListView list = shownList(banks);
		list.getAdapter().getView(row, null, list).findViewById(R.id.btn_bank_apply).performClick();
		return next(banks);
	}

	static Activity next(Activity from) throws ClassNotFoundException {
		// peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
		// takes it; the screen is then built with that intent so its extras reach it.
		Backend.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	@Test
	public void eachTabListsTheCitysBanksForItsLoanAndApplyOpensItsFirstStep() throws Exception {
		Activity_BankFinance banks = openBanks(0);
		// Tab 0 (house): row 1 of these three is 中国建设银行苏州分行, which the first step must show in its
		// bank name.
		assertEquals(Arrays.asList("中国工商银行苏州分行", "中国建设银行苏州分行", "苏州银行"), names(shownList(banks)));
		Activity house = apply(banks, 1);
		assertEquals(Activity_Bank_HouseMortgageApplyStep1.class, house.getClass());
		assertEquals("中国建设银行苏州分行", ((TextView) house.findViewById(R.id.tv_bank_name)).getText().toString());

		((RadioGroup) banks.findViewById(R.id.rg_bankfinance_navTabs)).getChildAt(1).performClick();
		Backend.waitFor(() -> shownList(banks) != null && shownList(banks).getAdapter() != null);
		// The consumption tab differs in its middle row, so apply(banks, 1) now picks 招商银行苏州分行,
		// checked through BankShm rather than a view.
		assertEquals(Arrays.asList("中国工商银行苏州分行", "招商银行苏州分行", "苏州银行"), names(shownList(banks)));
		Activity consumption = apply(banks, 1);
		assertEquals(Activity_Bank_ConsumptionMortgageApplyStep1.class, consumption.getClass());
		assertEquals("招商银行苏州分行", BankShm.getInstance().getBank().getTheName());
	}
}
