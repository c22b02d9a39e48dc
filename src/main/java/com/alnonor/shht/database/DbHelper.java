/*
 * Lazily creates one DbUtils from DaoConfig and the application context on first request, and
 * every DAO fetches it here.
 */
package com.alnonor.shht.database;

import com.lidroid.xutils.DbUtils;
import com.alnonor.shht.App;

public class DbHelper {
	private static DbUtils dbUtils = null;
	
	
	public static DbUtils getDbUtils(){
		if(dbUtils == null){
			dbUtils = DbUtils.create(new DaoConfig(App.getInstance()));
		}
		return dbUtils;
	}
}
