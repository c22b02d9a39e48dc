package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Loan calls: the banks of a city for either loan, the loan rate sets and rates, loan applications. */
final class LoanCalls {

	/** Commercial rates are kept for terms of up to 1, 3, 5 and over 5 years, provident-fund rates for up to 5 and over 5. */
	private static final int[][] BANDS = {{1, 3, 5}, {5}};

	static void addTo(Server s) {
		Store st = s.store;

		// p1 cityId: the city's banks that give this loan
		s.on("tBankListForPurchase", r -> banks(st, r.l("p1"), "purchase"));
		s.on("tBankListForConsume", r -> banks(st, r.l("p1"), "consume"));

		// the names of the rate sets, the current one first
		s.on("tLoanRateOfNameList", r -> {
			JsonArray names = new JsonArray();
			for (JsonObject set : st.list("loanRates"))
				names.add(Store.str(set, "name"));
			JsonObject reply = Server.ok("利率列表");
			reply.add("nameList", names);
			return reply;
		});

		// p1 "business" or "providentFund", p2 loan years, p3 rate set name (absent: the current
		// one): the yearly rate in percent for the term
		s.on("tLoanRate", r -> {
			int type = "business".equals(r.s("p1")) ? 0 : "providentFund".equals(r.s("p1")) ? 1 : -1;
			Integer years = r.i("p2");
			if (type < 0 || years == null || years < 1)
				return Server.fail("请选择贷款类型和年限");
			JsonObject set = r.s("p3") == null ? st.list("loanRates").get(0) : st.find("loanRates", "name", r.s("p3"));
			if (set == null)
				return Server.fail("该利率不存在");
			int band = 0;
			while (band < BANDS[type].length && years > BANDS[type][band])
				band++;
			JsonObject reply = Server.ok("利率");
			reply.add("loanRate", set.getAsJsonArray(type == 0 ? "commercial" : "providentFund").get(band));
			return reply;
		});

		// a consumption loan application, checked with its operator-4 code
		s.on("tLoanConsumptionCerAdd", r -> apply(st, r, "consume", "bankId", "phoneNumber", "icode", "cerName",
				"cityId", "bankId", "companyType", "birthYear", "salaryType", "salary", "workingYear", "workingMonth",
				"isCreditCard", "creditCardCount", "creditCardLimit", "isDebt", "debt", "isSucceedLoan", "isLoan", "loan",
				"cerName", "phoneNumber", "email", "extend"));

		// a house-mortgage loan application, likewise
		s.on("tLoanPurchaseHouseCerAdd", r -> apply(st, r, "purchase", "bankId2", "phoneNumber2", "icode2", "cerName2",
				"cityId", "bankId2", "houseType", "salary2", "isFirst", "isSecondHouse", "cerName2", "phoneNumber2", "email2",
				"extend2"));
	}

	private static JsonObject banks(Store st, Long cityId, String loan) {
		JsonArray list = new JsonArray();
		for (JsonObject b : st.list("banks", b -> StartupCalls.inCity(b, cityId) && Store.is(b, loan))) {
			JsonObject v = new JsonObject();
			for (String k : new String[] {"tableId", "theName", "logoImagePath", "firstYearRate", "secondYearRate", "monthRate", "feature"})
				v.add(k, b.get(k));
			list.add(v);
		}
		JsonObject reply = Server.ok("银行列表");
		reply.add("bankList", list);
		return reply;
	}

	/** Stores the application under "loanApplications" with the loan kind ("purchase" or "consume") and the fields as sent. */
	private static JsonObject apply(Store st, Req r, String loan, String bankKey, String phoneKey, String codeKey, String nameKey, String... fields) {
		JsonObject bank = st.find("banks", "tableId", r.l(bankKey));
		if (bank == null || !Store.is(bank, loan))
			return Server.fail("该银行不提供此项贷款");
		if (r.s(nameKey) == null || r.s(phoneKey) == null)
			return Server.fail("请填写姓名和手机号");
		if (!st.useCode(4, r.s(phoneKey), r.s(codeKey)))
			return Server.fail("验证码错误");
		JsonObject a = new JsonObject();
		a.addProperty("tableId", st.newId());
		a.addProperty("kind", loan);
		for (String k : fields)
			a.addProperty(k, r.s(k));
		st.add("loanApplications", a);
		return Server.ok("申请已提交，银行将尽快与您联系");
	}
}
