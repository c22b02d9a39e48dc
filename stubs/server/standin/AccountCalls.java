package standin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.UUID;

/** Account calls: codes, registration, login and logout, push client id, profile, phone, password, e-mail. */
final class AccountCalls {

	static void addTo(Server s) {
		Store st = s.store;

		// p1 operator (1 register, 2 reset password, 3 publish, 4 loan, 5 bind), p2 phone or e-mail
		s.on("tIdentifyingCodeGet", r -> {
			Integer operator = r.i("p1");
			String target = r.s("p2");
			if (operator == null || target == null)
				return Server.fail("请输入手机号或邮箱");
			JsonObject owner = st.account(target);
			if ((operator == 1 || operator == 5) && owner != null)
				return Server.fail(target.contains("@") ? "该邮箱已被使用" : "该手机号已被使用");
			if (operator == 2 && owner == null)
				return Server.fail("该账号不存在");
			st.newCode(operator, target);
			return Server.ok("验证码已发送，请查收");
		});

		// p1 phone, p2 code, p3 user name, p4 password, p5 again, p6 cityId
		s.on("tRegistMember", r -> {
			String phone = r.s("p1");
			JsonObject refused = refuseRegistration(st, r, phone, r.s("p4"), r.s("p5"), r.s("p2"));
			if (refused != null)
				return refused;
			JsonObject m = newMember(st, r.s("p3"), r.s("p4"), "MemberNormalMember", r.l("p6"));
			m.addProperty("phoneNumber", phone);
			return reply(st, "注册成功", m);
		});

		// cityId, p1 e-mail, p2 user name, p3 phone, p4 code, p5 password, p6 again, p7 company, p8 store
		s.on("tRegistBroker", r -> {
			String email = r.s("p1");
			JsonObject refused = refuseRegistration(st, r, email, r.s("p5"), r.s("p6"), r.s("p4"));
			if (refused != null)
				return refused;
			JsonObject m = newMember(st, r.s("p2"), r.s("p5"), "MemberBroker", r.l("cityId"));
			m.addProperty("email", email);
			m.addProperty("phoneNumber", r.s("p3"));
			m.addProperty("company", r.s("p7"));
			m.addProperty("store", r.s("p8"));
			return reply(st, "注册成功", m);
		});

		// p1 = Base64("account,time,md5(account,password,time)"); phone or e-mail account
		s.on("tLoginMember", r -> login(st, r, "phoneNumber"));
		s.on("tLoginBroker", r -> login(st, r, "email"));

		// p1 e-mail or phone, p2 code, p3 password, p4 again
		s.on("tResetPassword", r -> {
			JsonObject m = st.account(r.s("p1"));
			if (m == null)
				return Server.fail("该账号不存在");
			if (r.s("p3") == null || !r.s("p3").equals(r.s("p4")))
				return Server.fail("两次输入的密码不一致");
			if (!st.useCode(2, r.s("p1"), r.s("p2")))
				return Server.fail("验证码错误");
			m.addProperty("password", r.s("p3"));
			return Server.ok("密码重置成功，请重新登录");
		});

		s.on("tuLogout", r -> {
			r.member.addProperty("isOnline", false);
			r.logout();
			return Server.ok("已退出登录");
		});

		// p1 the push client id
		s.on("tuMemberSetClientId", r -> {
			r.member.addProperty("clientId", r.s("p1"));
			return Server.ok("设置成功");
		});

		// p1 name, p2 head image URL, p3 gender, p4 address, p5 postcode, p6 fixed phone,
		// p7 region id (0 when the member has none); what is not given stays
		s.on("tuMemberUpdateInfo", r -> {
			JsonObject m = r.member;
			Long region = r.l("p7") == null || r.l("p7") == 0 ? null : r.l("p7");
			if (region != null && st.find("regions", "tableId", region) == null)
				return Server.fail("该地区不存在");
			String[][] fields = {{"p1", "memberName"}, {"p2", "headImagePath"}, {"p4", "address"}, {"p5", "postcode"}, {"p6", "fixedPhone"}};
			for (String[] f : fields)
				if (r.s(f[0]) != null)
					m.addProperty(f[1], r.s(f[0]));
			if (r.i("p3") != null)
				m.addProperty("gender", r.i("p3"));
			if (region != null)
				m.addProperty("regionId", region);
			return reply(st, "个人资料已保存", m);
		});

		// p1 new phone, p2 its code (operator 5)
		s.on("tuMemberUpdateMobile", r -> change(st, r, "phoneNumber", "该手机号已被使用"));

		// p1 old password, p2 new one
		s.on("tuMemberUpdatePassword", r -> {
			if (!String.valueOf(r.s("p1")).equals(Store.str(r.member, "password")))
				return Server.fail("原密码错误");
			if (r.s("p2") == null)
				return Server.fail("请输入新密码");
			r.member.addProperty("password", r.s("p2"));
			return reply(st, "密码修改成功", r.member);
		});

		// p1 new e-mail, p2 its code (operator 5)
		s.on("tuBrokerUpdateEmail", r -> change(st, r, "email", "该邮箱已被使用"));
	}

