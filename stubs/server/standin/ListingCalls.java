package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Listing calls: the sale and rent lists of houses, offices and shops (filtered, sorted and paged as
 * the list screens ask), the house lists by metro line or station, the details, a community's page,
 * collecting a listing, and the please-contact-me request to a lister. Also puts the online-query
 * app that the detail screens download among the served files.
 */
final class ListingCalls {

	/** One collect call pair serves the three kinds of its side; their tableIds do not overlap. */
	static final List<String> SALE = Arrays.asList("saleHouses", "saleOffices", "saleShops");
	static final List<String> RENT = Arrays.asList("rentHouses", "rentOffices", "rentShops");

	/** The files the detail screens and the home page download the online-query app from. */
	private static final String[] APPS = {"app.apk", "App.apk", "DataApp.apk", "DataClient.apk", "QueryApp.apk"};

	static void addTo(Server s) {
		Store st = s.store;

		// 
		list(s, "tSaleHouseList", "saleHouses", "saleHouseList", false);
		list(s, "tSaleHouseListForMetro", "saleHouses", "saleHouseList", true);
		list(s, "tRentHouseList", "rentHouses", "rentHouseList", false);
		list(s, "tRentHouseListForMetro", "rentHouses", "rentHouseList", true);
		list(s, "tSaleOfficeList", "saleOffices", "saleOfficeList", false);
		list(s, "tRentOfficeList", "rentOffices", "rentOfficeList", false);
		list(s, "tSaleShopList", "saleShops", "saleShopList", false);
		list(s, "tRentShopList", "rentShops", "rentShopList", false);

		// p1 tableId: the listing, whether the member collected it
		detail(s, "tSaleHouseDetail", "saleHouses", "saleHouse", "sale");
		detail(s, "tRentHouseDetail", "rentHouses", "rentHouse", "rent");
		detail(s, "tSaleOfficeDetail", "saleOffices", "saleOffice", "sale");
		detail(s, "tRentOfficeDetail", "rentOffices", "rentOffice", "rent");
		detail(s, "tSaleShopDetail", "saleShops", "saleShop", "sale");
		detail(s, "tRentShopDetail", "rentShops", "rentShop", "rent");

		// p1 community tableId: the community with its houses for sale and for rent
		s.on("tCommunityDetail", r -> {
			JsonObject com = st.find("communities", "tableId", r.i("p1"));
			if (com == null)
				return Server.fail("该小区不存在");
			JsonObject reply = Server.ok("小区详情");
			reply.add("community", st.communityView(com));
			for (String kind : new String[] {"saleHouses", "rentHouses"}) {
				List<JsonObject> houses = new ArrayList<JsonObject>();
				for (JsonObject h : st.list(kind, h -> Store.num(h, "state", 0) == 1 && WantedCalls.matches(h, "communityId", r.i("p1"))))
					houses.add(view(st, kind, h));
				reply.add(kind.replace("Houses", "HouseList"), Server.array(StartupCalls.newest(houses, "updateTime")));
			}
			return reply;
		});

		// p1 tableId of a house, office or shop of that side
		collect(s, "tuHouseResourceCollectedSaleAdd", "sale", SALE, true);
		collect(s, "tuHouseResourceCollectedSaleDel", "sale", SALE, false);
		collect(s, "tuHouseResourceCollectedRentAdd", "rent", RENT, true);
		collect(s, "tuHouseResourceCollectedRentDel", "rent", RENT, false);

		// p1 name, p2 "先生"/"女士", p3 the requester's phone, p4 the lister's phone, p5 the
		// listing's number, p6 its community or area: kept for the lister
		s.on("tSendMessageToLandlord", r -> {
			if (r.s("p3") == null)
				return Server.fail("请留下您的联系电话");
			if (byNumber(st, r.s("p5")) == null)
				return Server.fail("该房源已不存在");
			JsonObject message = new JsonObject();
			message.addProperty("tableId", st.newId());
			for (String[] k : new String[][] {{"p1", "theName"}, {"p2", "gender"}, {"p3", "phoneNumber"}, {"p4", "ownerPhone"},
					{"p5", "propertyNumber"}, {"p6", "houseName"}})
				message.addProperty(k[1], r.s(k[0]));
			message.addProperty("sendTime", MineCalls.now());
			st.add("landlordMessages", message);
			return Server.ok("联系成功");
		});

		for (String app : APPS)
			st.files.put("Software/Android/" + app, MineCalls.apk("the online-query app (" + app + ")"));
	}

