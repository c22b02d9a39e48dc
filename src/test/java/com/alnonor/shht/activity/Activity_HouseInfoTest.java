/*
 * The home page's news image starts the news screen for the current city, once the Initializer has
 * loaded its data. The news list is read by the index of laid-out children, offset by its header
 * count. It must hold three items, newest first, each with a title and a summary. Clicking the
 * second item starts the same activity class with a "house_info_url" extra, and that activity
 * loads the URL into its WebView.
 */
package com.alnonor.shht.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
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

/** The home page's news image opens the city's news, newest first, and one its page. */
@RunWith(RobolectricTestRunner.class)
public class Activity_HouseInfoTest {

	/**
	 * Robolectric's application context, used to run the Initializer.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	@Test
	public void theNewsImageOpensTheCitysNewsAndARowItsPage() {
		Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
		Initializer.getInstance(app).Init();
		// The news click is only made after Init has completed, so the intent it builds has the
		// loaded data behind it.
		Backend.waitFor(() -> Initializer.getInstance(app).isComplete());
		home.findViewById(R.id.iv_homepage_news).performClick();
		Intent open = shadowOf(home).getNextStartedActivity();
		Activity_HouseInfo news = Robolectric.buildActivity(Activity_HouseInfo.class, open).setup().get();
		ListView list = (ListView) news.findViewById(R.id.lv_houseinfo_list);
		// Data rows start after the headers, so row n is child first + n.
		int first = list.getHeaderViewsCount();
		// Items are only read once at least one data row has been laid out as a child view.
		Backend.waitFor(() -> list.getChildCount() > first);
		// The adapter's count includes headers and footers, so both are taken off to leave the
		// three news items.
		assertEquals(3, list.getAdapter().getCount() - first - list.getFooterViewsCount());
		assertEquals("苏州六月楼市成交回暖", text(list, first, R.id.tv_houseinfo_title));
		assertEquals("六月苏州二手房成交量环比上涨两成，园区、姑苏区领涨。", text(list, first, R.id.tv_houseinfo_content));
		assertEquals("公积金新政解读", text(list, first + 1, R.id.tv_houseinfo_title));

		list.performItemClick(list.getChildAt(first + 1), first + 1, 0);
		Intent detail = shadowOf(news).getNextStartedActivity();
		String url = detail.getStringExtra("house_info_url");
		// The second news item, 公积金新政解读, points to the page ending in /information/2.html.
		assertTrue(url, url.endsWith("/information/2.html"));
		Activity_HouseInfo page = Robolectric.buildActivity(Activity_HouseInfo.class, detail).setup().get();
		// The detail screen loads exactly the URL it was handed.
		assertEquals(url, shadowOf((WebView) page.findViewById(R.id.wv_houseinfo_content)).getLastLoadedUrl());
	}

	/**
	 * Takes the laid-out child at a position, which matches an adapter position only while the
	 * list is scrolled to its top; the text is trimmed of padding.
	 */
	private static String text(ListView list, int position, int id) {
		return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString().trim();
	}
}
