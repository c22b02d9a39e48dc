/*
 * Pages a Task_SaleHouseList through the server's sale houses once Initializer has completed. Each
 * excute appends the next page of three to the shared houses list, and the completion lambda
 * counts finished loads. The loop runs while needFresh is true. excuteReset then reloads the list
 * from the first page.
 */
package com.alnonor.shht.util.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alnonor.shht.Backend;
import com.alnonor.shht.model.M_SaleHouseList;
import com.alnonor.shht.model.app.Initializer;
import com.alnonor.shht.webinterface.model.W_SaleHouse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** The paging the house lists rest on: page after page until the server's last one, a reload from the first. */
@RunWith(RobolectricTestRunner.class)
public class Task_SaleHouseListTest {

	@Test
	public void pagesFollowEachOtherUntilTheLastAndAResetStartsOver() {
		Initializer init = Initializer.getInstance(RuntimeEnvironment.getApplication());
		init.Init();
		Backend.waitFor(init::isComplete);
		final List<W_SaleHouse> houses = new ArrayList<W_SaleHouse>();
		// A one-element array lets the lambda count completions. Each load is awaited by comparing
		// the count with its value before the call.
		final int[] completed = {0};
		Task_SaleHouseList task = new Task_SaleHouseList(RuntimeEnvironment.getApplication(), houses, null, () -> completed[0]++);
		task.setM_SaleHouseList(new M_SaleHouseList());
		task.countPerPage = 3;
		for (int page = 1; task.needFresh(); page++) {
			final int before = completed[0];
			task.excute();
			Backend.waitFor(() -> completed[0] > before);
			// After page n there should be min(3n, count) houses. With a count of 8, pages 1, 2
			// and 3 leave 3, 6 and then 8.
			assertEquals(Math.min(3 * page, task.getCount()), houses.size());
		}
		assertTrue(task.getCount() >= 8);
		assertEquals(task.getCount(), houses.size());
		// Every tableId must be added exactly once, so a house repeated across a page boundary
		// fails here.
		HashSet<Integer> ids = new HashSet<Integer>();
		for (W_SaleHouse h : houses)
			assertTrue("each house once", ids.add(h.getTableId()));
		assertFalse(task.needFresh());

		final int before = completed[0];
		task.excuteReset();
		Backend.waitFor(() -> completed[0] > before);
		// After the reset only the first page is present, for example 3 of 8 houses. This shows
		// the list was replaced, not appended to.
		assertEquals(Math.min(3, task.getCount()), houses.size());
	}
}
