package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The stand-in backend's state, all in memory: the reference data file (data.json beside this
 * class: cities, areas, regions, communities, members, listings, ...) as loaded, plus what the calls
 * add to it. Records are kept as JSON objects under the app's own field names; the views below
 * join them into the shapes the app's reply models are parsed from.
 */
final class Store {

	/** Member fields that only the server keeps (never sent in a W_Member). */
	private static final Set<String> PRIVATE = new HashSet<String>(Arrays.asList(
			"password", "clientId", "cityId", "regionId", "memberCer", "brokerCer", "introduction", "isOnline"));

	final JsonObject data;
	/** SMS / e-mail codes by "operator:target". */
	final Map<String, String> codes = new HashMap<String, String>();
	String lastCode;
	/** Upload tokens handed out by tQiNiuTokenGet. */
	final Set<String> tokens = new HashSet<String>();
	/** Uploaded files by key. */
	final Map<String, byte[]> files = new HashMap<String, byte[]>();
	private int nextId = 100000;
	private final Random random = new Random();

	Store() {
		try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
			data = JsonParser.parseReader(in).getAsJsonObject();
		} catch (Exception e) {
			throw new IllegalStateException("stand-in data.json not readable", e);
		}
	}

	int newId() {
		return nextId++;
	}

	/** The records of one kind, e.g. "cities"; the list is a copy, the records are the stored ones. */
	List<JsonObject> list(String kind) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		if (data.has(kind))
			for (JsonElement e : data.getAsJsonArray(kind))
				out.add(e.getAsJsonObject());
		return out;
	}

	List<JsonObject> list(String kind, Predicate<JsonObject> filter) {
		List<JsonObject> out = list(kind);
		out.removeIf(filter.negate());
		return out;
	}

	void add(String kind, JsonObject record) {
		if (!data.has(kind))
			data.add(kind, new JsonArray());
		data.getAsJsonArray(kind).add(record);
	}

	void remove(String kind, Predicate<JsonObject> filter) {
		if (data.has(kind))
			for (JsonObject o : list(kind, filter))
				data.getAsJsonArray(kind).remove(o);
	}

	JsonObject find(String kind, String key, Object value) {
		if (value == null)
			return null;
		for (JsonObject o : list(kind))
			if (value.toString().equals(str(o, key)) || same(o.get(key), value))
				return o;
		return null;
	}

	private static boolean same(JsonElement e, Object value) {
		return e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber() && value instanceof Number
				&& e.getAsDouble() == ((Number) value).doubleValue();
	}

	JsonObject member(Number memberId) {
		return find("members", "memberId", memberId);
	}

	/** The member whose e-mail (account with "@") or phone number this is, or null. */
	JsonObject account(String account) {
		return find("members", account != null && account.contains("@") ? "email" : "phoneNumber", account);
	}

	/** Makes and prints a numeric code (no leading zero) for an operator and a phone or e-mail. */
	String newCode(int operator, String target) {
		String code = String.valueOf(100000 + random.nextInt(900000));
		codes.put(operator + ":" + target, code);
		lastCode = code;
		System.out.println("[stand-in] verification code for " + target + " (operator " + operator + "): " + code);
		return code;
	}

	/** Whether the code is the one made for operator and target; a matching code is used up. */
	boolean useCode(int operator, String target, String code) {
		String made = codes.get(operator + ":" + target);
		if (made == null || code == null || !made.equals(code.trim().replaceFirst("^0+(?=.)", "")))
			return false;
		codes.remove(operator + ":" + target);
		return true;
	}

	// ---- field access

	static String str(JsonObject o, String key) {
		JsonElement e = o == null ? null : o.get(key);
		return e == null || e.isJsonNull() ? null : e.getAsString();
	}

	static Double num(JsonObject o, String key) {
		JsonElement e = o == null ? null : o.get(key);
		return e == null || e.isJsonNull() ? null : Double.valueOf(e.getAsDouble());
	}

	static double num(JsonObject o, String key, double otherwise) {
		Double v = num(o, key);
		return v == null ? otherwise : v.doubleValue();
	}

	static boolean is(JsonObject o, String key) {
		JsonElement e = o == null ? null : o.get(key);
		return e != null && !e.isJsonNull() && e.getAsBoolean();
	}

	static String base64(String text) {
		return Base64.getEncoder().encodeToString((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
	}

	static String md5(String text) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, d));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	// ---- views

	/** {tableId, theName} of a region, partition, city, ... */
	static JsonObject zone(JsonObject o) {
		JsonObject z = new JsonObject();
		z.add("tableId", o.get("tableId"));
		z.add("theName", o.get("theName"));
		return z;
	}

	/** A W_Member: the record less the server's own fields, its region resolved to province/city/area. */
	JsonObject memberView(JsonObject m) {
		JsonObject v = m.deepCopy();
		for (String k : PRIVATE)
			v.remove(k);
		List<JsonObject> chain = new ArrayList<JsonObject>();
		for (JsonObject r = find("regions", "tableId", num(m, "regionId")); r != null; r = find("regions", "tableId", num(r, "parentId")))
			chain.add(0, r);
		String[] levels = {"province", "city", "area"};
		for (int i = 0; i < chain.size() && i < levels.length; i++)
			v.add(levels[i], zone(chain.get(i)));
		return v;
	}

	/**
	 * A listing or wanted request as the app reads it: district and business area names, its
	 * community (object, name, coordinates), the owner's contact data, the description in Base64,
	 * the images as imageList/imageCount with the first as cover, and the unit price of a sale.
	 */
	JsonObject listingView(JsonObject rec) {
		JsonObject v = rec.deepCopy();
		JsonObject part = find("cityPartitions", "tableId", num(rec, "areaId"));
		if (part != null) {
			v.addProperty("areaName", str(part, "theName"));
			for (JsonElement b : part.getAsJsonArray("businessAreaSet"))
				if (same(b.getAsJsonObject().get("tableId"), num(rec, "businessAreaId")))
					v.addProperty("businessAreaName", str(b.getAsJsonObject(), "theName"));
		}
		JsonObject com = find("communities", "tableId", num(rec, "communityId"));
		if (com != null) {
			v.add("community", communityView(com));
			v.addProperty("communityName", str(com, "theName"));
			if (!v.has("latitude")) {
				v.add("latitude", com.get("latitude"));
				v.add("longitude", com.get("longitude"));
			}
		}
		JsonObject owner = member(num(rec, "memberId"));
		if (owner != null) {
			if (!v.has("contactName"))
				v.addProperty("contactName", str(owner, "memberName"));
			if (!v.has("phoneNumber"))
				v.addProperty("phoneNumber", str(owner, "phoneNumber"));
			v.addProperty("headImagePath", str(owner, "headImagePath"));
			v.addProperty("huanxinId", str(owner, "huanXinId"));
			v.addProperty("isOnline", is(owner, "isOnline"));
			v.addProperty("store", str(owner, "store"));
			v.addProperty("company", str(owner, "company"));
		}
		v.remove("description");
		v.addProperty("theDescription", base64(str(rec, "description")));
		imagesInto(v, rec);
		if (rec.has("totalPrice") && num(rec, "square") != null && num(rec, "square") > 0)
			v.addProperty("unitPrice", Math.round(num(rec, "totalPrice") * 10000 / num(rec, "square")));
		return v;
	}

	/** A W_Community with its images. */
	JsonObject communityView(JsonObject com) {
		JsonObject v = com.deepCopy();
		imagesInto(v, com);
		return v;
	}

	private static void imagesInto(JsonObject v, JsonObject rec) {
		JsonArray list = new JsonArray();
		JsonArray images = rec.has("images") ? rec.getAsJsonArray("images") : new JsonArray();
		for (JsonElement e : images) {
			JsonObject image = e.isJsonObject() ? e.getAsJsonObject().deepCopy() : new JsonObject();
			if (!e.isJsonObject())
				image.addProperty("imagePath", e.getAsString());
			list.add(image);
		}
		v.remove("images");
		v.add("imageList", list);
		v.addProperty("imageCount", list.size());
		if (list.size() > 0 && !v.has("imagePath"))
			v.add("imagePath", list.get(0).getAsJsonObject().get("imagePath"));
	}
}
