package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Brokers, professionals (lawyers, surveyors, designers) and chat: the broker list, profile and
 * listings, the professional list and profile, the member's chat friends, the chat accounts' info
 * and the city's customer-service accounts.
 */
final class ContactCalls {

	static void addTo(Server s) {
		Store st = s.store;
		// chat friends by member id (their Huanxin ids); adding one makes both friends
		Map<Integer, Set<String>> friends = new HashMap<Integer, Set<String>>();

		// p1 page, p2 size, p3 keyword (name, company or store), p4 cityId
		s.on("tBrokerList", r -> {
			List<JsonObject> brokers = st.list("members", m -> "MemberBroker".equals(Store.str(m, "objectType"))
					&& StartupCalls.inCity(m, r.l("p4")) && matches(r.s("p3"), m, "memberName", "company", "store"));
			brokers.replaceAll(m -> broker(st, m));
			return Server.page(Server.ok("经纪人列表"), "brokerList", brokers, r.i("p1"), r.i("p2"));
		});

		// p1 the broker's member id
		s.on("tBrokerDetail", r -> {
			JsonObject m = st.member(r.i("p1"));
			if (m == null || !"MemberBroker".equals(Store.str(m, "objectType")))
				return Server.fail("该经纪人不存在");
			JsonObject reply = Server.ok("经纪人信息");
			reply.add("broker", broker(st, m));
			return reply;
		});

		// p1 the broker's member id, p4 page, p5 size: the broker's houses, newest first
		s.on("tSaleHouseListOfBroker", r -> Server.page(Server.ok("经纪人二手房"), "saleHouseList", houses(st, "saleHouses", r.i("p1")), r.i("p4"), r.i("p5")));
		s.on("tRentHouseListOfBroker", r -> Server.page(Server.ok("经纪人租房"), "rentHouseList", houses(st, "rentHouses", r.i("p1")), r.i("p4"), r.i("p5")));

		// p1 type (1 lawyer, 2 surveyor, 3 designer), p2 page, p3 size, p4 keyword, p5 cityId:
		// the members whose certification of that type has passed
		s.on("tProfessionalList", r -> {
			List<JsonObject> people = st.list("members", m -> Store.num(cer(m), "state", 0) == 3 && r.i("p1") != null
					&& Store.num(cer(m), "professional", 0) == r.i("p1") && StartupCalls.inCity(m, r.l("p5"))
					&& (matches(r.s("p4"), m, "memberName", "company") || matches(r.s("p4"), cer(m), "areasOfSpecificity")));
			people.replaceAll(m -> {
				JsonObject p = pick(m, "memberId", "huanXinId", "headImagePath", "memberName", "company", "phoneNumber", "address");
				p.addProperty("isOnline", Store.is(m, "isOnline"));
				p.addProperty("isCerPass", "true");
				return p;
			});
			return Server.page(Server.ok("专业人士列表"), "professionalList", people, r.i("p2"), r.i("p3"));
		});

		// p1 member id
		s.on("tProfessionalDetail", r -> {
			JsonObject m = st.member(r.i("p1"));
			if (Store.num(cer(m), "professional", 0) == 0)
				return Server.fail("该专业人士不存在");
			JsonObject p = pick(cer(m), "lawyerOffice", "areasOfSpecificity", "practisingCertificateNo", "awards",
					"personalIntroduction", "designerType", "designCase");
			for (String k : new String[] {"memberId", "headImagePath", "memberName", "company", "phoneNumber", "address"})
				p.add(k, m.get(k));
			p.addProperty("isCerPass", Store.num(cer(m), "state", 0) == 3);
			p.addProperty("isOnline", Store.is(m, "isOnline"));
			JsonObject reply = Server.ok("专业人士信息");
			reply.add("professional", p);
			return reply;
		});

		// the member's chat friends
		s.on("tuMemberFriendList", r -> {
			JsonArray list = new JsonArray();
			for (String id : friends.getOrDefault(r.member.get("memberId").getAsInt(), new LinkedHashSet<String>()))
				list.add(friend(st, id));
			JsonObject reply = Server.ok("好友列表");
			reply.add("friendList", list);
			return reply;
		});

		// p1 the friend's Huanxin id
		s.on("tuMemberAddFriend", r -> {
			if (friend(st, r.s("p1")) == null)
				return Server.fail("该用户不存在");
			if (r.s("p1").equals(Store.str(r.member, "huanXinId")))
				return Server.fail("不能添加自己为好友");
			friends.computeIfAbsent(r.member.get("memberId").getAsInt(), k -> new LinkedHashSet<String>()).add(r.s("p1"));
			JsonObject other = st.find("members", "huanXinId", r.s("p1"));
			if (other != null)
				friends.computeIfAbsent(other.get("memberId").getAsInt(), k -> new LinkedHashSet<String>()).add(Store.str(r.member, "huanXinId"));
			return Server.ok("添加好友成功");
		});

		// p1 a Huanxin id: a member's or a customer-service account's chat profile
		s.on("tuMemberIMInfoGet", r -> {
			JsonObject m = st.find("members", "huanXinId", r.s("p1"));
			JsonObject service = st.find("services", "huanXinId", r.s("p1"));
			JsonObject user;
			if (m != null) {
				user = pick(m, "huanXinId", "memberName", "headImagePath", "professional", "objectType");
			} else if (service != null) {
				user = pick(service, "huanXinId", "headImagePath");
				user.add("memberName", service.get("theName"));
				user.addProperty("professional", 0);
				user.addProperty("objectType", "AdminService");
			} else {
				return Server.fail("该用户不存在");
			}
			JsonObject reply = Server.ok("用户信息");
			reply.add("member", user);
			return reply;
		});

		// p1 cityId: the city's customer-service accounts
		s.on("tuAdminServiceList", r -> {
			JsonArray list = new JsonArray();
			for (JsonObject service : st.list("services", c -> StartupCalls.inCity(c, r.l("p1"))))
				list.add(friend(st, Store.str(service, "huanXinId")));
			JsonObject reply = Server.ok("客服列表");
			reply.add("friendList", list);
			return reply;
		});
	}

