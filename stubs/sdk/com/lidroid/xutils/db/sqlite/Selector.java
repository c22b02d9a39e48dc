// Stand-in for xUtils' Selector: the entity rows of one class that meet an optional condition.
package com.lidroid.xutils.db.sqlite;

public class Selector {

	private final Class<?> entityType;
	private WhereBuilder where;

	private Selector(Class<?> entityType) {
		this.entityType = entityType;
	}

	public static Selector from(Class<?> entityType) {
		return new Selector(entityType);
	}

	public Selector where(String columnName, String op, Object value) {
		where = WhereBuilder.b(columnName, op, value);
		return this;
	}

	/** The same rows, read as DbModels holding only these columns. */
	public DbModelSelector select(String... columnNames) {
		return new DbModelSelector(this, columnNames);
	}

	public Class<?> getEntityType() {
		return entityType;
	}

	/** The condition, or null for every row. */
	public WhereBuilder getWhere() {
		return where;
	}
}