	private static JsonObject refuseRegistration(Store st, Req r, String account, String password, String again, String code) {
		if (account == null)
			return Server.fail("请输入账号");
		if (st.account(account) != null)
			return Server.fail(account.contains("@") ? "该邮箱已注册" : "该手机号已注册");
		if (password == null || !password.equals(again))
			return Server.fail("两次输入的密码不一致");
		if (!st.useCode(1, account, code))
			return Server.fail("验证码错误");
		return null;
	}

	private static JsonObject newMember(Store st, String name, String password, String objectType, Long cityId) {
		int id = st.newId();
		JsonObject m = new JsonObject();
		m.addProperty("memberId", id);
		m.addProperty("memberName", name);
		m.addProperty("password", password);
		m.addProperty("objectType", objectType);
		m.addProperty("cityId", cityId);
		m.addProperty("huanXinId", "hx" + id);
		m.addProperty("md5Pwd", Store.md5(UUID.randomUUID().toString()));
		m.addProperty("gender", 0);
		for (String flag : Arrays.asList("isIdentityPass", "isCardPass", "isHavingQuestion", "isOnline"))
			m.addProperty(flag, false);
		m.addProperty("isPush", true);
		m.addProperty("isMessage", true);
		m.addProperty("professional", 0);
		m.addProperty("starLevel", 0);
		st.add("members", m);
		return m;
	}

	private static JsonObject login(Store st, Req r, String accountKey) {
		String[] parts;
		try {
			parts = new String(Base64.getMimeDecoder().decode(String.valueOf(r.s("p1"))), StandardCharsets.UTF_8).split(",");
		} catch (IllegalArgumentException e) {
			parts = new String[0];
		}
		if (parts.length < 3)
			return Server.fail("登录信息有误");
		String account = String.join(",", Arrays.copyOf(parts, parts.length - 2));
		String time = parts[parts.length - 2];
		JsonObject m = st.find("members", accountKey, account);
		if (m == null || !Store.md5(account + "," + Store.str(m, "password") + "," + time).equalsIgnoreCase(parts[parts.length - 1]))
			return Server.fail("账号或密码错误");
		r.login(m);
		m.addProperty("isOnline", true);
		return reply(st, "登录成功", m);
	}

	/** A new phone number or e-mail address, checked with its operator-5 code. */
	private static JsonObject change(Store st, Req r, String key, String used) {
		String value = r.s("p1");
		JsonObject owner = st.find("members", key, value);
		if (value == null)
			return Server.fail("请输入新的账号");
		if (owner != null && owner != r.member)
			return Server.fail(used);
		if (!st.useCode(5, value, r.s("p2")))
			return Server.fail("验证码错误");
		r.member.addProperty(key, value);
		return reply(st, "修改成功", r.member);
	}

	static JsonObject reply(Store st, String info, JsonObject m) {
		JsonObject reply = Server.ok(info);
		reply.add("member", st.memberView(m));
		return reply;
	}
}
