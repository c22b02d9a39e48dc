// Stand-in for xUtils' DbModelSelector: a Selector whose rows are read as DbModels (all columns, or the selected ones).
package com.lidroid.xutils.db.sqlite;

public class DbModelSelector {

	private final Selector selector;
	private final String[] columnNames;

	DbModelSelector(Selector selector, String[] columnNames) {
		this.selector = selector;
		this.columnNames = columnNames;
	}

	public static DbModelSelector from(Class<?> entityType) {
		return new DbModelSelector(Selector.from(entityType), null);
	}

	public DbModelSelector where(String columnName, String op, Object value) {
		selector.where(columnName, op, value);
		return this;
	}

	public Selector getSelector() {
		return selector;
	}

	/** The columns to read, or null for all. */
	public String[] getColumnNames() {
		return columnNames;
	}
}