	// ---- lists

	private static void list(Server s, String name, String kind, String listKey, boolean metro) {
		Store st = s.store;
		s.on(name, r -> {
			List<JsonObject> found = new ArrayList<JsonObject>();
			for (JsonObject h : st.list(kind))
				if (Store.num(h, "state", 0) == 1 && StartupCalls.inCity(h, r.l("cityId")) && inPlace(st, h, r, metro)) {
					JsonObject v = view(st, kind, h);
					if (matches(v, r, kind))
						found.add(v);
				}
			found.sort(order(r, kind.startsWith("sale") ? "totalPrice" : "rent"));
			return Server.page(Server.ok("房源列表"), listKey, found, r.i("pageNumber"), r.i("countPerPage"));
		});
	}

	/** A listing as the app reads it, with the address of its web page, which the detail shares. */
	private static JsonObject view(Store st, String kind, JsonObject h) {
		JsonObject v = st.listingView(h);
		if (Store.str(v, "detailUrl") == null)
			v.addProperty("detailUrl", kind + "/" + Store.str(h, "tableId") + ".html");
		return v;
	}

	/** District and business area, or metro line and station (through the stations' communities). */
	static boolean inPlace(Store st, JsonObject h, Req r, boolean metro) {
		if (!metro)
			return WantedCalls.matches(h, "areaId", r.l("cityPartitionId"))
					&& WantedCalls.matches(h, "businessAreaId", r.l("businessAreaId"));
		if (r.l("metroId") == null && r.l("stationId") == null)
			return true;
		Set<Double> communities = new HashSet<Double>();
		for (JsonObject line : st.list("metroLines", m -> WantedCalls.matches(m, "tableId", r.l("metroId"))))
			for (JsonElement e : line.getAsJsonArray("stations")) {
				JsonObject station = e.getAsJsonObject();
				if (WantedCalls.matches(station, "tableId", r.l("stationId")))
					for (JsonElement c : station.getAsJsonArray("communityIds"))
						communities.add(c.getAsDouble());
			}
		return communities.contains(Store.num(h, "communityId"));
	}

	/** The list filter beyond the place: sources, ranges, rooms, types, feature, keyword. */
	static boolean matches(JsonObject v, Req r, String kind) {
		if (!Boolean.TRUE.equals(r.b("isUnlimited"))) {
			List<String> sources = new ArrayList<String>();
			if (Boolean.TRUE.equals(r.b("isHaveSourcePersonal")))
				sources.add("sourcePersonal");
			if (Boolean.TRUE.equals(r.b("isHaveSourceZhiwu")))
				sources.add("sourceZhiWu");
			if (Boolean.TRUE.equals(r.b("isHaveSourceBroker")))
				sources.add("sourceBroker");
			if (!sources.isEmpty() && !sources.contains(Store.str(v, "source")))
				return false;
		}
		// offices are let by the m² and month (the office list's bands), houses and shops by the month
		String rent = "rentOffices".equals(kind) ? "averageRent" : "rent";
		if (!WantedCalls.within(Store.num(v, "totalPrice"), r.d("lowerPrice"), r.d("upperPrice"))
				|| !WantedCalls.within(Store.num(v, rent), r.d("lowerRent"), r.d("upperRent"))
				|| !WantedCalls.within(Store.num(v, "square"), r.d("lowerSquare"), r.d("upperSquare")))
			return false;
		// the hall count only goes with a room count
		if (r.i("room") != null && (!WantedCalls.matches(v, "room", r.i("room")) || !WantedCalls.matches(v, "hall", r.i("hall"))))
			return false;
		for (String key : new String[] {"grade", "shopType", "fitManage", "theType"})
			if (!WantedCalls.matches(v, key, r.s(key)))
				return false;
		if (r.s("feature") != null && !Arrays.asList(String.valueOf(Store.str(v, "feature")).split(",")).contains(r.s("feature")))
			return false;
		String word = r.s("keyWord");
		return word == null || WantedCalls.contains(v, word, "communityName", "theTitle", "areaName", "businessAreaName", "address");
	}

