package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Wanted-to-buy and wanted-to-rent requests: the six lists and the two house details. */
final class WantedCalls {

	static void addTo(Server s) {
		Store st = s.store;

		// cityId, pageNumber, countPerPage, cityPartitionId, businessAreaId,
		// lowerPrice / upperPrice (万元), dateOrder, priceOrder, keyWord
		for (String kind : new String[] {"House", "Office", "Shop"})
			s.on("tWantedBuy" + kind + "List", r -> list(st, r, "wantedBuy" + kind, "totalPrice", "lowerPrice", "upperPrice"));

		// the same with lowerRent / upperRent (元/月); houses also theType
		for (String kind : new String[] {"House", "Office", "Shop"})
			s.on("tWantedRent" + kind + "List", r -> list(st, r, "wantedRent" + kind, "rent", "lowerRent", "upperRent"));

		// p1 tableId
		s.on("tWantedBuyHouseDetail", r -> detail(st, r, "wantedBuyHouse"));
		s.on("tWantedRentHouseDetail", r -> detail(st, r, "wantedRentHouse"));
	}

	/** The city's published requests of one kind that pass the filter, sorted and paged. */
	private static JsonObject list(Store st, Req r, String kind, String priceKey, String lowerKey, String upperKey) {
		String keyWord = r.s("keyWord");
		List<JsonObject> items = new ArrayList<JsonObject>();
		for (JsonObject rec : st.list(kind + "s", w -> StartupCalls.inCity(w, r.l("cityId")) && Store.num(w, "state", 0) == 1
				&& matches(w, "areaId", r.d("cityPartitionId")) && matches(w, "businessAreaId", r.d("businessAreaId"))
				&& matches(w, "theType", r.s("theType")) && within(Store.num(w, priceKey), r.d(lowerKey), r.d(upperKey)))) {
			JsonObject v = st.listingView(rec);
			if (keyWord == null || contains(v, keyWord, "communityName", "theTitle", "areaName", "businessAreaName", "address"))
				items.add(v);
		}
		items.sort(ListingCalls.order(r, priceKey));
		return Server.page(Server.ok(kind), kind + "List", items, r.i("pageNumber"), r.i("countPerPage"));
	}

	private static JsonObject detail(Store st, Req r, String kind) {
		JsonObject rec = st.find(kind + "s", "tableId", r.i("p1"));
		if (rec == null)
			return Server.fail("该信息已不存在");
		JsonObject v = st.listingView(rec);
		// the detail models read the square (and the wanted-buy total price) as whole numbers
		for (String key : new String[] {"square", "totalPrice"})
			if (Store.num(v, key) != null)
				v.addProperty(key, Math.round(Store.num(v, key)));
		JsonObject reply = Server.ok(kind);
		reply.add(kind, v);
		return reply;
	}

	static boolean matches(JsonObject o, String key, Object wanted) {
		if (wanted == null)
			return true;
		return wanted instanceof Number ? Store.num(o, key) != null && Store.num(o, key) == ((Number) wanted).doubleValue()
				: wanted.equals(Store.str(o, key));
	}

	static boolean within(Double value, Double lower, Double upper) {
		return (lower == null || value != null && value >= lower) && (upper == null || value != null && value <= upper);
	}

	static boolean contains(JsonObject o, String text, String... keys) {
		for (String key : keys)
			if (Store.str(o, key) != null && Store.str(o, key).contains(text))
				return true;
		return false;
	}
}
