package standin;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * One call to the stand-in backend: its form parameters (absent key = not given) and the member
 * whose session cookie came with it.
 */
public final class Req {

	private final Server server;
	private final Map<String, String> params;
	private final Map<String, String> cookie;
	/** The logged-in member of this request's session, or null. */
	JsonObject member;

	Req(Server server, Map<String, String> params, Map<String, String> cookie, JsonObject member) {
		this.server = server;
		this.params = params;
		this.cookie = cookie;
		this.member = member;
	}

	String s(String key) {
		String v = params.get(key);
		return v == null || v.trim().isEmpty() ? null : v.trim();
	}

	Double d(String key) {
		String v = s(key);
		if (v == null)
			return null;
		try {
			return Double.valueOf(v);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	Integer i(String key) {
		Double v = d(key);
		return v == null ? null : Integer.valueOf(v.intValue());
	}

	Long l(String key) {
		Double v = d(key);
		return v == null ? null : Long.valueOf(v.longValue());
	}

	Boolean b(String key) {
		String v = s(key);
		return v == null ? null : Boolean.valueOf(v);
	}

	/** Starts a session for the member: the reply sets its cookie. */
	void login(JsonObject m) {
		member = m;
		server.login(cookie, m);
	}

	/** Ends this request's session. */
	void logout() {
		server.logout(cookie);
		member = null;
	}
}
