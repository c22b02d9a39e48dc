package standin;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Order calls: booking a title registration or a valuation, the member's orders and one order,
 * paid / refund, evaluation, deletion. State: 0 unpaid, 1 paid, 2 cancelled, 3 refund asked,
 * 4 refunded (2 and 4 are set by the operator).
 */
final class OrderCalls {

	static void addTo(Server s) {
		Store st = s.store;

		// areaId, address, contactName, contactPhone, theType, orderTime, thePrice, payWay
		s.on("tOrderRegistrationAdd", r -> add(st, r, "registration", "orderRegistration"));

		// the same plus valuationPurpose, square, receiverName, receiverPhone, receiverAddress
		s.on("tOrderValuationAdd", r -> {
			if (r.i("square") == null || r.s("receiverName") == null || r.s("receiverPhone") == null || r.s("receiverAddress") == null)
				return Server.fail("评估信息不完整");
			return add(st, r, "valuation", "orderValuation");
		});

		// p1 "registration" / "valuation" (absent: all), p2 state (absent: all), p3 page, p4 size; newest first
		s.on("tuOrderListForMe", r -> {
			String type = r.s("p1");
			Integer state = r.i("p2");
			List<JsonObject> orders = st.list("orders", o -> mine(o, r) && (type == null || type.equals(Store.str(o, "orderType")))
					&& (state == null || state == Store.num(o, "state", -1)));
			Collections.reverse(orders);
			return Server.page(Server.ok("我的订单"), "orderList", orders, r.i("p3"), r.i("p4"));
		});

		// p1 order id
		s.on("tuOrderRegistrationDetail", r -> detail(st, r, "registration", "orderRegistration"));
		s.on("tuOrderValuationDetail", r -> detail(st, r, "valuation", "orderValuation"));

		// p1 order id, p2 "paid" (unpaid order) or "refund" (paid order, p3 the reason)
		s.on("tuOrderStateUpdate", r -> {
			JsonObject o = order(st, r);
			if (o == null)
				return Server.fail("该订单不存在");
			int state = (int) Store.num(o, "state", -1);
			if ("paid".equals(r.s("p2"))) {
				if (state != 0)
					return Server.fail("该订单不是未支付的订单");
				o.addProperty("state", 1);
				o.addProperty("payTime", now("yyyy-MM-dd HH:mm:ss"));
				return Server.ok("支付成功");
			}
			if (!"refund".equals(r.s("p2")))
				return Server.fail("操作有误");
			if (state != 1)
				return Server.fail("只有已支付的订单才能申请退款");
			if (r.s("p3") == null)
				return Server.fail("请填写退款原因");
			o.addProperty("state", 3);
			o.addProperty("refundReason", r.s("p3"));
			return Server.ok("退款申请已提交");
		});

		// p1 order id, p2-p5 attitude, recovery, satisfaction, assessment (0 not rated, 1-5), p6 text
		s.on("tuOrderEvaluate", r -> {
			JsonObject o = order(st, r);
			if (o == null)
				return Server.fail("该订单不存在");
			if (Store.num(o, "state", -1) != 1)
				return Server.fail("只能评价已支付的订单");
			if (Store.num(o, "isEvaluated", 0) == 1)
				return Server.fail("该订单已评价过了");
			String[] keys = {"attitude", "recovery", "satisfaction", "assessment"};
			int rated = 0;
			for (int i = 0; i < keys.length; i++) {
				Integer v = r.i("p" + (i + 2));
				if (v == null || v < 0 || v > 5)
					return Server.fail("评分有误");
				rated += v;
			}
			if (rated == 0)
				return Server.fail("请至少选择一项进行评价");
			for (int i = 0; i < keys.length; i++)
				o.addProperty(keys[i], r.i("p" + (i + 2)));
			o.addProperty("evaluation", r.s("p6"));
			o.addProperty("isEvaluated", 1);
			return Server.ok("评价成功");
		});

		// p1 order id
		s.on("tuOrderDel", r -> {
			JsonObject o = order(st, r);
			if (o == null)
				return Server.fail("该订单不存在");
			st.remove("orders", x -> x == o);
			return Server.ok("删除成功");
		});
	}

	/** A new unpaid order of the logged-in member (a "t" call, yet only for members). */
	private static JsonObject add(Store st, Req r, String type, String replyKey) {
		if (r.member == null)
			return Server.fail(Server.NOT_LOGGED_IN);
		JsonObject area = st.find("cityPartitions", "tableId", r.l("areaId"));
		if (area == null)
			return Server.fail("请选择区域");
		String payWay = r.s("payWay");
		if (payWay == null || !payWay.matches("ali|online|offline"))
			return Server.fail("请选择支付方式");
		int id = st.newId();
		JsonObject o = new JsonObject();
		o.addProperty("tableId", id);
		o.add("memberId", r.member.get("memberId"));
		o.addProperty("orderType", type);
		o.addProperty("orderNumber", now("yyyyMMdd") + id);
		o.addProperty("state", 0);
		o.addProperty("isEvaluated", 0);
		o.add("areaId", area.get("tableId"));
		o.addProperty("areName", Store.str(area, "theName"));
		for (String key : new String[] {"address", "contactName", "contactPhone", "theType", "orderTime"}) {
			if (r.s(key) == null)
				return Server.fail("订单信息不完整");
			o.addProperty(key, r.s(key));
		}
		o.addProperty("thePrice", r.d("thePrice"));
		o.addProperty("payWay", payWay);
		if ("valuation".equals(type)) {
			o.addProperty("purpose", r.s("valuationPurpose"));
			o.addProperty("square", r.i("square"));
			for (String key : new String[] {"receiverName", "receiverPhone", "receiverAddress"})
				o.addProperty(key, r.s(key));
		}
		st.add("orders", o);
		JsonObject reply = Server.ok("下单成功");
		reply.add(replyKey, o);
		return reply;
	}

	private static JsonObject detail(Store st, Req r, String type, String replyKey) {
		JsonObject o = order(st, r);
		if (o == null || !type.equals(Store.str(o, "orderType")))
			return Server.fail("该订单不存在");
		JsonObject reply = Server.ok("订单详情");
		reply.add(replyKey, o);
		return reply;
	}

	/** The logged-in member's order p1, or null. */
	private static JsonObject order(Store st, Req r) {
		JsonObject o = st.find("orders", "tableId", r.i("p1"));
		return o != null && mine(o, r) ? o : null;
	}

	private static boolean mine(JsonObject o, Req r) {
		return Store.num(o, "memberId", -1) == Store.num(r.member, "memberId", -2);
	}

	private static String now(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}
}
