/*
 * Keeps one DBPush row per memberId holding a notice count, through the shared DbUtils.
 * DbException is printed and swallowed, so readByMemberId returns null both on error and when no
 * row matches.
 */
package com.alnonor.shht.database.dao;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.alnonor.shht.database.DbHelper;
import com.alnonor.shht.database.table.DBPush;

public class PushDao {
	public static void save(DBPush dbPush){
		DbUtils db = DbHelper.getDbUtils(); 
		try {
			db.save(dbPush);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	public static DBPush readByMemberId(Integer memberId){
		DbUtils db = DbHelper.getDbUtils(); 
		DBPush dbPush = null;
		try {
			dbPush = db.findFirst(Selector.from(DBPush.class).where("memberId","=",memberId));
		}catch (DbException e) {
			e.printStackTrace();
		}
		return dbPush;
	}
	
	public static void updateByMemberId(DBPush dbPush){
		DbUtils db = DbHelper.getDbUtils();
		try {
			// Only the noticeNum column is written, in rows whose memberId equals the entity's own
			// memberId; every other field of dbPush is ignored.
			db.update(dbPush, WhereBuilder.b("memberId","=",dbPush.getMemberId()),"noticeNum");
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
}
