package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Map search calls: the communities inside a map box with their matching houses counted, and the
 * matching houses of one community, for sale and for rent, filtered by the house list's filter.
 */
final class MapCalls {

	static void addTo(Server s) {
		Store st = s.store;

		// #40 / #34 cityId, the filter, topLeft/lowerRight Latitude/Longitude
		s.on("tSaleHouseListForCommunity", r -> inBox(st, r, houses(st, r, "saleHouses", "lowerPrice", "upperPrice")));
		s.on("tRentHouseListForCommunity", r -> inBox(st, r, houses(st, r, "rentHouses", "lowerRent", "upperRent")));

		// #41 / #35 the filter, communityId, pageNumber, countPerPage
		s.on("tSaleHouseListForMap", r -> ofCommunity(r, houses(st, r, "saleHouses", "lowerPrice", "upperPrice"), "saleHouseList"));
		s.on("tRentHouseListForMap", r -> ofCommunity(r, houses(st, r, "rentHouses", "lowerRent", "upperRent"), "rentHouseList"));
	}

	/** Communities inside the box that have matching houses, each with their number. */
	private static JsonObject inBox(Store st, Req r, List<JsonObject> houses) {
		Double lat1 = r.d("topLeftLatitude"), lng1 = r.d("topLeftLongitude");
		Double lat2 = r.d("lowerRightLatitude"), lng2 = r.d("lowerRightLongitude");
		if (lat1 == null || lng1 == null || lat2 == null || lng2 == null)
			return Server.fail("没有地图范围");
		JsonArray list = new JsonArray();
		for (JsonObject c : st.list("communities")) {
			double lat = Store.num(c, "latitude", 999), lng = Store.num(c, "longitude", 999);
			int count = 0;
			for (JsonObject h : houses)
				if (c.get("tableId").equals(h.get("communityId")))
					count++;
			if (count > 0 && lat >= Math.min(lat1, lat2) && lat <= Math.max(lat1, lat2) && lng >= Math.min(lng1, lng2)
					&& lng <= Math.max(lng1, lng2)) {
				JsonObject o = Store.zone(c);
				o.add("latitude", c.get("latitude"));
				o.add("longitude", c.get("longitude"));
				o.addProperty("count", count);
				list.add(o);
			}
		}
		JsonObject reply = Server.ok("地图找房");
		reply.add("communityList", list);
		return reply;
	}

	/** The community's matching houses in the asked order, one page of them. */
	private static JsonObject ofCommunity(Req r, List<JsonObject> houses, String listKey) {
		Integer community = r.i("communityId");
		if (community == null)
			return Server.fail("该小区不存在");
		houses.removeIf(h -> Store.num(h, "communityId", -1) != community);
		String price = listKey.startsWith("sale") ? "totalPrice" : "rent";
		Comparator<JsonObject> order = Comparator.comparing((JsonObject h) -> Store.str(h, "updateTime"));
		String way = r.s("dateOrder");
		if (r.s("priceOrder") != null) {
			order = Comparator.comparing((JsonObject h) -> Store.num(h, price, 0));
			way = r.s("priceOrder");
		} else if (r.s("squareOrder") != null) {
			order = Comparator.comparing((JsonObject h) -> Store.num(h, "square", 0));
			way = r.s("squareOrder");
		}
		houses.sort("up".equals(way) ? order : order.reversed());
		return Server.page(Server.ok("小区房源"), listKey, houses, r.i("pageNumber"), r.i("countPerPage"));
	}

	/**
	 * The listed houses of a kind (as the app reads them) that match the filter: city, district,
	 * business area, sources (unless unlimited), price or rent range, rooms, halls, feature, area
	 * range, house type, rent type (whole / shared) and keyword.
	 */
	private static List<JsonObject> houses(Store st, Req r, String kind, String lower, String upper) {
		Set<String> sources = new HashSet<String>();
		if (Boolean.FALSE.equals(r.b("isUnlimited")))
			for (String[] s : Arrays.asList(new String[] {"isHaveSourcePersonal", "sourcePersonal"},
					new String[] {"isHaveSourceZhiwu", "sourceZhiWu"}, new String[] {"isHaveSourceBroker", "sourceBroker"}))
				if (Boolean.TRUE.equals(r.b(s[0])))
					sources.add(s[1]);
		String price = kind.startsWith("sale") ? "totalPrice" : "rent";
		String rentType = r.s("rentType") != null ? r.s("rentType") : r.s("rentTyper");
		String keyWord = r.s("keyWord");
		List<JsonObject> out = st.list(kind, h -> Store.num(h, "state", 0) == 1);
		out.replaceAll(st::listingView);
		out.removeIf(h -> !same(h, "cityId", r.d("cityId")) || !same(h, "areaId", r.d("cityPartitionId"))
				|| !same(h, "businessAreaId", r.d("businessAreaId")) || !sources.isEmpty() && !sources.contains(Store.str(h, "source"))
				|| !inRange(h, price, r.d(lower), r.d(upper)) || !same(h, "room", r.d("room")) || !same(h, "hall", r.d("hall"))
				|| !inRange(h, "square", r.d("lowerSquare"), r.d("upperSquare"))
				|| r.s("feature") != null && !Arrays.asList(String.valueOf(Store.str(h, "feature")).split(",")).contains(r.s("feature"))
				|| r.s("houseType") != null && !r.s("houseType").equals(Store.str(h, "houseType"))
				|| rentType != null && !rentType.equals(Store.str(h, "theType"))
				|| keyWord != null && !(Store.str(h, "communityName") + Store.str(h, "theTitle") + Store.str(h, "areaName")
						+ Store.str(h, "businessAreaName") + Store.str(h, "address")).contains(keyWord));
		return out;
	}

	/** No value asked for, or the house has it. */
	private static boolean same(JsonObject h, String key, Double asked) {
		return asked == null || asked.equals(Store.num(h, key));
	}

	private static boolean inRange(JsonObject h, String key, Double lower, Double upper) {
		double v = Store.num(h, key, -1);
		return (lower == null || v >= lower) && (upper == null || v <= upper);
	}
}
