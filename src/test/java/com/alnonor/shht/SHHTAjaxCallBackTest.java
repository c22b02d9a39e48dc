/*
 * reply makes a fresh anonymous SHHTAjaxCallBack on the application, clears branch and ended, and
 * hands the body straight to onSuccess, so no network is involved. The overridden hooks record
 * which branch ran and whether onEnd was called. Toasts are read back through ShadowToast.
 */
package com.alnonor.shht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alnonor.shht.easemob.ShhtHXSDKHelper;
import com.alnonor.shht.util.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Every reply goes through SHHTAjaxCallBack.onSuccess, which picks the branch from its JSON. */
@RunWith(RobolectricTestRunner.class)
public class SHHTAjaxCallBackTest {

	private String branch;
	private boolean ended;

	private void reply(String json) {
		branch = null;
		ended = false;
		new SHHTAjaxCallBack(RuntimeEnvironment.getApplication()) {
			@Override
			public void resultSuccess(String data) {
				branch = "success";
			}

			@Override
			public void resultFailure(String data) {
				branch = "failure";
			}

			@Override
			public void onEnd() {
				ended = true;
			}
		}.onSuccess(json);
	}

	@Test
	public void successFailureAndErrorPagesTakeTheirBranches() {
		reply("{\"result\":\"success\",\"info\":\"\"}");
		assertEquals("success", branch);
		assertTrue(ended);
		// A success reply shows no toast.
		assertEquals(0, ShadowToast.shownToastCount());

		reply("{\"result\":\"fail\",\"info\":\"该手机号已注册\"}");
		assertEquals("failure", branch);
		assertTrue(ended);
		// A fail reply shows its info text as the toast.
		assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());

		reply("<html>500 内部服务器错误</html>");
		assertEquals("failure", branch);
		// A body that is not JSON still takes the failure branch, and the expected toast is
		// 500,访问异常 rather than the page text.
		assertEquals("500,访问异常", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anExpiredSessionLogsTheUserOutOfTheAppAndTheChat() {
		// A logged-in user with chat credentials gives the session-expiry path something to clear.
		UserUtil.saveHasLogin(true);
		App.getInstance().setUserName("hx_7");
		App.getInstance().setPassword("pw");

		reply("{\"result\":\"fail\",\"info\":\"sessionInvalid\"}");
		// Idles the main looper so that any work the callback posted there has run before the
		// checks.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("failure", branch);
		assertFalse(UserUtil.hasLogin());
		assertFalse(ShhtHXSDKHelper.getInstance().isLogined());
		assertTrue(ShadowToast.showedToast("请重新登录"));
	}

	@Test
	public void aFailureWithoutInfoAndAnEmptyBodyTakeTheFailureBranch() {
		reply("{\"result\":\"fail\"}");
		assertEquals("failure", branch);
		// An empty body also takes the failure branch.
		reply("");
		assertEquals("failure", branch);
	}
}
