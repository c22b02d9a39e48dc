package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Publishing houses for sale and rent and wanted requests (first step: contact and code, answers
 * a new tableId; second step: the listing under that tableId, again with the same tableId when
 * editing), the communities to pick from, and the member's own listings with their deletion.
 */
final class PublishCalls {

	private static final String[] TYPES = {"Sale", "Rent", "WantedBuy", "WantedRent"};
	private static final String[] TEXTS = {"communityName", "theType", "dong", "unit", "shi", "rentType", "finishDegree",
			"facility", "feature", "theTitle", "description", "houseType", "landImagePath", "houseImagePath", "orientation",
			"propertyType", "buildingType"};
	private static final String[] NUMBERS = {"businessAreaId", "communityId", "room", "hall", "toilet", "theFloor",
			"totalFloor", "square", "rent", "totalPrice", "propertyFee", "coverImage", "coverSquare", "gardenSquare"};
	private static final String[][] RENAMED = {{"cityPartitionId", "areaId"}, {"lowerFloor", "theStartFloor"}, {"upperFloor", "theEndFloor"}};
	private static final String[] PREFIX = {"S", "R", "QG", "QZ"};

	static void addTo(Server s) {
		Store st = s.store;
		// tableId of a first step that has no second step yet, to its contact data
		Map<Integer, JsonObject> drafts = new HashMap<Integer, JsonObject>();

		// p1 cityId, p2 cityPartitionId (opt), p3 keyword
		s.on("tCommunityListForInput", r -> {
			String keyWord = r.s("p3");
			if (keyWord == null)
				return Server.fail("请填写小区名");
			JsonObject reply = Server.ok("小区列表");
			reply.add("communityList", Server.array(st.list("communities", c -> StartupCalls.inCity(c, r.l("p1"))
					&& WantedCalls.matches(c, "areaId", r.d("p2")) && WantedCalls.contains(c, keyWord, "theName", "address"))));
			return reply;
		});

		for (int i = 0; i < TYPES.length; i++) {
			String type = TYPES[i];
			String kind = Character.toLowerCase(type.charAt(0)) + type.substring(1) + "House";
			String prefix = PREFIX[i];

			// source, theName, gender, phoneNumber, iCode (operator 3 for that phone)
			s.on("tuPublish" + type + "HouseFirst", r -> {
				if (r.s("theName") == null || r.s("phoneNumber") == null)
					return Server.fail("请填写联系人和联系方式");
				if (!st.useCode(3, r.s("phoneNumber"), r.s("iCode")))
					return Server.fail("验证码错误");
				JsonObject draft = new JsonObject();
				draft.addProperty("tableId", st.newId());
				draft.add("memberId", r.member.get("memberId"));
				draft.addProperty("source", r.s("source"));
				draft.addProperty("contactName", r.s("theName"));
				draft.addProperty("gender", r.i("gender"));
				draft.addProperty("phoneNumber", r.s("phoneNumber"));
				drafts.put(draft.get("tableId").getAsInt(), draft);
				JsonObject reply = Server.ok("请继续填写房源信息");
				reply.add("tableId", draft.get("tableId"));
				return reply;
			});

			// the listing under the tableId of its first step, or of the own listing edited
			s.on("tuPublish" + type + "HouseSecond", r -> {
				JsonObject rec = st.find(kind + "s", "tableId", r.i("tableId"));
				boolean fresh = rec == null;
				if (fresh)
					rec = drafts.get(r.i("tableId"));
				if (rec == null || !own(rec, r))
					return Server.fail("该房源不存在");
				JsonObject part = st.find("cityPartitions", "tableId", r.l("cityPartitionId"));
				if (part == null)
					return Server.fail("请选择区域");
				for (String key : TEXTS)
					if (r.s(key) != null)
						rec.addProperty(key, r.s(key));
				for (String key : NUMBERS)
					if (r.d(key) != null)
						rec.addProperty(key, number(r.d(key)));
				for (String[] key : RENAMED)
					if (r.d(key[0]) != null)
						rec.addProperty(key[1], number(r.d(key[0])));
				if (r.i("communityId") == null)
					rec.remove("communityId");
				JsonObject com = st.find("communities", "tableId", r.i("communityId"));
				String place = Store.str(rec, "communityName");
				rec.addProperty("address", com != null ? Store.str(com, "address") : Store.str(part, "theName") + (place == null ? "" : place));
				rec.add("cityId", part.get("cityId"));
				rec.addProperty("updateTime", MineCalls.now());
				if (type.equals("Sale") || type.equals("Rent"))
					images(st, rec, type + "House");
				if (fresh) {
					rec.addProperty("state", 1);
					rec.addProperty("clickCount", 0);
					rec.addProperty("propertyNumber", prefix + rec.get("tableId").getAsInt());
					drafts.remove(r.i("tableId"));
					st.add(kind + "s", rec);
				}
				return Server.ok(fresh ? "发布成功" : "修改成功");
			});

			// p1 page, p2 size, p3 cityPartitionId (opt), p4 state (opt)
			s.on("tu" + type + "HouseListForMe", r -> {
				List<JsonObject> mine = StartupCalls.newest(st.list(kind + "s", h -> own(h, r)
						&& WantedCalls.matches(h, "areaId", r.d("p3")) && WantedCalls.matches(h, "state", r.d("p4"))), "updateTime");
				mine.replaceAll(st::listingView);
				return Server.page(Server.ok("我的房源"), kind + "List", mine, r.i("p1"), r.i("p2"));
			});
		}

		// p1 "sale" / "rent" / "wantedBuy" / "wantedRent", p2 tableId of an own listing
		s.on("tuHouseResourceForMeDel", r -> {
			String kind = r.s("p1") + "Houses";
			JsonObject rec = st.find(kind, "tableId", r.i("p2"));
			if (rec == null || !own(rec, r))
				return Server.fail("该房源不存在");
			st.remove(kind, h -> h == rec);
			return Server.ok("删除成功");
		});
	}

	private static boolean own(JsonObject rec, Req r) {
		return r.member.get("memberId").equals(rec.get("memberId"));
	}

	private static Number number(double v) {
		return v == Math.rint(v) ? (Number) Long.valueOf((long) v) : (Number) Double.valueOf(v);
	}

	/** The images recorded for the listing by tuImageInfoAdd; the cover image chosen is its picture. */
	private static void images(Store st, JsonObject rec, String imageType) {
		JsonArray images = new JsonArray();
		for (JsonObject info : st.list("imageInfos", i -> imageType.equals(Store.str(i, "imageType"))
				&& Store.num(i, "houseId", -1) == rec.get("tableId").getAsInt())) {
			JsonObject image = new JsonObject();
			image.add("tableId", info.get("tableId"));
			image.add("imagePath", info.get("imagePath"));
			images.add(image);
			if (info.get("tableId").equals(rec.get("coverImage")))
				rec.add("imagePath", info.get("imagePath"));
		}
		rec.add("images", images);
	}
}
