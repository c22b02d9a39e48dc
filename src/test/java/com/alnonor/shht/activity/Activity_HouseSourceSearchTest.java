/*
 * These tests drive the listing search screen, which waits for the Initializer before it is built.
 * Typing a keyword shows a loading view, then the server's suggestions, or nothing. A type is
 * chosen from a popup list, and it decides the hint, the suggestions, and which list activity the
 * search starts. Wanted types also pass a "sourceIndex". Searches are kept as a history shared by
 * screens opened later, so one test stops its screen before opening another that reads it.
 */
package com.alnonor.shht.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alnonor.shht.Backend;
import com.alnonor.shht.R;
import com.alnonor.shht.model.app.Initializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keyword search over the twelve listing types, with the server's suggestions and the
 * stored history; a wanted type opens its wanted list on its kind.
 */
@RunWith(RobolectricTestRunner.class)
public class Activity_HouseSourceSearchTest {

	/**
	 * Robolectric's application context, used to run the Initializer and to address the search
	 * intent.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	/**
	 * Returns the controller rather than the activity, so that a test can pause and stop the
	 * screen.
	 */
	private ActivityController<Activity_HouseSourceSearch> open() {
		Initializer.getInstance(app).Init();
		Backend.waitFor(() -> Initializer.getInstance(app).isComplete());
		return Robolectric.buildActivity(Activity_HouseSourceSearch.class, new Intent(app, Activity_HouseSourceSearch.class)).setup();
	}

	/** Types the keyword and returns the suggestions shown for it. */
	private static List<String> type(Activity_HouseSourceSearch search, String keyword) {
		((EditText) search.findViewById(R.id.atv_housesource_search_content)).setText(keyword);
		// Suggestions are only read once loading is over; if the suggestion list is not visible,
		// the result is empty.
		Backend.waitFor(() -> search.findViewById(R.id.rl_loading).getVisibility() != View.VISIBLE);
		ListView candidates = (ListView) search.findViewById(R.id.lv_search_result);
		return candidates.getVisibility() == View.VISIBLE ? rows(candidates, R.id.tv_homesearchlist) : new ArrayList<String>();
	}