	/** The order asked for ("up" ascending, "down" descending); newest first by default. */
	static Comparator<JsonObject> order(Req r, String priceKey) {
		Comparator<JsonObject> c;
		String way;
		if (r.s("priceOrder") != null) {
			c = Comparator.comparingDouble(v -> Store.num(v, priceKey, 0));
			way = r.s("priceOrder");
		} else if (r.s("squareOrder") != null) {
			c = Comparator.comparingDouble(v -> Store.num(v, "square", 0));
			way = r.s("squareOrder");
		} else {
			c = Comparator.comparing(v -> String.valueOf(Store.str(v, "updateTime")));
			way = r.s("dateOrder") == null ? "down" : r.s("dateOrder");
		}
		return "down".equals(way) ? c.reversed() : c;
	}

	// ---- details and collections

	private static void detail(Server s, String name, String kind, String key, String side) {
		Store st = s.store;
		s.on(name, r -> {
			JsonObject h = st.find(kind, "tableId", r.i("p1"));
			if (h == null)
				return Server.fail("该房源已不存在");
			h.addProperty("clickCount", (int) Store.num(h, "clickCount", 0) + 1);
			JsonObject reply = Server.ok("房源详情");
			reply.add(key, view(st, kind, h));
			reply.addProperty("isCollected", r.member != null && collected(st, r.member, side, r.i("p1")));
			reply.addProperty("isLogin", r.member != null);
			return reply;
		});
	}

	private static void collect(Server s, String name, String side, List<String> kinds, boolean add) {
		Store st = s.store;
		s.on(name, r -> {
			Integer id = r.i("p1");
			boolean exists = false;
			for (String kind : kinds)
				exists |= st.find(kind, "tableId", id) != null;
			if (!exists)
				return Server.fail("该房源已不存在");
			Number member = Store.num(r.member, "memberId");
			st.remove("collections", c -> WantedCalls.matches(c, "memberId", member) && side.equals(Store.str(c, "side"))
					&& WantedCalls.matches(c, "tableId", id));
			if (!add)
				return Server.ok("取消收藏");
			JsonObject c = new JsonObject();
			c.addProperty("memberId", member);
			c.addProperty("side", side);
			c.addProperty("tableId", id);
			c.addProperty("collectTime", MineCalls.now());
			st.add("collections", c);
			return Server.ok("收藏成功");
		});
	}

	/** Whether the member has collected the listing of that side ("sale" or "rent") with this tableId. */
	static boolean collected(Store st, JsonObject member, String side, Integer tableId) {
		return !st.list("collections", c -> WantedCalls.matches(c, "memberId", Store.num(member, "memberId")) && side.equals(Store.str(c, "side"))
				&& WantedCalls.matches(c, "tableId", tableId)).isEmpty();
	}

	/** The listing or wanted request with this number, of any kind. */
	private static JsonObject byNumber(Store st, String number) {
		for (String kind : new String[] {"saleHouses", "rentHouses", "saleOffices", "rentOffices", "saleShops", "rentShops",
				"wantedBuyHouses", "wantedRentHouses", "wantedBuyOffices", "wantedRentOffices", "wantedBuyShops", "wantedRentShops"}) {
			JsonObject found = st.find(kind, "propertyNumber", number);
			if (found != null)
				return found;
		}
		return null;
	}
}
