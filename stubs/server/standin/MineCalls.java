package standin;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The mine tab's calls: the member's notices and their unread count, the collected listings of each
 * kind, questions (asking, the newest and the common ones, a question's detail, the member's own),
 * the notification settings, the recommended apps (whose files it serves) and feedback, which a
 * report of a listing also sends.
 */
final class MineCalls {

	/** S_Report's type codes 0-5 as listing kinds. */
	private static final String[] REPORTED = {"rentHouses", "rentOffices", "rentShops", "saleHouses", "saleOffices", "saleShops"};

	static void addTo(Server s) {
		Store st = s.store;

		// p1 associated type (always 0: any), p2 associated id (never given), p3 page, p4 size: the
		// member's notices, newest first
		s.on("tuNoticeListForMe", r -> Server.page(Server.ok("我的消息"), "noticeList", notices(st, r.member), r.i("p3"), r.i("p4")));

		// the number of the member's unread notices (state 1)
		s.on("tuNoticeOfUnReadCount", r -> {
			JsonObject reply = Server.ok("未读消息数");
			reply.addProperty("unReadCount", notices(st, r.member).stream().filter(n -> Store.num(n, "state", 0) == 1).count());
			return reply;
		});

		// p1 notice id: read (state 2)
		s.on("tuNoticeUpdateState", r -> {
			for (JsonObject n : notices(st, r.member))
				if (r.i("p1") != null && Store.num(n, "tableId", 0) == r.i("p1")) {
					n.addProperty("state", 2);
					return Server.ok("已读");
				}
			return Server.fail("该消息已不存在");
		});

		// p1 page, p2 size: the member's collected listings of one kind, last collected first
		collected(s, "tuMyCollectedSaleHouseList", "saleHouses", "saleHouseList");
		collected(s, "tuMyCollectedRentHouseList", "rentHouses", "rentHouseList");
		collected(s, "tuMyCollectedSaleOfficeList", "saleOffices", "saleOfficeList");
		collected(s, "tuMyCollectedRentOfficeList", "rentOffices", "rentOfficeList");
		collected(s, "tuMyCollectedSaleShopList", "saleShops", "saleShopList");
		collected(s, "tuMyCollectedRentShopList", "rentShops", "rentShopList");

		// p1 question, p2 cityId, p3 detail: a question of the member, who now has one
		s.on("tuQuestionAdd", r -> {
			if (r.s("p1") == null)
				return Server.fail("问题不能为空");
			JsonObject q = new JsonObject();
			q.addProperty("tableId", st.newId());
			q.addProperty("cityId", r.l("p2"));
			q.add("memberId", r.member.get("memberId"));
			q.addProperty("question", r.s("p1"));
			q.addProperty("description", r.s("p3") == null ? "" : r.s("p3"));
			q.addProperty("asktime", now());
			q.addProperty("common", false);
			st.add("questions", q);
			r.member.addProperty("isHavingQuestion", true);
			return Server.ok("提问成功");
		});

		// p1 page, p2 size, p3 keyword (in the question or its answer), p4 cityId (0: any):
		// the newest questions, or the common ones (answered and chosen), newest first
		s.on("tQuestionNewestList", r -> Server.page(Server.ok("最新问题"), "questionNewestList", questions(st, r, false), r.i("p1"), r.i("p2")));
		s.on("tQuestionCommonList", r -> Server.page(Server.ok("常见问题"), "questionCommonList", questions(st, r, true), r.i("p1"), r.i("p2")));

		// p1 question id
		s.on("tQuestionNewestDetail", r -> question(st, r.i("p1"), "questionNewest", false));
		s.on("tQuestionCommonDetail", r -> question(st, r.i("p1"), "questionCommon", true));

		// p1 page, p2 size: the member's own questions, newest first
		s.on("tuQuestionNewestListForMe", r -> {
			List<JsonObject> mine = st.list("questions", q -> Store.num(q, "memberId", -1) == Store.num(r.member, "memberId", 0));
			return Server.page(Server.ok("我的问题"), "questionList", StartupCalls.newest(mine, "asktime"), r.i("p1"), r.i("p2"));
		});

		// p1 1 (chat messages) or 2 (push notifications), p2 true/false
		s.on("tuMemberUpdateSet", r -> {
			if (r.b("p2") == null || r.i("p1") == null || r.i("p1") < 1 || r.i("p1") > 2)
				return Server.fail("设置失败");
			r.member.addProperty(r.i("p1") == 1 ? "isMessage" : "isPush", r.b("p2"));
			return AccountCalls.reply(st, "设置成功", r.member);
		});

		// p1 page, p2 size, p3 cityId: the city's recommended apps, androidLink at this server
		for (JsonObject app : st.list("recommendApps"))
			st.files.put(Store.str(app, "androidLink"), apk("the recommended app " + Store.str(app, "appName")));
		s.on("tRecommendAppList", r -> {
			List<JsonObject> apps = st.list("recommendApps", a -> StartupCalls.inCity(a, r.l("p3")));
			apps.replaceAll(a -> {
				JsonObject v = a.deepCopy();
				v.addProperty("androidLink", s.url() + Store.str(a, "androidLink"));
				return v;
			});
			return Server.page(Server.ok("推荐应用"), "recommendAppList", apps, r.i("p1"), r.i("p2"));
		});

		// cityId, p1 content, p2 contact, p3 type; a report adds p4 the listing's id, p5 its S_Report type
		s.on("tFeedbackAdd", r -> {
			if (r.s("p1") == null)
				return Server.fail("请填写反馈内容");
			if (r.s("p2") == null)
				return Server.fail("请填写联系方式");
			Integer type = r.i("p5");
			if ((r.s("p4") != null || type != null) && (type == null || type < 0 || type >= REPORTED.length
					|| st.find(REPORTED[type], "tableId", r.i("p4")) == null))
				return Server.fail("被举报的房源不存在");
			JsonObject f = new JsonObject();
			f.addProperty("tableId", st.newId());
			f.addProperty("cityId", r.l("cityId"));
			f.add("memberId", r.member == null ? null : r.member.get("memberId"));
			f.addProperty("content", r.s("p1"));
			f.addProperty("contact", r.s("p2"));
			f.addProperty("theType", r.s("p3"));
			f.addProperty("buildId", r.i("p4"));
			f.addProperty("buildType", type);
			f.addProperty("sendTime", now());
			st.add("feedbacks", f);
			return Server.ok(type == null ? "感谢您的反馈" : "感谢您的举报");
		});
	}

