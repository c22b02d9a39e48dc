package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/** Start-up and reference data calls: cities, city partitions, home page, house-list zones, regions. */
final class StartupCalls {

	static void addTo(Server s) {
		Store st = s.store;

		// p1 page (0), p2 size (50)
		s.on("tCityList", r -> Server.page(Server.ok("城市列表"), "cityList", st.list("cities"), r.i("p1"), r.i("p2")));

		// the city's partitions with their business areas
		s.on("tAreaRegionAreaList", r -> {
			JsonObject reply = Server.ok("区域列表");
			reply.add("cityPartitionList", Server.array(st.list("cityPartitions", p -> inCity(p, r.l("cityId")))));
			return reply;
		});

		// p1 cityId, p2 list type (always "hot": by clicks)
		s.on("tIndexList", r -> {
			Long city = r.l("p1");
			JsonObject reply = Server.ok("首页");
			reply.add("advertisementList", Server.array(st.list("advertisements", a -> inCity(a, city))));
			List<JsonObject> news = newest(st.list("information", i -> inCity(i, city)), "dateTime");
			news.replaceAll(n -> HomeCalls.news(s, n));
			reply.add("informationList", Server.array(news));
			List<JsonObject> houses = st.list("saleHouses", h -> inCity(h, city) && Store.num(h, "state", 0) == 1);
			houses.sort(Comparator.comparing((JsonObject h) -> -Store.num(h, "clickCount", 0)));
			JsonArray hot = new JsonArray();
			for (int i = 0; i < houses.size() && i < 10; i++)
				hot.add(st.listingView(houses.get(i)));
			reply.add("saleHouseList", hot);
			return reply;
		});

		// zones of the house lists: "区域" (partitions and business areas), "地铁" (lines and
		// stations); each level starts with an entry without id that stands for "any"
		s.on("tAreaList", r -> {
			JsonArray zones = new JsonArray();
			zones.add(zone("区域", st.list("cityPartitions", p -> inCity(p, r.l("cityId"))), "businessAreaSet"));
			zones.add(zone("地铁", st.list("metroLines", m -> inCity(m, r.l("cityId"))), "stations"));
			JsonObject reply = Server.ok("区域");
			reply.add("resultList", zones);
			return reply;
		});

		// provinces: the regions without parent
		s.on("tProvinceList", r -> {
			JsonObject reply = Server.ok("省份列表");
			reply.add("provinceList", zones(st.list("regions", g -> Store.num(g, "parentId") == null)));
			return reply;
		});

		// p1 region id: its children and itself
		s.on("tAreaRegionSonList", r -> {
			JsonObject father = st.find("regions", "tableId", r.l("p1"));
			if (father == null)
				return Server.fail("该地区不存在");
			JsonObject reply = Server.ok("地区列表");
			reply.add("sonAreaRegionList", zones(st.list("regions", g -> r.l("p1").equals(longOf(g, "parentId")))));
			reply.add("fatherAreaRegion", Store.zone(father));
			return reply;
		});
	}

	static boolean inCity(JsonObject o, Long cityId) {
		return cityId != null && cityId.equals(longOf(o, "cityId"));
	}

	static Long longOf(JsonObject o, String key) {
		Double v = Store.num(o, key);
		return v == null ? null : Long.valueOf(v.longValue());
	}

	static List<JsonObject> newest(List<JsonObject> list, String timeKey) {
		list.sort(Comparator.comparing((JsonObject o) -> Store.str(o, timeKey)).reversed());
		return list;
	}

	private static JsonArray zones(List<JsonObject> list) {
		JsonArray a = new JsonArray();
		for (JsonObject o : list)
			a.add(Store.zone(o));
		return a;
	}

	private static JsonObject zone(String type, List<JsonObject> areas, String itemsKey) {
		JsonArray areaList = new JsonArray();
		JsonObject first = any();
		first.add("itemList", new JsonArray());
		first.getAsJsonArray("itemList").add(any());
		areaList.add(first);
		for (JsonObject a : areas) {
			JsonObject area = Store.zone(a);
			area.add("itemList", new JsonArray());
			area.getAsJsonArray("itemList").add(any());
			for (JsonElement item : a.getAsJsonArray(itemsKey))
				area.getAsJsonArray("itemList").add(Store.zone(item.getAsJsonObject()));
			areaList.add(area);
		}
		JsonObject zone = new JsonObject();
		zone.addProperty("type", type);
		zone.add("areaList", areaList);
		return zone;
	}

	private static JsonObject any() {
		JsonObject o = new JsonObject();
		o.add("tableId", null);
		o.addProperty("theName", "不限");
		return o;
	}
}
