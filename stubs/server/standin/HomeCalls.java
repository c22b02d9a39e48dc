package standin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The home page's calls beyond start-up: keyword suggestions of the search screen, property news. */
final class HomeCalls {

	/** What a suggestion may be: the listing's community, district, business area or title. */
	private static final String[] LABELS = {"communityName", "areaName", "businessAreaName", "theTitle"};

	static void addTo(Server s) {
		Store st = s.store;

		// cityId, keyword: suggestions from the published listings of that kind in the city
		String[][] kinds = {{"SaleHouse", "saleHouses"}, {"RentHouse", "rentHouses"}, {"SaleOffice", "saleOffices"},
				{"RentOffice", "rentOffices"}, {"SaleShop", "saleShops"}, {"RentShop", "rentShops"},
				{"WantedBuyHouse", "wantedBuyHouses"}, {"WantedRentHouse", "wantedRentHouses"},
				{"WantedBuyOffice", "wantedBuyOffices"}, {"WantedRentOffice", "wantedRentOffices"},
				{"WantedBuyShop", "wantedBuyShops"}, {"WantedRentShop", "wantedRentShops"}};
		for (String[] kind : kinds)
			s.on("tSearchBy" + kind[0], r -> suggestions(st, kind[1], r.l("cityId"), r.s("keyword")));

		// Each news item's page, served at its detailUrl.
		for (JsonObject n : st.list("information"))
			st.files.put(Store.str(n, "detailUrl"), page(n).getBytes(StandardCharsets.UTF_8));

		// p1 page, p2 size, p3 keyword (in the name or the text), p4 cityId; newest first
		s.on("tInformationList", r -> {
			String key = r.s("p3");
			List<JsonObject> items = new ArrayList<JsonObject>();
			for (JsonObject n : StartupCalls.newest(st.list("information", i -> StartupCalls.inCity(i, r.l("p4"))), "dateTime"))
				if (key == null || contains(Store.str(n, "theName"), key) || contains(Store.str(n, "indexContent"), key)
						|| contains(Store.str(n, "shortContent"), key))
					items.add(news(s, n));
			return Server.page(Server.ok("资讯列表"), "informationList", items, r.i("p1"), r.i("p2"));
		});
	}

	private static JsonObject suggestions(Store st, String kind, Long cityId, String key) {
		Map<String, JsonObject> found = new LinkedHashMap<String, JsonObject>();
		for (JsonObject rec : st.list(kind, h -> StartupCalls.inCity(h, cityId) && Store.num(h, "state", 0) == 1)) {
			JsonObject v = st.listingView(rec);
			Set<String> labels = new LinkedHashSet<String>();
			for (String field : LABELS)
				if (key != null && contains(Store.str(v, field), key))
					labels.add(Store.str(v, field));
			for (String label : labels) {
				JsonObject hit = found.get(label);
				if (hit == null) {
					hit = new JsonObject();
					hit.addProperty("title", label);
					hit.addProperty("count", 0);
					hit.add("cityPartitionId", v.get("areaId"));
					hit.add("cityPartitionTheName", v.get("areaName"));
					hit.add("businessAreaId", v.get("businessAreaId"));
					if (label.equals(Store.str(v, "theTitle"))) {
						hit.add("tableId", rec.get("tableId"));
						hit.add("houseId", rec.get("tableId"));
					}
					found.put(label, hit);
				}
				hit.addProperty("count", hit.get("count").getAsInt() + 1);
			}
		}
		List<JsonObject> hits = new ArrayList<JsonObject>(found.values());
		hits.sort((a, b) -> b.get("count").getAsInt() - a.get("count").getAsInt());
		JsonObject reply = Server.ok("搜索结果");
		reply.add("houseList", Server.array(hits));
		return reply;
	}

	/** A W_HouseInfo: the short text in Base64, the detail page's address absolute. */
	static JsonObject news(Server s, JsonObject n) {
		JsonObject v = n.deepCopy();
		v.addProperty("shortContent", Store.base64(Store.str(n, "shortContent")));
		v.addProperty("detailUrl", s.url() + Store.str(n, "detailUrl"));
		return v;
	}

	private static String page(JsonObject n) {
		return "<html><head><meta charset=\"utf-8\"><title>" + Store.str(n, "theName") + "</title></head><body><h3>"
				+ Store.str(n, "theName") + "</h3><p>" + Store.str(n, "source") + " " + Store.str(n, "dateTime") + "</p>"
				+ Store.str(n, "shortContent") + "</body></html>";
	}

	private static boolean contains(String text, String key) {
		return text != null && text.toLowerCase().contains(key.toLowerCase());
	}
}