	/** The member's notices, newest first. */
	private static List<JsonObject> notices(Store st, JsonObject member) {
		List<JsonObject> notices = st.list("notices", n -> Store.num(n, "memberId", -1) == Store.num(member, "memberId", 0));
		return StartupCalls.newest(notices, "sendDatetime");
	}

	private static void collected(Server s, String name, String kind, String listKey) {
		Store st = s.store;
		String side = kind.startsWith("sale") ? "sale" : "rent";
		s.on(name, r -> {
			List<JsonObject> marks = st.list("collections", c -> Store.num(c, "memberId", -1) == Store.num(r.member, "memberId", 0)
					&& side.equals(Store.str(c, "side")));
			List<JsonObject> items = new ArrayList<JsonObject>();
			for (JsonObject c : StartupCalls.newest(marks, "collectTime")) {
				JsonObject listing = st.find(kind, "tableId", Store.num(c, "tableId"));
				if (listing != null) {
					JsonObject v = st.listingView(listing);
					v.addProperty("isCollected", true);
					items.add(v);
				}
			}
			return Server.page(Server.ok("我的收藏"), listKey, items, r.i("p1"), r.i("p2"));
		});
	}

	private static List<JsonObject> questions(Store st, Req r, boolean common) {
		String key = r.s("p3");
		Long city = r.l("p4");
		List<JsonObject> list = st.list("questions", q -> (!common || Store.is(q, "common"))
				&& (city == null || city <= 0 || StartupCalls.inCity(q, city))
				&& (key == null || WantedCalls.contains(q, key, "question", "answer")));
		return StartupCalls.newest(list, "asktime");
	}

	private static JsonObject question(Store st, Integer id, String key, boolean common) {
		JsonObject q = st.find("questions", "tableId", id);
		if (q == null || common && !Store.is(q, "common"))
			return Server.fail("该问题已不存在");
		JsonObject reply = Server.ok("问题详情");
		reply.add(key, q);
		return reply;
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/** A small package file for an app's download: a zip with one entry naming it. */
	static byte[] apk(String name) {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try (ZipOutputStream zip = new ZipOutputStream(out)) {
				zip.putNextEntry(new ZipEntry("README.txt"));
				zip.write(("stand-in for " + name + "\n").getBytes(StandardCharsets.UTF_8));
				zip.closeEntry();
			}
			return out.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
