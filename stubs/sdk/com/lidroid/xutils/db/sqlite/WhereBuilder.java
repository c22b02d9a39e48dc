// Stand-in for xUtils' WhereBuilder: one "column op ?" condition whose value is bound as an SQL parameter.
package com.lidroid.xutils.db.sqlite;

public class WhereBuilder {

	private final String clause;
	private final String[] args;

	private WhereBuilder(String clause, String[] args) {
		this.clause = clause;
		this.args = args;
	}

	/** A null value makes "=" read IS NULL and "!=" or "<>" IS NOT NULL. */
	public static WhereBuilder b(String columnName, String op, Object value) {
		String column = "\"" + columnName + "\"";
		if (value == null) {
			return new WhereBuilder(column + ("=".equals(op.trim()) ? " IS NULL" : " IS NOT NULL"), new String[0]);
		}
		if (value instanceof Boolean) {
			value = (Boolean) value ? 1 : 0;
		}
		return new WhereBuilder(column + " " + op + " ?", new String[] { String.valueOf(value) });
	}

	/** The condition, with a ? for its value. */
	@Override
	public String toString() {
		return clause;
	}

	public String[] getArgs() {
		return args;
	}
}
