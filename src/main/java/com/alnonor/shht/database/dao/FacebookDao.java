/*
 * Saves and deletes Facebook entities through the shared DbUtils fetched on each call, printing
 * and swallowing any DbException so callers never see a failure.
 */
package com.alnonor.shht.database.dao;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.alnonor.shht.database.DbHelper;
import com.alnonor.shht.database.table.Facebook;

public class FacebookDao {
	public static void save(Facebook facebook){
		DbUtils db = DbHelper.getDbUtils();
		try {
			db.save(facebook);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	public static void deleteById(Integer memberId){
		
	}
	
	public static void delete(Facebook facebook){
		try {
			DbHelper.getDbUtils().delete(facebook);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
}
