/*
 * Saves, deletes, looks up and updates DBAccount rows through the shared DbUtils, matching rows by
 * the unique memberId column. Each method catches DbException and only prints its stack trace, so
 * failures never reach callers and a failed lookup looks the same as no match.
 */
package com.alnonor.shht.database.dao;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.alnonor.shht.database.DbHelper;
import com.alnonor.shht.database.table.DBAccount;

public class AccountDao {
	
	public static void save(DBAccount user){
		DbUtils db = DbHelper.getDbUtils();
		try {
			db.save(user);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	public static void delete(DBAccount user){
		DbUtils db = DbHelper.getDbUtils(); 
		try {
			db.delete(user);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	public static DBAccount findById(DBAccount user){
		DbUtils db = DbHelper.getDbUtils(); 
		DBAccount account = null;
		try {
			// Only the memberId of the passed account is used, and the result is null when no row
			// matches or the query fails.
			account = db.findFirst(Selector.from(DBAccount.class).where("memberId", "=", user.getMemberId()));
		}catch (DbException e) {
			e.printStackTrace();
		}
		return account;
	}
	/**
	 * 按 memberId 更新账户信息
	 */
	public static void updateById(Integer memberId, DBAccount useInfo){
		DbUtils db = DbHelper.getDbUtils(); 
		try {
			// The cast makes the varargs parameter a null array rather than an array holding one
			// null column name.
			db.update(useInfo, WhereBuilder.b("memberId","=",memberId),(String[]) null);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
}
