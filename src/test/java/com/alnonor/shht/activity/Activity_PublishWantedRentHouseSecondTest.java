/*
 * Follows a broker's wanted-to-rent request from the home screen's rent-request tab through the
 * broker's first step, using the wanted-to-buy test's shared helpers. It then checks the success
 * screen's kind, the detail's fields and the request list's search.
 */
package com.alnonor.shht.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alnonor.shht.Backend;
import com.alnonor.shht.R;
import com.alnonor.shht.Steps;
import com.alnonor.shht.util.UserUtilLoginTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** A broker publishes a wanted-to-rent request in two steps; it shows among the requests. */
@RunWith(RobolectricTestRunner.class)
public class Activity_PublishWantedRentHouseSecondTest {

	@Rule
	public final TestRule nanjing = Steps.inCity("南京市");

	@Test
	public void aBrokerPublishesARequestThatOpensWithItsDetailAndShowsAmongTheRequests() {
		UserUtilLoginTest.registerAndLogIn("wantedrent13@example.com", "pw1342");
		Steps.city("南京市");
		Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
		Steps.tap(home, R.id.tv_homepagetab1_rentrequst);
		Activity_PublishWantedRentHouseFirstForBroker first = Steps.next(home);
		Activity_PublishWantedRentHouseSecond second = Activity_PublishWantedBuyHouseSecondTest.firstStep(first, "钱经理", "13700130421");
		Activity_PublishWantedBuyHouseSecondTest.fill(second, "3000", "客户求租湖南路小区 月租三千");
		Steps.tap(second, R.id.sure);
		ShadowActivity.IntentForResult toSuccess = Steps.started(second);
		// Publish 3 marks a wanted-to-rent request; sale houses give 0 and wanted-to-buy requests
		// 2.
		assertEquals(3, toSuccess.intent.getIntExtra("Publish", -1));
		Activity_PublishSuccess success = Steps.open(toSuccess);

		Steps.tap(success, R.id.look);
		Activity_WantedRentHouseDetail detail = Steps.next(success);
		Backend.waitFor(() -> Steps.shown(detail).contains("客户求租湖南路小区 月租三千"));
		String shown = Steps.shown(detail);
		// The price 3000 shows as 元/月 here, where the buy request showed 万.
		assertTrue(shown, shown.contains("3000元/月\n湖南路小区\n90m²\n1室0厅\n"));
		// 3-9层 is the floor range fill typed into the floor dialog.
		assertTrue(shown, shown.contains("3-9层"));
		assertTrue(shown, shown.contains("近地铁优先\n钱经理\n13700130421"));

		Activity_WantedRentList list = Robolectric.buildActivity(Activity_WantedRentList.class).setup().get();
		EditText search = (EditText) list.findViewById(R.id.search);
		search.setText("月租三千");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// Rent requests list the kind as 住宅 - 整租 before the contact, where buy requests show only
		// 住宅.
		Backend.waitFor(() -> Steps.shown(list).contains("鼓楼区 客户求租湖南路小区 月租三千\n住宅 - 整租  |  钱经理"));
	}
}
