/*
 * Finds a broker by keyword in city 1, opens the profile and the broker's houses for sale and for
 * rent, and checks that a keyword matching nobody empties the list until the box is cleared. rows
 * waits until the screen's progress dialog is gone and counts the data rows; next asserts the
 * class and one extra of the screen started and builds it; search types a keyword and fires the
 * keyboard's search action.
 */
package com.alnonor.shht.activity;

import static com.alnonor.shht.Steps.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alnonor.shht.Backend;
import com.alnonor.shht.R;
import com.alnonor.shht.util.CityUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Find a broker, see the profile and the broker's houses for sale and for rent. */
@RunWith(RobolectricTestRunner.class)
public class Activity_BrokerListTest {

	@Before
	public void inSuzhou() {
		// Sets the current city id to 1 before each test, so both tests start from the same city.
		CityUtil.saveCurCityId(1);
	}

	/** The rows a list shows once its load has ended. */
	static int rows(Activity a, int listId) {
		ListView list = (ListView) a.findViewById(listId);
		// The cast requires the screen to extend Activity_Base; the count is taken only once its
		// progress dialog no longer shows.
		Backend.waitFor(() -> !((Activity_Base) a).getProgressDialog().isShowing());
		// The adapter count includes header and footer rows, which are taken off: a count of 5
		// with one header and one footer gives 3.
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	static <T extends Activity> T next(Activity from, Class<T> type, String extra, Object value) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// The extra is compared with equals, so the value's boxed type must match: Integer 2 does
		// not equal Long 2.
		assertEquals(value, intent.getExtras().get(extra));
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static void search(Activity a, String keyword) {
		EditText box = (EditText) a.findViewById(R.id.et_brokerlist_search);
		box.setText(keyword);
		// Fires the search action on the box as the keyboard's search key would, rather than
		// clicking a button.
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
	}

	@Test
	public void aBrokerFoundByKeywordShowsHisProfileAndHisHousesForSaleAndForRent() {
		Activity_BrokerList brokers = Robolectric.buildActivity(Activity_BrokerList.class).setup().get();
		assertEquals(3, rows(brokers, R.id.lv_brokerlist_brokerlist));
		search(brokers, "园区店");
		assertEquals(1, rows(brokers, R.id.lv_brokerlist_brokerlist));
		ListView list = (ListView) brokers.findViewById(R.id.lv_brokerlist_brokerlist);
		// Clicks position 1 of the filtered list; the screen it starts must carry brokerID 2.
		list.performItemClick(null, 1, 0);

		Activity_BrokerDetail broker = next(brokers, Activity_BrokerDetail.class, "brokerID", 2);
		Backend.waitFor(() -> ((TextView) broker.findViewById(R.id.tv_brokerdetail_name)).length() > 0);
		String shown = shown(broker.findViewById(android.R.id.content));
		// Each shown text ends with a newline, so each check matches at the end of a text; the
		// shown texts are the failure message.
		assertTrue(shown, shown.contains("李华\n") && shown.contains("138****0002\n") && shown.contains("园区店\n"));
		assertEquals("2", ((TextView) broker.findViewById(R.id.tv_brokerdetail_secondhandno)).getText().toString());

		broker.findViewById(R.id.ll_brokerdetail_secondhandhouse).performClick();
		Activity forSale = next(broker, Activity_SaleHouseListBroker.class, "brokerID", 2);
		assertEquals(2, rows(forSale, R.id.lv_sechouselist_broker_list));
		assertTrue(shown(forSale.findViewById(android.R.id.content)).contains("湖西公寓"));
		broker.findViewById(R.id.ll_brokerdetail_rent).performClick();
		assertEquals(2, rows(next(broker, Activity_RentHouseListBroker.class, "brokerID", 2), R.id.lv_renthouselist_broker_list));
	}

	@Test
	public void aKeywordOfNobodyShowsNoBrokerAndClearingItShowsAllAgain() {
		Activity_BrokerList brokers = Robolectric.buildActivity(Activity_BrokerList.class).setup().get();
		rows(brokers, R.id.lv_brokerlist_brokerlist);
		search(brokers, "无此经纪人");
		assertEquals(0, rows(brokers, R.id.lv_brokerlist_brokerlist));
		((EditText) brokers.findViewById(R.id.et_brokerlist_search)).setText("");
		assertEquals(3, rows(brokers, R.id.lv_brokerlist_brokerlist));
	}
}
