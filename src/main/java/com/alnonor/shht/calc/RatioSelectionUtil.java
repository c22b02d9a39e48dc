/*
 * Keeps one process-wide list of loan ratio names and looks up loan rates by ratio position,
 * either from a local database or through web requests. initLoanRatioNameListFromDb or
 * initLoanRatioNameListFromWeb must run first, because getRatioName turns a ratio position into
 * the name that the web rate request sends. Web calls show a progress dialog and report through
 * listener callbacks when the request returns. Database calls report on the calling thread.
 * Callers get a cloned list, so adding or removing entries in it leaves the stored names
 * unchanged.
 */
package com.alnonor.shht.calc;

import android.content.Context;

import com.libs.util.ProgressDialog;
import com.lidroid.xutils.exception.DbException;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.database.dao.LoanRateForCalcDao;
import com.alnonor.shht.webinterface.TLoanRate;
import com.alnonor.shht.webinterface.TLoanRateOfNameList;
import com.alnonor.shht.webinterface.model.W_TLoanRate;
import com.alnonor.shht.webinterface.model.W_TLoanRateOfNameList;

import java.util.ArrayList;
import java.util.List;

public class RatioSelectionUtil {

	public interface OnGetRatioListListener {
		public void onGetRatioList(ArrayList<String> list);
	}

	public interface OnGetRateListener {
		public void onGetRate(double rate);
	}

	/**
	 * Shared by all callers. It is null until an init method stores a list, and each reload
	 * replaces the whole list.
	 */
	private static ArrayList<String> ratioNames = null;

	/**
	 * need to initLoanRatioNameListFrom*() first
	 * @param index
	 * @return ratio name
	 */
	public static String getRatioName(int index) {
		// An unloaded list or an out-of-range index gives null instead of throwing. For example,
		// with three names loaded, index 3 returns null, and getRateFromWeb then sends that null
		// as the ratio name.
		if (ratioNames != null && index >= 0
				&& index < ratioNames.size())
			return ratioNames.get(index);
		else {
			return null;
		}
	}

	public static ArrayList<String> getRatioList() {
		return ratioNames != null ? (ArrayList<String>) ratioNames.clone()
				: null;
	}

	public static void initLoanRatioNameListFromDb(Context context,
			OnGetRatioListListener listener) throws DbException {
		// If getRateNames throws, the assignment never happens and the previous list stays. On
		// success the listener is called before this method returns.
		ratioNames = (ArrayList<String>) LoanRateForCalcDao.getRateNames();
		if (listener != null)
			listener.onGetRatioList(getRatioList());
	}

	public static void initLoanRatioNameListFromWeb(Context context,
			final OnGetRatioListListener listener) {
		final ProgressDialog progressDialog = new ProgressDialog(context);
		SHHTAjaxCallBack callBack = new SHHTAjaxCallBack(context) {

			@Override
			public void resultSuccess(String result) {
				super.resultSuccess(result);
				W_TLoanRateOfNameList res = TLoanRateOfNameList
						.getSuccessResult(result);
				List<String> names = res.getNameList();
				// If the result is not an ArrayList, the previous names stay in place, but the
				// listener is still called with them.
				if (names instanceof ArrayList<?>)
					ratioNames = (ArrayList<String>) names;
				if (listener != null)
					listener.onGetRatioList(getRatioList());
			}

			@Override
			public void onEnd() {
				super.onEnd();
				progressDialog.dismiss();
			}
		};
		TLoanRateOfNameList tLoanRateOfNameList = new TLoanRateOfNameList(
				callBack);

		progressDialog.show("请稍候......");
		tLoanRateOfNameList.post();
	}

	public static void getRateFromWeb(Context context,
			S_PredeterminedValues.LoanType loanType, int loanYears,
			int ratioPosition, final OnGetRateListener listener) {
		final ProgressDialog progressDialog = new ProgressDialog(context);
		SHHTAjaxCallBack callBack = new SHHTAjaxCallBack(context) {

			// Only resultSuccess sets this. onEnd reads it and reports a rate of 0 when no rate
			// arrived, so a listener can take 0 to mean no result.
			boolean isGet = false;

			@Override
			public void resultSuccess(String result) {
				super.resultSuccess(result);
				isGet = true;
				W_TLoanRate res = TLoanRate.getSuccessResult(result);
				double rate = res.getLoanRate();
				if (listener != null) {
					listener.onGetRate(rate);
				}
			}

			@Override
			public void onEnd() {
				super.onEnd();
				progressDialog.dismiss();
				if (isGet == false && listener != null) {
					listener.onGetRate(0);
				}
			}
		};
		// The loan type is sent as its S_LoanType string, and the ratio as the name stored in
		// ratioNames at that position.
		TLoanRate tRate = new TLoanRate(callBack, loanType.getName(),
				loanYears, getRatioName(ratioPosition));
		progressDialog.show("请稍候......");
		tRate.post();
	}

	public static double getRateFromDb(Context context,
			S_PredeterminedValues.LoanType loanType, int loanYears,
			int ratioPosition, OnGetRateListener listener)
			throws DbException {
		double rate;
		String columnName = RatesForDB.getColumnName(loanType, loanYears);
		if (columnName == null) {
			// -1 marks a loan type and year pair that has no column, and the listener is not
			// called in that case.
			rate = -1;
		} else {
			rate = LoanRateForCalcDao.getRate(
					ratioPosition == -1 ? 0 : ratioPosition, columnName);
			if (listener != null)
				listener.onGetRate(rate);
		}
		return rate;
	}

}
