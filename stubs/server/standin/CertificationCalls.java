package standin;

import com.google.gson.JsonObject;

/**
 * Certification calls: a member's professional certification (lawyer, surveyor, designer) and a
 * broker's certification. An application is kept on the member as sent, over what an earlier one
 * gave, and waits for review (state 1 审核中; 2 被拒 and 3 已认证 come from the reviewers).
 */
final class CertificationCalls {

	/** The professional application's keys, kept under the same names in the member's memberCer. */
	private static final String[] MEMBER_KEYS = {"company", "store", "realName", "idCardNumber", "idCardFrontImagePath",
			"idCardReverseImagePath", "businessCard", "practisingCertificateNo", "awards", "personalIntroduction",
			"areasOfSpecificity", "lawyerOffice", "designerType", "designCase"};

	/** The broker application's p1 to p8, as the keys of the broker's brokerCer. */
	private static final String[] BROKER_KEYS = {"company", "store", "realName", "idCardNumber", "idCardFrontImagePath",
			"idCardReverseImagePath", "businessCardImagePath", "introduction"};

	static void addTo(Server s) {

		// professional (1 lawyer, 2 surveyor, 3 designer) and the named keys; members only
		s.on("tuMemberCerAdd", r -> {
			if (isBroker(r.member))
				return Server.fail("经纪人请申请经纪人认证");
			Integer professional = r.i("professional");
			if (professional == null || professional < 1 || professional > 3)
				return Server.fail("请选择认证身份");
			JsonObject cer = apply(r.member, "memberCer");
			cer.addProperty("professional", professional);
			for (String key : MEMBER_KEYS)
				if (r.s(key) != null)
					cer.addProperty(key, r.s(key));
			return Server.ok("认证申请已提交，请等待审核");
		});

		s.on("tuMemberCerDetail", r -> detail(r.member, "memberCer"));

		// p1 company, p2 store, p3 real name, p4 ID number, p5 / p6 ID card front / back,
		// p7 business card, p8 self description; brokers only
		s.on("tuBrokerCerAdd", r -> {
			if (!isBroker(r.member))
				return Server.fail("只有经纪人可以申请经纪人认证");
			if (r.s("p1") == null || r.s("p2") == null)
				return Server.fail("请填写公司名和门店名");
			JsonObject cer = apply(r.member, "brokerCer");
			for (int i = 0; i < BROKER_KEYS.length; i++)
				if (r.s("p" + (i + 1)) != null)
					cer.addProperty(BROKER_KEYS[i], r.s("p" + (i + 1)));
			return Server.ok("认证申请已提交，请等待审核");
		});

		s.on("tuBrokerCerDetail", r -> detail(r.member, "brokerCer"));
	}

	private static boolean isBroker(JsonObject m) {
		return "MemberBroker".equals(Store.str(m, "objectType"));
	}

	/** The member's certification record of that kind, made if there is none, set to wait for review. */
	private static JsonObject apply(JsonObject m, String kind) {
		if (!m.has(kind) || !m.get(kind).isJsonObject())
			m.add(kind, new JsonObject());
		JsonObject cer = m.getAsJsonObject(kind);
		cer.addProperty("state", 1);
		return cer;
	}

	/** {kind: the record or null}. */
	private static JsonObject detail(JsonObject m, String kind) {
		JsonObject reply = Server.ok("认证信息");
		reply.add(kind, m.has(kind) ? m.get(kind).deepCopy() : null);
		return reply;
	}
}
