/*
 * Drives the collection screen under Robolectric against the test backend. A logged-in member's
 * first pager page must list two collected sale listings, newest first, and page 5 must hold one
 * sale office whose row opens its detail screen. The two helpers reach into a page's fragment view
 * and draw a row through the list's own adapter, so the assertions read the text the screen would
 * show.
 */
package com.alnonor.shht.activity.personinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.alnonor.shht.Backend;
import com.alnonor.shht.R;
import com.alnonor.shht.activity.Activity_SaleOfficeDetail;
import com.alnonor.shht.util.UserUtilLoginTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The member's collected listings, one page of the pager per kind. */
@RunWith(RobolectricTestRunner.class)
public class Activity_MyCollectionTest {

	/** The list on the pager's page (shown or next to the shown one). */
	private static ListView list(ViewPager pager, int page) {
		// Asking the adapter for the item gives the fragment at that page, but its view exists
		// only once the pager has built the page. That is why the caller makes page 5 current
		// first.
		Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, page);
		return (ListView) f.getView().findViewById(R.id.content);
	}

	private static String title(ListView list, int row) {
		// Adapter positions count header views too, so row 0 sits at the header count. The null
		// convertView makes the adapter build a fresh row view.
		return ((TextView) list.getAdapter().getView(row + list.getHeaderViewsCount(), null, list).findViewById(R.id.title)).getText().toString();
	}

	@Test
	public void eachKindListsTheMembersCollectedListingsAndOpensOne() {
		UserUtilLoginTest.logIn("wangfang@example.com", "123456");
		Activity_MyCollection screen = Robolectric.buildActivity(Activity_MyCollection.class).setup().get();
		ViewPager pager = (ViewPager) screen.findViewById(R.id.fragments);
		ListView sale = list(pager, 0);
		// The list is filled by a backend answer that arrives later, so the test polls until
		// exactly two rows follow the headers.
		Backend.waitFor(() -> sale.getAdapter().getCount() == 2 + sale.getHeaderViewsCount());
		// last collected first
		assertTrue(title(sale, 0).contains("湖东雅苑"));
		assertTrue(title(sale, 1).contains("平江花园"));

		// Jumping to page 5 without animation builds that page at once, so its list can start
		// loading.
		pager.setCurrentItem(5, false);
		ListView offices = list(pager, 5);
		Backend.waitFor(() -> offices.getAdapter().getCount() == 1 + offices.getHeaderViewsCount());
		offices.performItemClick(null, offices.getHeaderViewsCount(), 0);
		assertEquals(Activity_SaleOfficeDetail.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}
}
