/*
 * Deletes friend-invitation rows from the new_friends_msgs table, which lives in the same
 * per-account database that UserDao's helper creates.
 */
package com.alnonor.shht.easemob.db;

import android.content.Context;

/**
 * 好友邀请消息的本地表
 */
public class InviteMessgeDao {
	static final String TABLE_NAME = "new_friends_msgs";
	static final String COLUMN_NAME_FROM = "username";

	private UserDao.DbOpenHelper dbHelper;

	public InviteMessgeDao(Context context) {
		dbHelper = UserDao.DbOpenHelper.getInstance(context);
	}

	/**
	 * 删除某人发来的邀请消息
	 */
	public void deleteMessage(String from) {
		// Removes every invitation from that sender at once.
		dbHelper.getWritableDatabase().delete(TABLE_NAME, COLUMN_NAME_FROM + " = ?", new String[] { from });
	}
}
