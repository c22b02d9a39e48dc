/*
 * Reads and writes rows of the loan_rate table mapped by LoanRateForCalc through the shared
 * DbUtils. save, delete, getById and getAll swallow DbException, and the two lookups then return
 * null, while getRateNames and getRate let it reach the caller. getRate turns a zero-based row
 * position into a one-based id.
 */
package com.alnonor.shht.database.dao;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.DbModelSelector;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;
import com.alnonor.shht.database.DbHelper;
import com.alnonor.shht.database.table.LoanRateForCalc;

import java.util.ArrayList;
import java.util.List;

public class LoanRateForCalcDao {
	
	public static void save(LoanRateForCalc aLoanRate){
		DbUtils dbUtils = DbHelper.getDbUtils();
		try {
			dbUtils.save(aLoanRate);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	public static void delete(LoanRateForCalc aLoanRate){
		try {
			DbHelper.getDbUtils().delete(aLoanRate);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Looks the row up by its primary key; null means no such row or a failed query.
	 */
	public static LoanRateForCalc getById(int id){
		LoanRateForCalc aLoanRate = null;
		try {
			aLoanRate = DbHelper.getDbUtils().findById(LoanRateForCalc.class, id);
		} catch (DbException e) {
			e.printStackTrace();
		}
		return aLoanRate;
	}
	
	public static List<LoanRateForCalc> getAll(){
		List<LoanRateForCalc> loanRates = null;
		try {
			// On a failed query this returns null rather than an empty list, so callers must check
			// both.
			loanRates = DbHelper.getDbUtils().findAll(LoanRateForCalc.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		return loanRates;
	}
	
	public static List<String> getRateNames() throws DbException{
		List<String> ratesName = new ArrayList<String>();
		// Selecting only the name column yields one DbModel per row, each read back by that same
		// column name.
		List<DbModel> models = DbHelper.getDbUtils().findDbModelAll(Selector.from(LoanRateForCalc.class).select("name"));
		for(DbModel aModel : models){
			ratesName.add(aModel.getString("name"));
		}
		return ratesName;
	}
	
	public static double getRate(int iRaw, String columnName) throws DbException {
		// 由于iRaw是从 0 开始, 数据库表的 id 是从 1 开始的
		DbModel model = DbHelper.getDbUtils().findDbModelFirst(DbModelSelector.from(LoanRateForCalc.class).where("id", "=", iRaw+1));
		// columnName must be a database column such as commercial_rate1, not a field name; for
		// example iRaw 2 reads the row with id 3. If no row has that id, model is null and this
		// line throws NullPointerException.
		return model.getDouble(columnName);
	}
}
