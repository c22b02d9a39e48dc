package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Map search calls: the communities inside a map box with their matching houses counted, and the
 * matching houses of one community, for sale and for rent, filtered by the house list's filter.
 */
final class MapCalls {

	static void addTo(Server s) {
		Store st = s.store;

		// cityId, the filter, topLeft/lowerRight Latitude/Longitude
		s.on("tSaleHouseListForCommunity", r -> inBox(st, r, houses(st, r, "saleHouses")));
		s.on("tRentHouseListForCommunity", r -> inBox(st, r, houses(st, r, "rentHouses")));

		// the filter, communityId, pageNumber, countPerPage
		s.on("tSaleHouseListForMap", r -> ofCommunity(r, houses(st, r, "saleHouses"), "saleHouseList"));
		s.on("tRentHouseListForMap", r -> ofCommunity(r, houses(st, r, "rentHouses"), "rentHouseList"));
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
		houses.sort(ListingCalls.order(r, listKey.startsWith("sale") ? "totalPrice" : "rent"));
		return Server.page(Server.ok("小区房源"), listKey, houses, r.i("pageNumber"), r.i("countPerPage"));
	}

	/**
	 * The listed houses of a kind (as the app reads them) in the city (when given) that pass the
	 * house list's filter, with the house type and the rent type (whole / shared) of the map.
	 */
	private static List<JsonObject> houses(Store st, Req r, String kind) {
		List<JsonObject> out = st.list(kind, h -> Store.num(h, "state", 0) == 1 && WantedCalls.matches(h, "cityId", r.d("cityId"))
				&& ListingCalls.inPlace(st, h, r, false) && WantedCalls.matches(h, "houseType", r.s("houseType"))
				&& WantedCalls.matches(h, "theType", r.s("rentType")));
		out.replaceAll(st::listingView);
		out.removeIf(v -> !ListingCalls.matches(v, r, kind));
		return out;
	}
}