	/** A W_BrokerRaw: the member with its certification and the counts of its houses. */
	private static JsonObject broker(Store st, JsonObject m) {
		JsonObject b = pick(m, "memberId", "memberName", "headImagePath", "company", "phoneNumber", "introduction",
				"huanXinId", "store", "address", "starLevel");
		b.addProperty("isCerPass", m.has("brokerCer") && Store.num(m.getAsJsonObject("brokerCer"), "state", 0) == 3);
		b.addProperty("isOnline", Store.is(m, "isOnline"));
		b.addProperty("saleHouseCount", houses(st, "saleHouses", m.get("memberId").getAsInt()).size());
		b.addProperty("rentHouseCount", houses(st, "rentHouses", m.get("memberId").getAsInt()).size());
		return b;
	}

	/** The shown houses of one kind a member has listed, newest first, as the app reads them. */
	private static List<JsonObject> houses(Store st, String kind, Integer memberId) {
		List<JsonObject> list = StartupCalls.newest(st.list(kind, h -> memberId != null
				&& Store.num(h, "memberId", -1) == memberId && Store.num(h, "state", 0) == 1), "updateTime");
		list.replaceAll(st::listingView);
		return list;
	}

	/** A W_HuanxinFriend for a member's or customer-service account's Huanxin id, or null. */
	private static JsonObject friend(Store st, String huanXinId) {
		JsonObject m = st.find("members", "huanXinId", huanXinId);
		if (m == null) {
			JsonObject service = st.find("services", "huanXinId", huanXinId);
			return service == null ? null : pick(service, "huanXinId", "theName", "headImagePath", "isOnline", "type");
		}
		JsonObject f = pick(m, "huanXinId", "headImagePath");
		f.add("theName", m.get("memberName"));
		f.addProperty("isOnline", Store.is(m, "isOnline"));
		f.addProperty("type", "MemberBroker".equals(Store.str(m, "objectType")) ? 4 : (int) Store.num(m, "professional", 0));
		return f;
	}

	/** A member's professional certification, or null. */
	private static JsonObject cer(JsonObject m) {
		return m != null && m.has("memberCer") ? m.getAsJsonObject("memberCer") : null;
	}

	private static JsonObject pick(JsonObject o, String... keys) {
		JsonObject v = new JsonObject();
		for (String k : keys)
			if (o.has(k))
				v.add(k, o.get(k));
		return v;
	}

	/** Whether no keyword is given or one of the fields contains it. */
	private static boolean matches(String keyword, JsonObject o, String... keys) {
		return keyword == null || WantedCalls.contains(o, keyword, keys);
	}
}
