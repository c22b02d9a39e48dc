/*
 * Supplies the xUtils DbUtils settings for the app database: a fixed database name and schema
 * version, with the directory and upgrade listener left to the DbUtils.DaoConfig base class.
 * DbHelper builds its shared DbUtils from this configuration.
 */
package com.alnonor.shht.database;

import android.content.Context;

import com.lidroid.xutils.DbUtils;

public class DaoConfig extends DbUtils.DaoConfig {
	private static final String DBNAME = "shht.db";
	private static final int VERISON = 1;
	
	public DaoConfig(Context context){
		super(context);
	}
	@Override
	public Context getContext() {
		return super.getContext();
	}
	
	/**
	 * getDbName and getDbVersion always return the constants, so values passed to setDbName or
	 * setDbVersion are never returned by them.
	 */
	@Override
	public String getDbName() {
		return DBNAME;
	}
	@Override
	public String getDbDir() {
		return super.getDbDir();
	}
	@Override
	public int getDbVersion() {
		return VERISON;
	}
	@Override
	public DbUtils.DbUpgradeListener getDbUpgradeListener() {
		return super.getDbUpgradeListener();
	}
	@Override
	public void setDbName(String dbName) {
		super.setDbName(dbName);
	}
	@Override
	public void setDbDir(String dbDir) {
		super.setDbDir(dbDir);
	}
	@Override
	public void setDbVersion(int dbVersion) {
		super.setDbVersion(dbVersion);
	}
	@Override
	public void setDbUpgradeListener(DbUtils.DbUpgradeListener dbUpgradeListener) {
		super.setDbUpgradeListener(dbUpgradeListener);
	}
}