	/** The rows of a list (less its header and footer), as their item views show them. */
	private static List<String> rows(ListView list, int textId) {
		List<String> rows = new ArrayList<String>();
		// Runs over positions from the header count up to the count less the footers, building
		// each row with a fresh view.
		for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			rows.add(((TextView) row.findViewById(textId)).getText().toString());
		}
		return rows;
	}

	/**
	 * The type label opens a popup, and the row is picked from the list in the latest popup
	 * window: row 3 is 写字楼出租, 8 a wanted-buy type and 11 a wanted-rent type.
	 */
	private static void chooseType(Activity_HouseSourceSearch search, int row) {
		search.findViewById(R.id.tv_housesource_search_type).performClick();
		ListView types = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.search);
		types.performItemClick(null, row, row);
	}

	/**
	 * Returns null when the search starts nothing, as it does for an empty keyword.
	 */
	private static Intent search(Activity_HouseSourceSearch search) {
		((EditText) search.findViewById(R.id.atv_housesource_search_content)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		return shadowOf(search).getNextStartedActivity();
	}

	@Test
	public void aSuggestionOpensTheListWithItAndStaysInTheHistory() {
		ActivityController<Activity_HouseSourceSearch> controller = open();
		Activity_HouseSourceSearch search = controller.get();
		// The suggestions include the community name and a listing title that contain the keyword.
		assertEquals(Arrays.asList("平江花园", "平江花园 精装三房 南北通透"), type(search, "平江"));
		ListView candidates = (ListView) search.findViewById(R.id.lv_search_result);
		candidates.performItemClick(candidates.getChildAt(0), 0, 0);
		Intent list = shadowOf(search).getNextStartedActivity();
		assertEquals(Activity_SaleHouseList.class.getName(), list.getComponent().getClassName());
		// A suggestion searches for itself, so its text becomes the list's "searchContent".
		assertEquals("平江花园", list.getStringExtra("searchContent"));
		// Stops the first screen before another one opens and reads the stored history.
		controller.pause().stop();

		Activity_HouseSourceSearch again = open().get();
		ListView history = (ListView) again.findViewById(R.id.lv_search_history);
		assertEquals(View.VISIBLE, history.getVisibility());
		// The history holds the chosen suggestion.
		assertEquals(Arrays.asList("平江花园"), rows(history, R.id.tv_homehistorylist));
	}

	@Test
	public void eachTypeAsksItsOwnSuggestionsAndAWantedTypeOpensItsWantedList() {
		Activity_HouseSourceSearch search = open().get();
		chooseType(search, 3);
		assertEquals("写字楼出租", ((TextView) search.findViewById(R.id.tv_housesource_search_type)).getText().toString());
		assertEquals(search.getString(R.string.hint_office), ((EditText) search.findViewById(R.id.atv_housesource_search_content)).getHint().toString());
		// Only the first suggestion is fixed for the office type.
		assertEquals(Arrays.asList("工业园区"), type(search, "园区").subList(0, 1));
		assertEquals(Activity_RentOfficeList.class.getName(), search(search).getComponent().getClassName());

		chooseType(search, 8);
		assertEquals(Arrays.asList("工业园区", "求购园区甲级写字楼200平"), type(search, "园区"));
		Intent wanted = search(search);
		assertEquals(Activity_WantedBuyList.class.getName(), wanted.getComponent().getClassName());
		assertEquals("园区", wanted.getStringExtra("searchContent"));
		// Row 8 opens the wanted-buy list with sourceIndex 1.
		assertEquals(1, wanted.getIntExtra("sourceIndex", -1));
		Activity_WantedBuyList buyList = Robolectric.buildActivity(Activity_WantedBuyList.class, wanted).setup().get();
		// The wanted list starts with its search box already holding the keyword.
		assertEquals("园区", ((EditText) buyList.findViewById(R.id.search)).getText().toString());

		chooseType(search, 11);
		assertEquals(Arrays.asList("石路", "求租石路餐饮铺面"), type(search, "石路"));
		wanted = search(search);
		assertEquals(Activity_WantedRentList.class.getName(), wanted.getComponent().getClassName());
		// Row 11 opens the wanted-rent list with sourceIndex 3.
		assertEquals(3, wanted.getIntExtra("sourceIndex", -1));
	}

	@Test
	public void anEmptySearchIsRefusedAndTheHistoryKeepsTheTenNewestOnce() {
		Activity_HouseSourceSearch search = open().get();
		// An empty keyword starts nothing and only shows a toast.
		assertNull(search(search));
		assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

		// After 11 searches, only the ten newest are kept, 关键字11 down to 关键字2, and 关键字1 is
		// dropped.
		for (int i = 1; i <= 11; i++) {
			type(search, "关键字" + i);
			search(search);
		}
		type(search, "关键字5");
		// Searching 关键字5 again moves it to the front instead of adding a second entry, which gives
		// the order asserted below.
		search(search);
		// An empty box shows the history list.
		type(search, "");
		ListView history = (ListView) search.findViewById(R.id.lv_search_history);
		List<String> shown = rows(history, R.id.tv_homehistorylist);
		assertEquals(Arrays.asList("关键字5", "关键字11", "关键字10", "关键字9", "关键字8", "关键字7", "关键字6", "关键字4", "关键字3", "关键字2"), shown);

		// The position just past the last history row, which the screen treats as clearing the
		// whole history; the list then hides and the stored history becomes "[]".
		history.performItemClick(null, shown.size() + history.getHeaderViewsCount(), 0);
		assertEquals(View.INVISIBLE, history.getVisibility());
		assertEquals("[]", com.alnonor.shht.util.SearchShdPrefUtil.readSearchHistory());
	}
}
