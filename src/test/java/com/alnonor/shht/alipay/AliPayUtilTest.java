/*
 * Tests that `AliPayUtil.payCommit` reports a failed payment and a completed one through the
 * matching callback, on the main thread. `PayTask.paid` decides the outcome. The `@After` method
 * resets it so other tests start unpaid.
 */
package com.alnonor.shht.alipay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AliPayUtilTest {

	@After
	public void unpaid() {
		// `paid` is static, so it outlives the test unless it is reset here.
		PayTask.paid = false;
	}

	@Test
	public void theCallbackTellsAFailedPaymentFromACompletedOneOnTheMainThread() throws Exception {
		assertEquals("failure", pay());
		PayTask.paid = true;
		assertEquals("success", pay());
	}

	private static String pay() throws InterruptedException {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final List<String> results = new ArrayList<String>();
		// The test thread is the main thread. A callback on any other thread records a marker
		// instead of its result, so the equality check fails.
		final Thread main = Thread.currentThread();
		AliPayUtil.payCommit(activity, "智屋交易", "委托评估", "0.01", new AliPayBase.AliPayCallback() {
			public void resultSuccess() {
				add("success");
			}

			public void resultSubmit() {
				add("submit");
			}

			public void resultFailure() {
				add("failure");
			}

			private void add(String result) {
				results.add(Thread.currentThread() == main ? result : "off the main thread");
			}
		});
		// The loop polls up to 100 times, 20 ms apart (about 2 s), and idles the main looper so a
		// posted callback is delivered. If nothing arrives, `results.get(0)` throws.
		for (int i = 0; i < 100 && results.isEmpty(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return results.get(0);
	}
}
