/*
 * Stores Easemob contacts in a SQLite table keyed by username and reads them back as a map. Both
 * DAOs go through DbOpenHelper.getInstance, which keeps one helper for the current account name
 * and swaps it when App reports a different user. As a result, reads and writes use whichever
 * account is current at the time of the call. The same database also holds the invitation table
 * used by InviteMessgeDao.
 */
package com.alnonor.shht.easemob.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alnonor.shht.App;
import com.alnonor.shht.easemob.domain.User;

import java.util.HashMap;
import java.util.Map;

/**
 * 环信联系人的本地表
 */
public class UserDao {
	static final String TABLE_NAME = "users";
	static final String COLUMN_NAME_ID = "username";
	static final String COLUMN_NAME_NICK = "nick";
	static final String COLUMN_NAME_AVATAR = "avatar";
	static final String COLUMN_NAME_HEADER = "header";
	static final String COLUMN_NAME_VOCATION = "vocation";
	static final String COLUMN_NAME_PHONE = "phone";
	static final String COLUMN_NAME_USER_ID = "userId";

	private DbOpenHelper dbHelper;

	public UserDao(Context context) {
		dbHelper = DbOpenHelper.getInstance(context);
	}

	/**
	 * 保存一个联系人，已有的同名联系人被替换
	 */
	public void saveContact(User user) {
		ContentValues values = new ContentValues();
		values.put(COLUMN_NAME_ID, user.getUsername());
		values.put(COLUMN_NAME_NICK, user.getNick());
		values.put(COLUMN_NAME_AVATAR, user.getAvatar());
		values.put(COLUMN_NAME_HEADER, user.getHeader());
		values.put(COLUMN_NAME_VOCATION, user.getVocation());
		values.put(COLUMN_NAME_PHONE, user.getPhone());
		values.put(COLUMN_NAME_USER_ID, user.getUserId());
		// replace overwrites any row with the same username, because username is the primary key.
		dbHelper.getWritableDatabase().replace(TABLE_NAME, null, values);
	}

	public void deleteContact(String username) {
		dbHelper.getWritableDatabase().delete(TABLE_NAME, COLUMN_NAME_ID + " = ?", new String[] { username });
	}

	/**
	 * 所有联系人，以环信 id 为键
	 */
	public Map<String, User> getContactList() {
		Map<String, User> users = new HashMap<String, User>();
		// The null arguments select every column and every row.
		Cursor cursor = dbHelper.getReadableDatabase().query(TABLE_NAME, null, null, null, null, null, null);
		try {
			while (cursor.moveToNext()) {
				User user = new User();
				user.setUsername(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_ID)));
				user.setNick(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_NICK)));
				user.setAvatar(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_AVATAR)));
				user.setHeader(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_HEADER)));
				int vocation = cursor.getColumnIndex(COLUMN_NAME_VOCATION);
				// A null vocation column is read as null, not as 0.
				user.setVocation(cursor.isNull(vocation) ? null : cursor.getInt(vocation));
				user.setPhone(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_PHONE)));
				user.setUserId(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_USER_ID)));
				// The keys are usernames, which the primary key keeps unique.
				users.put(user.getUsername(), user);
			}
		} finally {
			cursor.close();
		}
		return users;
	}

	/**
	 * 联系人与好友邀请两张表所在的数据库，每个环信账号一个
	 */
	static class DbOpenHelper extends SQLiteOpenHelper {
		/**
		 * The one helper shared by both DAOs; access goes through the synchronized getInstance.
		 */
		private static DbOpenHelper instance;
		private final String hxId;

		private DbOpenHelper(Context context, String hxId) {
			// For example, account name 42 opens 42_contacts.db.
			super(context, hxId + "_contacts.db", null, 1);
			this.hxId = hxId;
		}

		static synchronized DbOpenHelper getInstance(Context context) {
			String hxId = String.valueOf(App.getInstance().getUserName());
			if (instance == null || !instance.hxId.equals(hxId)) {
				if (instance != null) {
					// The old helper is closed before it is replaced, so only one account's
					// database stays open.
					instance.close();
				}
				instance = new DbOpenHelper(context.getApplicationContext(), hxId);
			}
			return instance;
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE " + TABLE_NAME + " (" + COLUMN_NAME_ID + " TEXT PRIMARY KEY, "
					+ COLUMN_NAME_NICK + " TEXT, " + COLUMN_NAME_AVATAR + " TEXT, " + COLUMN_NAME_HEADER + " TEXT, "
					+ COLUMN_NAME_VOCATION + " INTEGER, " + COLUMN_NAME_PHONE + " TEXT, " + COLUMN_NAME_USER_ID + " TEXT)");
			// Created in the same file as the contacts table, so InviteMessgeDao finds it there.
			db.execSQL("CREATE TABLE " + InviteMessgeDao.TABLE_NAME + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ InviteMessgeDao.COLUMN_NAME_FROM + " TEXT)");
		}

		/**
		 * Only version 1 exists; an upgrade changes nothing.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
