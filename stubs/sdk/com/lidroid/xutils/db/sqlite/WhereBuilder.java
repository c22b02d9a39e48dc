// Stand-in for xUtils' WhereBuilder: one "column op ?" condition whose value is bound as an SQL parameter.
package com.lidroid.xutils.db.sqlite;

public class WhereBuilder {

	private final String clause;
	private final String[] args;

	private WhereBuilder(String clause, String[] args) {
		this.clause = clause;
		this.args = args;
	}

	/** A null value (the app's op is then "=") makes the condition IS NULL. */
	public static WhereBuilder b(String columnName, String op, Object value) {
		String column = "\"" + columnName + "\"";
		if (value == null) {
			return new WhereBuilder(column + " IS NULL", new String[0]);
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
