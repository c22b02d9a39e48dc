/*
 * Walks a wanted-to-buy request from the home screen's buy tab through both steps to the success
 * screen, its detail and the request list's search, all against the running backend. firstStep and
 * fill are shared helpers: the wanted-to-rent test calls both, and fill reuses where() from the
 * sale-house test for the area and community. The other two tests open the second step alone, with
 * tableId 1. They check its missing-field toasts, and that it still opens and answers when the
 * app-wide list of city areas is null.
 */
package com.alnonor.shht.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AbsListView;
import android.widget.EditText;
import android.view.inputmethod.EditorInfo;

import com.alnonor.shht.Backend;
import com.alnonor.shht.R;
import com.alnonor.shht.Steps;
import com.alnonor.shht.model.app.AppLibrary;
import com.alnonor.shht.util.UserUtilLoginTest;
import com.alnonor.shht.webinterface.model.W_CityPartition;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A member publishes a wanted-to-buy request in two steps; it shows among the requests. */
@RunWith(RobolectricTestRunner.class)
public class Activity_PublishWantedBuyHouseSecondTest {

	@Rule
	public final TestRule nanjing = Steps.inCity("南京市");

	@Test
	public void aMemberPublishesARequestThatOpensWithItsDetailAndShowsAmongTheRequests() {
		UserUtilLoginTest.registerAndLogIn("13700130411", "pw1341");
		Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
		Steps.tap(home, R.id.tv_homepagetab1_buy);
		Activity_PublishWantedBuyHouseFirst first = Steps.next(home);
		Activity_PublishWantedBuyHouseSecond second = firstStep(first, "陈女士", "13700130411");
		fill(second, "260", "求购湖南路小区两房 预算二百六十万");
		Steps.tap(second, R.id.sure);
		ShadowActivity.IntentForResult toSuccess = Steps.started(second);
		// Publish 2 marks a wanted-to-buy request on the success screen.
		assertEquals(2, toSuccess.intent.getIntExtra("Publish", -1));
		Activity_PublishSuccess success = Steps.open(toSuccess);

		Steps.tap(success, R.id.look);
		Activity_WantedBuyHouseDetail detail = Steps.next(success);
		Backend.waitFor(() -> Steps.shown(detail).contains("求购湖南路小区两房 预算二百六十万"));
		String shown = Steps.shown(detail);
		// The 260 typed as the price shows as 260万, and the 90 from fill shows as 90m².
		assertTrue(shown, shown.contains("260万\n湖南路小区\n90m²\n1室0厅\n"));
		assertTrue(shown, shown.contains("近地铁优先\n陈女士\n13700130411"));

		Activity_WantedBuyList list = Robolectric.buildActivity(Activity_WantedBuyList.class).setup().get();
		EditText search = (EditText) list.findViewById(R.id.search);
		search.setText("预算二百六十万");
		// Firing the search action on the box runs the search as the keyboard's search key would.
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Backend.waitFor(() -> Steps.shown(list).contains("鼓楼区 求购湖南路小区两房 预算二百六十万\n住宅 | 陈女士"));
	}

	/** The city's areas did not load (the start could not get them). */
	@Test
	public void theSecondStepOpensWithoutTheCitysAreas() {
		// AppLibrary is shared app-wide, so its areas are saved here and put back in finally;
		// without that, later tests could run with no areas.
		List<W_CityPartition> areas = AppLibrary.getInstance().getListPartitions();
		AppLibrary.getInstance().setListPartitions(null);
		try {
			Activity_PublishWantedBuyHouseSecond second = Robolectric.buildActivity(Activity_PublishWantedBuyHouseSecond.class,
					new Intent().putExtra("tableId", 1)).setup().get();
			Steps.tap(second, R.id.sure);
			// Even with no areas, the step opens and its check still names the area as missing.
			assertTrue(ShadowToast.showedToast("请选择详细区域"));
		} finally {
			AppLibrary.getInstance().setListPartitions(areas);
		}
	}

	@Test
	public void theSecondStepNamesWhatIsMissingAndSendsNothing() {
		Activity_PublishWantedBuyHouseSecond second = Robolectric.buildActivity(Activity_PublishWantedBuyHouseSecond.class,
				new Intent().putExtra("tableId", 1)).setup().get();
		Steps.tap(second, R.id.sure);
		assertTrue(ShadowToast.showedToast("请选择详细区域"));
		fill(second, "", "求购两房");
		Steps.tap(second, R.id.sure);
		// fill set everything but the price, which is left empty.
		assertTrue(ShadowToast.showedToast("请填写价格"));
		Steps.tap(second, R.id.floor);
		// The floor dialog is opened again and confirmed with nothing typed in it, and it refuses.
		Steps.dialog(R.id.sure);
		assertTrue(ShadowToast.showedToast("请填写完成您的期望楼层范围"));
		assertNull(shadowOf(second).getNextStartedActivityForResult());
	}

	/** Contact, phone and the code sent to it, agreed: the second step with its tableId. */
	static <T extends Activity> T firstStep(Activity first, String name, String phone) {
		Steps.type(first, R.id.name, name);
		Steps.type(first, R.id.phone, phone);
		Steps.tap(first, R.id.getcode);
		Backend.waitFor(() -> ShadowToast.showedToast("发送成功"));
		// The code is read only after 发送成功 shows, so it has been sent by then.
		Steps.type(first, R.id.putcode, Backend.code(phone));
		Steps.tap(first, R.id.choice);
		Steps.tap(first, R.id.next);
		// T is inferred from the caller's variable, so the same helper serves both the member and
		// the broker first steps.
		return Steps.next(first);
	}

	/** 鼓楼区 湖南路, 湖南路小区 found by name, floors 3-9, the wheels' first choices, 90 m². */
	static void fill(Activity second, String money, String title) {
		Activity_PublishSaleHouseSecondTest.where(second);
		Steps.tap(second, R.id.floor);
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_before)).setText("3");
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_after)).setText("9");
		Steps.dialog(R.id.sure);
		for (int id : new int[] {R.id.house, R.id.degree, R.id.orientation}) {
			Steps.tap(second, id);
			Steps.dialog(R.id.save);
		}
		Steps.type(second, R.id.square, "90");
		Steps.type(second, R.id.money, money);
		Steps.type(second, R.id.thetitle, title);
		Steps.type(second, R.id.description, "近地铁优先");
	}
}
