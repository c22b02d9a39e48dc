/*
 * Robolectric tests drive the city picker, which finishes with the chosen name in the
 * "city_selected" extra. Every screen is built only after the app's Initializer has finished, and
 * the tests read the sticky-header list's wrapped list and the filtered list beside it. The
 * located city comes from the system property "shht.location", which is cleared in a finally block
 * so that no later test inherits a location. The last test writes two cities into AppLibrary's
 * shared city map and removes them again afterwards.
 */
package com.alnonor.shht.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alnonor.shht.Backend;
import com.alnonor.shht.R;
import com.alnonor.shht.model.app.AppLibrary;
import com.alnonor.shht.model.app.Initializer;
import com.alnonor.shht.webinterface.model.W_City;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Choosing the current city from the list, by pinyin or Chinese, or the located one. */
@RunWith(RobolectricTestRunner.class)
public class Activity_CitySelectTest {

	/**
	 * Robolectric's application context, used both to start the Initializer and to address the
	 * picker's intents.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	/**
	 * The city list is built from the data the Initializer loads, so Init must complete before the
	 * activity is set up or the list would be empty.
	 */
	private Activity_CitySelect open() {
		Initializer.getInstance(app).Init();
		Backend.waitFor(() -> Initializer.getInstance(app).isComplete());
		Activity_CitySelect select = Robolectric.buildActivity(Activity_CitySelect.class, new Intent(app, Activity_CitySelect.class)).setup().get();
		Backend.waitFor(() -> true);
		return select;
	}

	/**
	 * Casts each adapter item to String, so it only suits lists whose adapter holds plain city
	 * names.
	 */
	private static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			rows.add((String) list.getAdapter().getItem(i));
		}
		return rows;
	}

	@Test
	public void theCitiesStandInPinyinOrderAndAPinyinSearchPicksOne() {
		Activity_CitySelect select = open();
		StickyListHeadersListView all = (StickyListHeadersListView) select.findViewById(R.id.exslhLv_citySelect_citylist);
		// The order follows pinyin initials: Hangzhou H, Nanjing N, Shanghai S, Suzhou S, Wuxi W.
		assertEquals(Arrays.asList("杭州市", "南京市", "上海市", "苏州市", "无锡市"), rows(all.getWrappedList()));

		((EditText) select.findViewById(R.id.et_citySelect_search)).setText("S");
		ListView fit = (ListView) select.findViewById(R.id.lv_citySelect_listFit);
		// "S" matches the two cities whose pinyin starts with S, Shanghai and Suzhou, in the same
		// order as the full list.
		assertEquals(Arrays.asList("上海市", "苏州市"), rows(fit));
		((EditText) select.findViewById(R.id.et_citySelect_search)).setText("nanj");
		// "nanj" is a longer pinyin prefix, and only Nanjing still fits.
		assertEquals(Arrays.asList("南京市"), rows(fit));
		// Clicking the filtered row finishes the picker at once with RESULT_OK and the full name,
		// including the 市.
		fit.performItemClick(null, 0, 0);
		assertTrue(select.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
		assertEquals("南京市", shadowOf(select).getResultIntent().getStringExtra("city_selected"));
	}

	@Test
	public void theCurrentCityGivesNoResultAndTheLocatedCityIsOffered() {
		Activity_CitySelect same = open();
		((EditText) same.findViewById(R.id.et_citySelect_search)).setText("苏");
		// Chinese input is matched too, so "苏" leaves Suzhou alone.
		assertEquals(Arrays.asList("苏州市"), rows((ListView) same.findViewById(R.id.lv_citySelect_listFit)));
		ListView all = ((StickyListHeadersListView) same.findViewById(R.id.exslhLv_citySelect_citylist)).getWrappedList();
		// Suzhou is the current city here, so choosing it again finishes with RESULT_CANCELED and
		// sets no result intent.
		all.performItemClick(null, rows(all).indexOf("苏州市"), 0);
		assertTrue(same.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(same).getResultCode());
		assertNull(shadowOf(same).getResultIntent());

		// The property holds the name, latitude, longitude and address, comma separated.
		System.setProperty("shht.location", "杭州市,30.27,120.16,浙江省杭州市西湖区");
		try {
			Activity_CitySelect located = open();
			assertEquals(located.getString(R.string.gps_located_city), ((TextView) located.findViewById(R.id.tv_citySelect_hint)).getText().toString());
			// The label drops the trailing 市, so 杭州市 shows as 杭州, while the result still carries
			// 杭州市.
			assertEquals("杭州", ((TextView) located.findViewById(R.id.tv_citySelect_locatedcity)).getText().toString());
			located.findViewById(R.id.ll_citySelect_locate).performClick();
			assertEquals(Activity.RESULT_OK, shadowOf(located).getResultCode());
			assertEquals("杭州市", shadowOf(located).getResultIntent().getStringExtra("city_selected"));
			System.setProperty("shht.location", "延边朝鲜族自治州,42.9,129.5,吉林省延边朝鲜族自治州延吉市");
			// A name that does not end in 市, such as an autonomous prefecture, is shown whole.
			assertEquals("延边朝鲜族自治州", ((TextView) open().findViewById(R.id.tv_citySelect_locatedcity)).getText().toString());
		} finally {
			System.clearProperty("shht.location");
		}
	}

	@Test
	public void twoCitiesOfTheSamePinyinAreBothListed() {
		Initializer.getInstance(app).Init();
		Backend.waitFor(() -> Initializer.getInstance(app).isComplete());
		// This is the map the picker reads, so entries put here show up on the screen built below.
		Map<String, W_City> cities = AppLibrary.getInstance().getMapCities();
		cities.put("泰州市", new W_City());
		// 泰州 and 台州 share the pinyin "taizhou", and the test checks that one does not replace the
		// other in the list.
		cities.put("台州市", new W_City());
		try {
			Activity_CitySelect select = Robolectric.buildActivity(Activity_CitySelect.class, new Intent(app, Activity_CitySelect.class)).setup().get();
			List<String> all = rows(((StickyListHeadersListView) select.findViewById(R.id.exslhLv_citySelect_citylist)).getWrappedList());
			assertTrue(all.toString(), all.contains("泰州市") && all.contains("台州市"));
		} finally {
			// Removing both restores the shared map, whether or not the assertion passed.
			cities.remove("泰州市");
			cities.remove("台州市");
		}
	}
}
