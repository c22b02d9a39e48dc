/*
 * Books orders for a logged-in member through the app's own web calls, then drives the order list
 * under Robolectric with the AskedPayment shadow in place of the payment step. The helpers read
 * the list through its adapter past the headers, and pick filter rows from the popup window added
 * last. One test filters by type and pays an unpaid registration. The other marks a registration
 * paid, evaluates it and asks for a refund, then after a reload deletes the unpaid valuation.
 * AskedPayment.orderInfo is static, so forget clears it after each test.
 */
package com.alnonor.shht.activity.personinfo;

import static com.alnonor.shht.Steps.text;
import static com.alnonor.shht.Steps.type;
import static com.alnonor.shht.activity.OrderSteps.logIn;
import static com.alnonor.shht.activity.OrderSteps.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alnonor.shht.Backend;
import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.activity.Activity_OrderPaySuccess;
import com.alnonor.shht.activity.Activity_RegistrationConfirm;
import com.alnonor.shht.alipay.AskedPayment;
import com.alnonor.shht.model.M_Registration;
import com.alnonor.shht.model.M_Valuation;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.webinterface.TOrderRegistrationAdd;
import com.alnonor.shht.webinterface.TOrderValuationAdd;
import com.alnonor.shht.webinterface.TuOrderStateUpdate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/** My orders, their filters, paying an unpaid one, deleting, asking for a refund, evaluating. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AskedPayment.class)
public class Activity_MyOrderListTest {

	@After
	public void forget() {
		AskedPayment.orderInfo = null;
	}

	/** Books a 网签 (300) with Alipay through the app's own call, as the confirm screen does; gives its id. */
	private static int bookRegistration() {
		M_Registration m = new M_Registration();
		// The first partition of the current city is the area here; the valuation uses the second.
		m.setArea(CityUtil.getCurCityPartitions().get(0));
		m.setAddress("人民路1号");
		m.setContactName("张三");
		m.setContactPhone("13900000001");
		m.setTheType("网签");
		m.setOrderTime("2015-07-01 上午");
		m.setThePrice(300.0);
		m.setPayWay("ali");
		// A one-slot array lets the anonymous callback hand back the tableId, and waitFor polls
		// until the callback has run.
		Integer[] id = {null};
		new TOrderRegistrationAdd(new SHHTAjaxCallBack(RuntimeEnvironment.getApplication()) {
			@Override
			public void resultSuccess(String json) {
				id[0] = TOrderRegistrationAdd.getSuccessResult(json).getOrderRegistration().getTableId();
			}
		}, m).post();
		Backend.waitFor(() -> id[0] != null);
		return id[0];
	}

	/** Books a 成套住宅 valuation (1000) with Alipay through the app's own call. */
	private static void bookValuation() {
		M_Valuation m = new M_Valuation();
		m.setArea(CityUtil.getCurCityPartitions().get(1));
		m.setAddress("星海街200号");
		m.setContactName("张三");
		m.setContactPhone("13900000001");
		m.setTheType("成套住宅");
		m.setOrderTime("2015-07-01");
		m.setValuationPurpose("消费贷款");
		m.setSquare(90);
		m.setReceiverName("张三");
		m.setReceiverPhone("13900000001");
		m.setReceiverAddress("星海街200号");
		m.setThePrice(1000.0);
		m.setPayWay("ali");
		// Only completion matters here, so the callback just sets a flag.
		boolean[] done = {false};
		new TOrderValuationAdd(new SHHTAjaxCallBack(RuntimeEnvironment.getApplication()) {
			@Override
			public void resultSuccess(String json) {
				done[0] = true;
			}
		}, m).post();
		Backend.waitFor(() -> done[0]);
	}

	private static ListView rows(Activity list) {
		return (ListView) list.findViewById(R.id.orderlist);
	}

	private static int count(Activity list) {
		// Counts rows only, without header views, so count(list) == 2 means two orders.
		return rows(list).getAdapter().getCount() - rows(list).getHeaderViewsCount();
	}

	/** Row i as the list draws it. */
	private static View row(Activity list, int i) {
		ListView rows = rows(list);
		return rows.getAdapter().getView(rows.getHeaderViewsCount() + i, null, rows);
	}

	private static String shown(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Opens the filter's popup and taps its row. */
	private static void filter(Activity list, int filter, int popupList, int position) {
		list.findViewById(filter).performClick();
		// Robolectric's window manager lists the views added to it. The popup opened by the click
		// is the last one, so its list is searched there.
		List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(list.getWindowManager())).getViews();
		((ListView) windows.get(windows.size() - 1).findViewById(popupList)).performItemClick(null, position, position);
	}

	@Test
	public void myOrdersAreFilteredByTypeAndAnUnpaidOneIsPaidAtItsPrice() {
		logIn("13900000006");
		bookRegistration();
		bookValuation();
		Activity_MyOrderList list = Robolectric.buildActivity(Activity_MyOrderList.class).setup().get();
		// Both orders are unpaid, and the valuation, booked last, comes first.
		Backend.waitFor(() -> count(list) == 2);
		View newest = row(list, 0);
		assertEquals("委托估价", shown(newest, R.id.type));
		assertEquals("未支付", shown(newest, R.id.state));
		// The price is shown as the double followed by 元, so 1000.0 reads 1000.0元.
		assertEquals("1000.0元", shown(newest, R.id.price));
		assertEquals(View.VISIBLE, newest.findViewById(R.id.pay).getVisibility());

		// Type row 0 keeps only 委托办证 orders, which leaves the registration.
		filter(list, R.id.type, R.id.orderType, 0);
		Backend.waitFor(() -> count(list) == 1);
		View registration = row(list, 0);
		assertEquals("委托办证", shown(registration, R.id.type));
		registration.findViewById(R.id.pay).performClick();
		Activity_RegistrationConfirm confirm = next(list, Activity_RegistrationConfirm.class);
		// An is_orignal_pay of false marks paying from the list rather than at booking. The
		// default of true makes a missing extra fail the check.
		assertFalse(confirm.getIntent().getBooleanExtra("is_orignal_pay", true));
		assertEquals("300.0元", text(confirm, R.id.price));
		confirm.findViewById(R.id.sure).performClick();
		Activity_OrderPaySuccess result = next(confirm, Activity_OrderPaySuccess.class);
		// The shadow keeps the order info handed to payment, and total_fee must be the 300.0
		// price. The message argument prints the whole string if it doesn't match.
		assertTrue(AskedPayment.orderInfo, AskedPayment.orderInfo.contains("total_fee=\"300.0\""));
		// Under the shadow, the result screen shows the failure text.
		assertEquals("对不起！支付失败", text(result, R.id.text));
	}

	@Test
	public void aPaidOrderIsEvaluatedAndRefundedAndAnUnpaidOneDeleted() {
		logIn("13900000005");
		int paid = bookRegistration();
		boolean[] done = {false};
		new TuOrderStateUpdate(new SHHTAjaxCallBack(RuntimeEnvironment.getApplication()) {
			@Override
			public void resultSuccess(String json) {
				done[0] = true;
			}
		}, paid, TuOrderStateUpdate.TYPE_PAID_SUCCESS, null).post();
		Backend.waitFor(() -> done[0]);
		bookValuation();
		// The controller is kept so that pause and resume can later make the list reload.
		ActivityController<Activity_MyOrderList> controller = Robolectric.buildActivity(Activity_MyOrderList.class).setup();
		Activity_MyOrderList list = controller.get();
		Backend.waitFor(() -> count(list) == 2);
		// State row 1 is 已支付, which leaves only the paid registration, and its pay button is gone.
		filter(list, R.id.state, R.id.orderState, 1);
		Backend.waitFor(() -> count(list) == 1);
		View row = row(list, 0);
		assertEquals("已支付", shown(row, R.id.state));
		assertEquals(View.GONE, row.findViewById(R.id.pay).getVisibility());

		row.findViewById(R.id.evaluation).performClick();
		Activity_OrderEvaluate evaluate = next(list, Activity_OrderEvaluate.class);
		evaluate.findViewById(R.id.sure).performClick();
		// Confirming with no rating only shows a toast. A single rating of 4 is enough, and the
		// screen finishes once the backend accepts it.
		assertEquals("请至少选择一项进行评价", ShadowToast.getTextOfLatestToast());
		((RatingBar) evaluate.findViewById(R.id.attitude)).setRating(4);
		evaluate.findViewById(R.id.sure).performClick();
		Backend.waitFor(evaluate::isFinishing);
		assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

		row.findViewById(R.id.drawback).performClick();
		Activity_Refund refund = next(list, Activity_Refund.class);
		refund.findViewById(R.id.sure).performClick();
		assertEquals("没有填写", ShadowToast.getTextOfLatestToast());
		// With no reason typed, no screen starts. Typing one and confirming opens the refund
		// success screen.
		assertNull(shadowOf(refund).getNextStartedActivity());
		type(refund, R.id.content, "不需要了");
		refund.findViewById(R.id.sure).performClick();
		next(refund, Activity_RefundSuccess.class);

		// back on the list (still filtered to 已支付, which the refund has left), then 全部: one
		// reload after the other, so that no late answer refills the list after the deletion
		controller.pause().resume();
		// Resume reloads with the 已支付 filter still set. The refunded order has left that state, so
		// the list is empty.
		Backend.waitFor(() -> count(list) == 0);
		list.findViewById(R.id.all).performClick();
		Backend.waitFor(() -> count(list) == 2);
		// Under 全部 the older registration is row 1, now 退款中. Deleting row 0 removes the unpaid
		// valuation.
		assertEquals("退款中", shown(row(list, 1), R.id.state));
		row(list, 0).findViewById(R.id.delete).performClick();
		Backend.waitFor(() -> count(list) == 1);
		// Only the registration remains.
		assertEquals("委托办证", shown(row(list, 0), R.id.type));
	}
}
