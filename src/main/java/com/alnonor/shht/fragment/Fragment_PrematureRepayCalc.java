/*
 * Collects the inputs for an early-repayment calculation on a mortgage and hands them to
 * AheadRepayCalculator. onCreateView builds the view wrapper, fills the picker lists and defaults,
 * then wires listeners. It also loads the rate-name list and, once the list arrives, the rate for
 * the current loan type, term and rate index. Pickers and radio groups update shared fields, and
 * each change of loan type, term or rate name fetches the rate again. On calculate, the edit boxes
 * are parsed and scaled, then checked, and the result is opened in Activity_PreCalcResult.
 */
package com.alnonor.shht.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.Toast;

import com.libs.util.ProgressDialog;
import com.lidroid.xutils.exception.DbException;
import com.alnonor.shht.R;
import com.alnonor.shht.activity.Activity_PreCalcResult;
import com.alnonor.shht.calc.AheadRepayCalculator;
import com.alnonor.shht.calc.AheadRepayCalculator.CalcResult;
import com.alnonor.shht.calc.AheadRepayCalculator.onGetResultListener;
import com.alnonor.shht.calc.RatesForDB;
import com.alnonor.shht.calc.RatioSelectionUtil;
import com.alnonor.shht.calc.RatioSelectionUtil.OnGetRateListener;
import com.alnonor.shht.calc.RatioSelectionUtil.OnGetRatioListListener;
import com.alnonor.shht.calc.S_PredeterminedValues;
import com.alnonor.shht.calc.S_PredeterminedValues.LoanType;
import com.alnonor.shht.util.WheelViewDialogUtil;
import com.alnonor.shht.util.WheelViewDialogUtil.OnSaveListener;
import com.alnonor.shht.view.View_PrematureRePayCacl;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class Fragment_PrematureRepayCalc extends Fragment implements
		OnClickListener, OnCheckedChangeListener {

	/**
	 * Created first in onCreateView because init and setupView write defaults and watchers into
	 * its widgets.
	 */
	private View_PrematureRePayCacl view_prematureRePayCacl;
	/**
	 * Display strings for the wheel pickers; a chosen index maps back to a value, e.g. year =
	 * MIN_DATE_YEAR + index, month = index + 1.
	 */
	private List<String> years = new ArrayList<String>();
	private List<String> months = new ArrayList<String>();
	/**
	 * The code reads entry i as a term of i + 1 years, both when showing the default and in the
	 * term picker's onSave.
	 */
	private List<String> terms = new ArrayList<String>();
	/**
	 * Stays -1 until a rate-name list arrives; it is passed to the rate lookups and used as the
	 * rate picker's initial selection.
	 */
	private int posRatio = -1;
	/**
	 * Picker positions that preselect the wheels when a dialog reopens; each is kept in step with
	 * the matching year or month field.
	 */
	private int posFirstPayYear = -1;
	private int posFirstPayMonth = -1;
	private int posPlanedPayYear = -1;
	private int posPlanedPayMonth = -1;
	private int posOriginalTerms = -1;

	private LoanType loanType;// 抵押贷款类型

	private int first_pay_year;
	private int first_pay_month;
	private int ahead_pay_year;
	private int ahead_pay_month;
	private int origLoanYears;// 原贷款期限

	/**
	 * Holds the looked-up rate as shown in the box until checkInput, where assignRatio overwrites
	 * it with the box value divided by 100.
	 */
	private double rate;
	private boolean isPayoffOnce;// 是否全额提前还款？
	private double prePay;// 提前还款金额
	private double totalLoan;// 贷款金额
	private boolean isShrinkTerms;// 是否缩短还款期限？
	/**
	 * Assigned after init and setupView, so it is only used later by checkInput and calculate.
	 */
	private Context context;
	/**
	 * Remembers the open two-wheel dialog so its onSave callback can dismiss it.
	 */
	private Dialog dialog;
	/**
	 * Picks web or database as the rate source; nothing in this class changes it, so init and
	 * setRate take their web branches.
	 */
	private boolean isFromWeb = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view_prematureRePayCacl = new View_PrematureRePayCacl(getActivity());

		init();
		setupView();
		context = getActivity();
		setListener();

		return view_prematureRePayCacl.getView();
	}

	/**
	 * 初始化数据
	 */
	private void init() {

		// The fields outlive the view, so the lists are cleared to avoid duplicate entries when
		// onCreateView runs again.
		years.clear();
		months.clear();
		terms.clear();
		for (int i = S_PredeterminedValues.MIN_DATE_YEAR; i <= S_PredeterminedValues.MAX_DATE_YEAR; i++) {
			years.add(i + "年");
		}
		for (int i = 1; i <= 12; i++) {
			months.add(i + "月");
		}
		for (int i = S_PredeterminedValues.MIN_LOAN_YEARS; i <= S_PredeterminedValues.MAX_LOAN_YEARS; i++) {
			// For example, i = 20 gives "20年(240期)".
			terms.add(i + "年" + "(" + i * 12 + "期)");
		}

		loanType = LoanType.COMMERCIAL;
		isPayoffOnce = true;
		isShrinkTerms = true;
		// The box is read back and multiplied by 10000 on calculate, so the default shown here is
		// in units of ten thousand.
		totalLoan = S_PredeterminedValues.TOTAL_LOAN_PRE;
		view_prematureRePayCacl.getEditText_totalAmount().setText(
				"" + (int) totalLoan);
		origLoanYears = S_PredeterminedValues.TERMS_PRE;
		// The index is years - 1, the same mapping the term picker's onSave reverses.
		posOriginalTerms = origLoanYears - 1;
		view_prematureRePayCacl.getTextView_origTerms().setText(
				terms.get(origLoanYears - 1));
		first_pay_year = S_PredeterminedValues.FIRST_YEAR_PRE;
		first_pay_month = S_PredeterminedValues.FIRST_MONTH_PRE;
		// For example, with a minimum year of 2000 a default of 2010 sits at index 10.
		posFirstPayYear = first_pay_year - S_PredeterminedValues.MIN_DATE_YEAR;
		posFirstPayMonth = first_pay_month - 1;
		showFirstPayDate();
		ahead_pay_year = S_PredeterminedValues.AHEAD_YEAR_PRE;
		ahead_pay_month = S_PredeterminedValues.AHEAD_MONTH_PRE;
		posPlanedPayYear = ahead_pay_year - S_PredeterminedValues.MIN_DATE_YEAR;
		posPlanedPayMonth = ahead_pay_month - 1;
		showAheadPayDate();
		prePay = 0;
		view_prematureRePayCacl.getEditText_prePay().setText("" + (int) prePay);
		// Shows "0" until a looked-up rate replaces it; if none does, checkInput rejects the rate.
		rate = 0;
		view_prematureRePayCacl.getEditText_momentRatio().setText(
				"" + (int) rate);

		// Either path selects the first rate name (posRatio = 0) and then fetches its rate; a null
		// or empty list leaves posRatio at -1 and the name label untouched.
		if (!isFromWeb) {
			RatesForDB.initRatesForDb();

			try {
				RatioSelectionUtil.initLoanRatioNameListFromDb(getActivity(),
						new OnGetRatioListListener() {

							@Override
							public void onGetRatioList(ArrayList<String> ratios) {
								if (ratios != null && ratios.size() != 0) {
									String name = ratios.get(0);
									view_prematureRePayCacl
											.getTextView_ratioName().setText(
													name);
									posRatio = 0;
									try {
										setRate(loanType);
									} catch (DbException e) {
										e.printStackTrace();
									}
								}
							}
						});
			} catch (DbException e) {
				e.printStackTrace();
			}
		} else {

			RatioSelectionUtil.initLoanRatioNameListFromWeb(getActivity(),
					new OnGetRatioListListener() {

						@Override
						public void onGetRatioList(ArrayList<String> ratios) {
							if (ratios != null && ratios.size() != 0) {
								String name = ratios.get(0);
								view_prematureRePayCacl.getTextView_ratioName()
										.setText(name);
								posRatio = 0;
								try {
									setRate(loanType);
								} catch (DbException e) {
									e.printStackTrace();
								}
							}
						}
					});

		}

	}

	/**
	 * 设置View
	 */
	private void setupView() {
		// One watcher is shared by the loan amount box and the prepayment box.
		TextWatcher decimalTextWatcher = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String sNow = s.toString();
				// If more than two digits follow the dot, the last character is removed: "12.345"
				// has its dot at 2 < 5 - 3, so it becomes "12.34". That delete fires the watcher
				// again, and "12.34" fails the test (2 < 2), so it stops.
				if (sNow.indexOf(".") != -1
						&& sNow.indexOf(".") < sNow.length() - 3) {
					s.delete(s.length() - 1, s.length());// 最多保留两位小数
				}
			}
		};
		view_prematureRePayCacl.getEditText_totalAmount().addTextChangedListener(
				decimalTextWatcher);
		view_prematureRePayCacl.getEditText_prePay()
				.addTextChangedListener(decimalTextWatcher);
	}

	/**
	 * 显示预计提前还款时间
	 */
	private void showAheadPayDate() {
		// For example, 2015 and 3 give "2015年03月".
		String sDate = String.format("%04d", ahead_pay_year) + "年"
				+ String.format("%02d", ahead_pay_month) + "月";
		view_prematureRePayCacl.getTextView_aheadPayDate().setText(sDate);
	}

	/**
	 * 显示第一次还款时间
	 */
	private void showFirstPayDate() {
		String sDate = String.format("%04d", first_pay_year) + "年"
				+ String.format("%02d", first_pay_month) + "月";
		view_prematureRePayCacl.getTextView_firstPayDate().setText(sDate);
	}

	/**
	 * 获取并显示利率
	 */
	private void setRate(final LoanType loanType) throws DbException {

		// The branches differ only in which loanType is passed through; the lookup also uses
		// origLoanYears and posRatio.
		if (loanType == LoanType.COMMERCIAL) {
			// The web lookup is asynchronous: the field and the box change only when onGetRate
			// fires. The database lookup returns the rate directly, with no listener.
			if (isFromWeb) {
				RatioSelectionUtil.getRateFromWeb(getActivity(), loanType,
						origLoanYears, posRatio, new OnGetRateListener() {

							@Override
							public void onGetRate(double rate) {
								// Qualified with the class name because the callback's parameter
								// shadows the field.
								Fragment_PrematureRepayCalc.this.rate = rate;
								showRateInView(loanType, rate);
							}
						});
			} else {

				rate = RatioSelectionUtil.getRateFromDb(getActivity(),
						loanType, origLoanYears, posRatio, null);
				showRateInView(loanType, rate);
			}
		} else {
			if (isFromWeb) {
				RatioSelectionUtil.getRateFromWeb(getActivity(), loanType,
						origLoanYears, posRatio, new OnGetRateListener() {

							@Override
							public void onGetRate(double rate) {
								Fragment_PrematureRepayCalc.this.rate = rate;
								showRateInView(loanType, rate);
							}
						});
			} else {
				rate = RatioSelectionUtil.getRateFromDb(getActivity(),
						loanType, origLoanYears, posRatio, null);
				showRateInView(loanType, rate);
			}

		}

	}

	// 在视图中显示利率
	private void showRateInView(LoanType loanType, double rate) {
		// Locale.US keeps '.' as the decimal separator so assignRatio can parse the text back; 4.9
		// is shown as "4.9000".
		view_prematureRePayCacl.getEditText_momentRatio().setText(
				String.format(Locale.US, "%.4f", rate));
	}

	/**
	 * 获取贷款金额
	 */
	private void assignTotalLoan() {
		String s = view_prematureRePayCacl.getEditText_totalAmount().getText().toString();
		try {
			// "50" becomes 500000.0; empty or unparsable text gives 0, which checkInput rejects.
			totalLoan = Double.parseDouble(s) * 10000.0d;
		} catch (NumberFormatException e) {
			totalLoan = 0;
		}
	}

	/**
	 * 获取提前还款金额
	 */
	private void assignPrePay() {
		// Reads the box only while its own visibility flag is VISIBLE; otherwise prePay keeps its
		// last value.
		if (view_prematureRePayCacl.getEditText_prePay().getVisibility() == View.VISIBLE) {
			String s = view_prematureRePayCacl.getEditText_prePay().getText()
					.toString();
			try {
				prePay = Double.parseDouble(s) * 10000.0d;
			} catch (NumberFormatException e) {
				prePay = 0;
			}
		}
	}

	/**
	 * 获取当前利率
	 */
	private void assignRatio() {
		String s = view_prematureRePayCacl.getEditText_momentRatio().getText()
				.toString();
		try {
			// The box holds a percentage: "4.9000" becomes 0.049.
			rate = Double.parseDouble(s) / 100.0d;
		} catch (NumberFormatException e) {
			rate = 0;
		}
	}

	/**
	 * 设置监听
	 */
	private void setListener() {

		// The five clickable views route to onClick and the three radio groups to
		// onCheckedChanged, both on this fragment.
		view_prematureRePayCacl.getBtn_calculate().setOnClickListener(this);
		view_prematureRePayCacl.getLinearLayout_firstRepay().setOnClickListener(this);
		view_prematureRePayCacl.getLinearLayout_orignalTerm().setOnClickListener(this);
		view_prematureRePayCacl.getLinearLayout_prePayoffDatePlaned().setOnClickListener(
				this);
		view_prematureRePayCacl.getLinearLayout_ratio().setOnClickListener(this);
		view_prematureRePayCacl.getRadioGroup_handleMethod().setOnCheckedChangeListener(
				this);
		view_prematureRePayCacl.getRadioGroup_loanMethod().setOnCheckedChangeListener(
				this);
		view_prematureRePayCacl.getRadioGroup_preRepayMethod().setOnCheckedChangeListener(
				this);

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkId) {
		switch (group.getId()) {
		// 按揭方式
		case R.id.rg_prerepay_loanpattern:
			if (checkId == R.id.rb_prerepay_loanpattern_commercial) {
				loanType = LoanType.COMMERCIAL;
			} else {
				loanType = LoanType.ACCUMULATION;
			}

			try {
				// A new loan type fetches the rate again for the same term and rate index.
				setRate(loanType);
			} catch (DbException e) {
			}

			break;
		// 提前还款方式
		case R.id.rg_prerepay_prerepaymethod:
			// Only the partial option shows the amount row and clears isPayoffOnce; any other
			// choice hides the row and means full payoff.
			if (checkId == R.id.rb_prerepay_prerepaymethod_parts) {
				view_prematureRePayCacl.getLinearLayout_prePay().setVisibility(View.VISIBLE);
				isPayoffOnce = false;
			} else {
				view_prematureRePayCacl.getLinearLayout_prePay().setVisibility(View.GONE);
				isPayoffOnce = true;
			}
			break;
		// 偿还方式
		case R.id.rg_prerepay_handlepattern:
			// Any choice other than the shorten-term button leaves isShrinkTerms false.
			if (checkId == R.id.rb_prerepay_handlepattern_shortenterm) {
				isShrinkTerms = true;
			} else {
				isShrinkTerms = false;
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_prerepay_orignalterm:
			// The rate depends on the term, so saving a new term refreshes the rate; for example,
			// index 19 becomes 20 years.
			WheelViewDialogUtil.showAlertSelectOfOne(getActivity(), "原还款期限", terms,
					posOriginalTerms, new WheelViewDialogUtil.OnSaveListener() {

						@Override
						public void onSave(Integer[] index) {
							posOriginalTerms = index[0];
							view_prematureRePayCacl.getTextView_origTerms().setText(
									terms.get(posOriginalTerms));
							origLoanYears = posOriginalTerms + 1;
							try {
								setRate(loanType);
							} catch (DbException e) {
								e.printStackTrace();
							}
						}
					});
			break;
		case R.id.ll_prerepay_ratio:
			doWithRatio(loanType);
			break;
		case R.id.ll_prerepay_firstrepaydate:
			// Stored in the field so onSave can dismiss it; the one-wheel dialogs are not
			// dismissed by this code.
			dialog = WheelViewDialogUtil.showAlertSelectOfTwo(getActivity(),
					"第一次还款时间", new List[] { years, months }, new Integer[] {
							posFirstPayYear, posFirstPayMonth },
					new OnSaveListener() {

						@Override
						public void onSave(Integer[] index) {
							posFirstPayYear = index[0];
							posFirstPayMonth = index[1];
							// Converts the wheel indexes back to a calendar year and a 1-based
							// month.
							first_pay_year = posFirstPayYear + S_PredeterminedValues.MIN_DATE_YEAR;
							first_pay_month = posFirstPayMonth + 1;
							showFirstPayDate();
							dialog.dismiss();

						}
					});

			break;
		case R.id.ll_prerepay_payoffdateplaned:
			dialog = WheelViewDialogUtil.showAlertSelectOfTwo(getActivity(),
					"预计提前还款时间", new List[] { years, months }, new Integer[] {
							posPlanedPayYear, posPlanedPayMonth },
					new OnSaveListener() {

						@Override
						public void onSave(Integer[] index) {
							posPlanedPayYear = index[0];
							posPlanedPayMonth = index[1];
							ahead_pay_year = posPlanedPayYear + S_PredeterminedValues.MIN_DATE_YEAR;
							ahead_pay_month = posPlanedPayMonth + 1;
							showAheadPayDate();
							dialog.dismiss();
						}
					});
			break;
		case R.id.btn_prerepay_calculate:
			// calculate runs only after checkInput has parsed the boxes and passed every check.
			if (checkInput()) {
				calculate();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 处理利率
	 * 
	 * @param loanType
	 */
	private void doWithRatio(final LoanType loanType) {
		final String title;
		if (loanType == LoanType.COMMERCIAL) {
			title = "商业贷款利率";
		} else {
			title = "公积金贷款利率";
		}

		final List<String> list;
		// The picker opens only once the shared rate-name list has loaded; a tap before that does
		// nothing.
		if (RatioSelectionUtil.getRatioList() != null
				&& RatioSelectionUtil.getRatioList().size() != 0) {// 已加载,显示list
			list = RatioSelectionUtil.getRatioList();
			showRatioList(loanType, title, list);
		}
	}

	/**
	 * 显示利率list
	 * 
	 * @param loanType
	 * @param title
	 * @param list
	 */
	private void showRatioList(final LoanType loanType, final String title,
			final List<String> list) {
		WheelViewDialogUtil.showAlertSelectOfOne(getActivity(), title, list,
				posRatio, new OnSaveListener() {

					@Override
					public void onSave(Integer[] index) {
						posRatio = index[0];
						view_prematureRePayCacl.getTextView_ratioName().setText(
								list.get(posRatio));
						try {
							// The rate is fetched only when a term is set; a DbException is
							// swallowed here and the box keeps its old rate.
							if (origLoanYears != 0) {
								setRate(loanType);
							}
						} catch (DbException e) {
						}

					}
				});
	}

	/**
	 * 检测输入
	 * 
	 * @return
	 */
	private boolean checkInput() {
		// All three boxes are parsed first, then the checks run in order and only the first
		// failure shows a toast.
		boolean flag = false;

		assignPrePay();
		assignRatio();
		assignTotalLoan();

		if (totalLoan <= 0) {
			Toast.makeText(context, "请输入正确的贷款总额", Toast.LENGTH_SHORT).show();
		} else if (rate <= 0) {
			Toast.makeText(context, "请输入正确的当时利率", Toast.LENGTH_SHORT).show();
		} else if (isPayoffOnce == false && prePay <= 0) {
			Toast.makeText(context, "请输入正确的提前还款额", Toast.LENGTH_SHORT).show();
		} else {
			flag = true;
		}

		return flag;
	}

	/**
	 * 计算
	 */
	private void calculate() {
		AheadRepayCalculator.Builder builder = new AheadRepayCalculator.Builder();
		// prePay and totalLoan are cast to int, so 500000.5 becomes 500000; the rate is passed as
		// a fraction.
		builder.setAheadPayMonth(ahead_pay_month)
				.setAheadPayYear(ahead_pay_year)
				.setFirstPayMonth(first_pay_month)
				.setFirstPayYear(first_pay_year).setLoanType(loanType)
				.setLoanYears(origLoanYears).setPayoffOnce(isPayoffOnce)
				.setPrePay((int) prePay).setRate(rate)
				.setShrinkTerms(isShrinkTerms).setTotalLoan((int) totalLoan);
		AheadRepayCalculator calculator = builder.create();
		final ProgressDialog progressDialog = new ProgressDialog(context);
		// Stays visible until the result callback dismisses it.
		progressDialog.show("请稍候");
		onGetResultListener listener = new onGetResultListener() {

			@Override
			public void onGetResult(CalcResult aResult) {
				progressDialog.dismiss();

				Intent resIntent = new Intent(getActivity(),
						Activity_PreCalcResult.class);
				resIntent.putExtra(
						"com.alnonor.shht.pre_calc_result",
						aResult);
				startActivity(resIntent);
			}
		};
		// A Handler binds to the looper of the thread that creates it, here the UI thread running
		// onClick; the calculator receives it along with the listener.
		calculator.calculate(listener, new Handler());
	}

}
