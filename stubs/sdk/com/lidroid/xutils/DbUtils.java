// Stand-in for xUtils' DbUtils: a small ORM over android.database.sqlite; tables come from @Table/@Column entity classes, values go as SQL parameters.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Unique;
import com.lidroid.xutils.db.sqlite.DbModelSelector;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DbUtils {

	/** The primary key: the entity field named id (from the entity's base class), an integer the database numbers. */
	private static final String ID = "id";

	private final SQLiteDatabase database;
	private final Map<Class<?>, TableInfo> tables = new HashMap<Class<?>, TableInfo>();

	/** The app's config names the database; it sets no folder, no other version and no upgrade listener. */
	private DbUtils(DaoConfig config) {
		database = config.getContext().openOrCreateDatabase(config.getDbName(), Context.MODE_PRIVATE, null);
	}

	public static DbUtils create(DaoConfig daoConfig) {
		return new DbUtils(daoConfig);
	}

	/** Inserts entity as a new row and gives it the row's id. */
	public void save(Object entity) throws DbException {
		TableInfo table = table(entity.getClass());
		try {
			// Unlike xUtils, where save leaves the entity's id unset and only saveBindingId sets
			// it, this stub always writes the new row id back into the entity.
			table.id.set(entity, (int) database.insertOrThrow(table.name, null, table.values(entity, null)));
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	/** Deletes entity's row, found by its id. */
	public void delete(Object entity) throws DbException {
		TableInfo table = table(entity.getClass());
		try {
			database.delete(table.name, "\"" + ID + "\" = ?", new String[] { String.valueOf(table.id.get(entity)) });
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	/** Writes entity's columns (or just the named ones; null means all) into the rows that meet where. */
	public void update(Object entity, WhereBuilder where, String... updateColumnNames) throws DbException {
		TableInfo table = table(entity.getClass());
		try {
			database.update(table.name, table.values(entity, updateColumnNames), where.toString(), where.getArgs());
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	public <T> T findFirst(Class<T> entityType) throws DbException {
		return first(findAll(Selector.from(entityType)));
	}

	public <T> T findFirst(Selector selector) throws DbException {
		return first(this.<T> findAll(selector));
	}

	public <T> T findById(Class<T> entityType, Object idValue) throws DbException {
		return findFirst(Selector.from(entityType).where(ID, "=", idValue));
	}

	public <T> List<T> findAll(Class<T> entityType) throws DbException {
		return findAll(Selector.from(entityType));
	}

	public List<DbModel> findDbModelAll(DbModelSelector selector) throws DbException {
		List<DbModel> models = new ArrayList<DbModel>();
		Cursor cursor = query(selector.getSelector(), selector.getColumnNames());
		try {
			while (cursor.moveToNext()) {
				DbModel model = new DbModel();
				for (int i = 0; i < cursor.getColumnCount(); i++) {
					model.add(cursor.getColumnName(i), cursor.getString(i));
				}
				models.add(model);
			}
		} finally {
			cursor.close();
		}
		return models;
	}

	public DbModel findDbModelFirst(DbModelSelector selector) throws DbException {
		return first(findDbModelAll(selector));
	}

	@SuppressWarnings("unchecked")
	private <T> List<T> findAll(Selector selector) throws DbException {
		TableInfo table = table(selector.getEntityType());
		List<T> result = new ArrayList<T>();
		Cursor cursor = query(selector, null);
		try {
			while (cursor.moveToNext()) {
				result.add((T) table.read(cursor));
			}
		} catch (ReflectiveOperationException e) {
			throw new DbException(e);
		} finally {
			cursor.close();
		}
		return result;
	}

	private Cursor query(Selector selector, String[] columnNames) throws DbException {
		TableInfo table = table(selector.getEntityType());
		String columns = "*";
		if (columnNames != null && columnNames.length > 0) {
			columns = "\"" + TextUtils.join("\", \"", columnNames) + "\"";
		}
		WhereBuilder where = selector.getWhere();
		String sql = "SELECT " + columns + " FROM \"" + table.name + "\"" + (where == null ? "" : " WHERE " + where);
		try {
			return database.rawQuery(sql, where == null ? null : where.getArgs());
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	private static <T> T first(List<T> list) {
		return list.isEmpty() ? null : list.get(0);
	}

	/** The table of entityType, created on first use. */
	private synchronized TableInfo table(Class<?> entityType) throws DbException {
		TableInfo table = tables.get(entityType);
		if (table == null) {
			table = new TableInfo(entityType);
			try {
				database.execSQL(table.createSql());
			} catch (Exception e) {
				throw new DbException(e);
			}
			tables.put(entityType, table);
		}
		return table;
	}

	private static final class TableInfo {
		final Class<?> type;
		final String name;
		Field id;
		/** Column name to field, in declaration order, the id left out. */
		final Map<String, Field> columns = new LinkedHashMap<String, Field>();

		TableInfo(Class<?> type) {
			this.type = type;
			this.name = type.getAnnotation(Table.class).name();
			List<Class<?>> chain = new ArrayList<Class<?>>();
			for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
				chain.add(0, c);
			}
			for (Class<?> c : chain) {
				for (Field f : c.getDeclaredFields()) {
					if (Modifier.isStatic(f.getModifiers())) {
						continue;
					}
					Column column = f.getAnnotation(Column.class);
					String columnName = column != null ? column.column() : f.getName();
					f.setAccessible(true);
					if (ID.equals(columnName)) {
						id = f;
					} else if (column != null) {
						columns.put(columnName, f);
					}
				}
			}
		}

		String createSql() {
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + name + "\" (");
			// The key has no AUTOINCREMENT, which xUtils adds for an auto-increment id, so SQLite
			// may give a new row the id of a deleted highest row.
			sql.append("\"" + ID + "\" INTEGER PRIMARY KEY, ");
			for (Map.Entry<String, Field> c : columns.entrySet()) {
				Class<?> t = c.getValue().getType();
				String sqlType = t == String.class ? "TEXT" : t == double.class ? "REAL" : "INTEGER";
				sql.append("\"" + c.getKey() + "\" " + sqlType + (c.getValue().isAnnotationPresent(Unique.class) ? " UNIQUE" : "") + ", ");
			}
			sql.setLength(sql.length() - 2);
			return sql.append(")").toString();
		}

		ContentValues values(Object entity, String[] only) throws DbException {
			ContentValues values = new ContentValues();
			try {
				for (Map.Entry<String, Field> c : columns.entrySet()) {
					if (only != null && only.length > 0 && !Arrays.asList(only).contains(c.getKey())) {
						continue;
					}
					// As text: the column's type makes a number of it again.
					Object v = c.getValue().get(entity);
					values.put(c.getKey(), v == null ? null : String.valueOf(v));
				}
			} catch (IllegalAccessException e) {
				throw new DbException(e);
			}
			return values;
		}

		Object read(Cursor cursor) throws ReflectiveOperationException {
			Constructor<?> constructor = type.getDeclaredConstructor();
			constructor.setAccessible(true);
			Object entity = constructor.newInstance();
			set(entity, id, cursor, cursor.getColumnIndex(ID));
			for (Map.Entry<String, Field> c : columns.entrySet()) {
				set(entity, c.getValue(), cursor, cursor.getColumnIndex(c.getKey()));
			}
			return entity;
		}

		private static void set(Object entity, Field f, Cursor cursor, int i) throws IllegalAccessException {
			if (i < 0 || cursor.isNull(i)) {
				return;
			}
			// Only int, long, double and String fields are read back here; any other field keeps
			// its default, while xUtils reads boolean, float, Date and more through its column
			// converters.
			Class<?> t = f.getType();
			if (t == int.class || t == Integer.class) {
				f.set(entity, cursor.getInt(i));
			} else if (t == long.class || t == Long.class) {
				f.set(entity, cursor.getLong(i));
			} else if (t == double.class) {
				f.set(entity, cursor.getDouble(i));
			} else if (t == String.class) {
				f.set(entity, cursor.getString(i));
			}
		}
	}

	public interface DbUpgradeListener {
		void onUpgrade(DbUtils db, int oldVersion, int newVersion);
	}

	/** The database's context and name; the folder, version and upgrade listener are kept but not used (the app sets none). */
	public static class DaoConfig {
		private final Context context;
		private String dbName = "xUtils.db";
		private String dbDir;
		private int dbVersion = 1;
		private DbUpgradeListener dbUpgradeListener;

		public DaoConfig(Context context) {
			this.context = context;
		}

		public Context getContext() {
			return context;
		}

		public String getDbName() {
			return dbName;
		}

		public void setDbName(String dbName) {
			this.dbName = dbName;
		}

		public String getDbDir() {
			return dbDir;
		}

		public void setDbDir(String dbDir) {
			this.dbDir = dbDir;
		}

		public int getDbVersion() {
			return dbVersion;
		}

		public void setDbVersion(int dbVersion) {
			this.dbVersion = dbVersion;
		}

		public DbUpgradeListener getDbUpgradeListener() {
			return dbUpgradeListener;
		}

		public void setDbUpgradeListener(DbUpgradeListener dbUpgradeListener) {
			this.dbUpgradeListener = dbUpgradeListener;
		}
	}
}
