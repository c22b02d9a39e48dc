/*
 * Runs a home-purchase mortgage calculator screen. It reads unit price, area, loan-to-value ratio,
 * loan terms, rates and three yes/no answers from a View_PurchaseCacl, keeps them in fields, and
 * passes them to HouseMortgageCalculator. onCreateView builds the view and then calls init to fill
 * the picker lists and defaults. It then calls setupView and setListener to attach watchers and
 * listeners. Editing price or area rewrites the commercial loan amount, which in turn runs the
 * loan-limit check. Rates come through RatioSelectionUtil, from the web or the database depending
 * on isFromWeb, and a valid Calculate press opens the result in Activity_PurchaseCalculatorResult.
 */
package com.alnonor.shht.fragment;

import android.app.Activity;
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
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.Toast;

import com.libs.util.ProgressDialog;
import com.lidroid.xutils.exception.DbException;
import com.alnonor.shht.R;
import com.alnonor.shht.activity.Activity_PurchaseCalculatorResult;
import com.alnonor.shht.calc.HouseMortgageCalculator;
import com.alnonor.shht.calc.HouseMortgageCalculator.CalcResult;
import com.alnonor.shht.calc.HouseMortgageCalculator.onGetResultListener;
import com.alnonor.shht.calc.RatesForDB;
import com.alnonor.shht.calc.RatioSelectionUtil;
import com.alnonor.shht.calc.RatioSelectionUtil.OnGetRateListener;
import com.alnonor.shht.calc.RatioSelectionUtil.OnGetRatioListListener;
import com.alnonor.shht.calc.S_PredeterminedValues;
import com.alnonor.shht.calc.S_PredeterminedValues.LoanType;
import com.alnonor.shht.util.WheelViewDialogUtil;
import com.alnonor.shht.util.WheelViewDialogUtil.OnSaveListener;
import com.alnonor.shht.view.View_PurchaseCacl;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.alnonor.shht.calc.S_PredeterminedValues.LOAN_TO_VALUES;

/**
 * 购房计算器
 */
public final class Fragment_PurchaseCalc extends Fragment implements OnClickListener, OnCheckedChangeListener
{
	/**
	 * Set in onAttach from the host activity and never cleared in this class. Used for toasts,
	 * dialogs, rate lookups and the result intent.
	 */
	private Context context;
	/**
	 * Intent extra key under which calculate hands the CalcResult to the result activity.
	 */
	public static final String CALC_RESULT = "calc_result";
	// 存放贷款比例的列表
	private ArrayList<String> listLoanToValueRatio;
	// 存放贷款年限的列表
	private ArrayList<String> listLoanYears = null;

	// 视图
	private View_PurchaseCacl view_purchaseCalc;

	// 贷款比例的位置标识符
	private int posLoanToValue = -1;
	/**
	 * Selected indices into listLoanYears for the commercial and fund terms. They are -1 until
	 * init sets both to 19.
	 */
	private int posCommMortgageYears = -1;
	private int posAccuMortgageYears = -1;
	/**
	 * Selected indices into RatioSelectionUtil's rate-name list. They stay -1 until a rate-name
	 * callback in init sets them, and setRate uses them as the lookup key.
	 */
	private int posAccumulationLoanRation = -1;
	private int posCommercialLoanRation = -1;

	// 是否首套房
	private Boolean isFirst = null;
	// 房产是否满两年
	private Boolean isFor2Years = null;
	// 是否唯一住房
	private Boolean isOnly = null;
	// 房屋单价
	private double pricePerSquareMeter;
	// 房屋面积
	private double area;
	// 按揭成数
	private int loanToValue;
	// 商贷年限
	private int mortgageYearsComm;
	/**
	 * Fund (accumulation) loan term in years, the counterpart of mortgageYearsComm.
	 */
	private int mortgageYearsAccu;
	// 商业贷款数
	private double commercialLoan;
	// 商贷利率
	private double commercialMomentRatio;
	// 公积金贷款数
	private double accumulationLoan;
	// 公积金贷款利率
	private double accumulationMomentRatio;
	// 还款方式
	private S_PredeterminedValues.RepayType repayType = S_PredeterminedValues.RepayType.PrincipalAndInterestEqual;

	/**
	 * Chooses the rate source: true reads the web list and defaults to its first entry, false
	 * reads the database and defaults to its last entry. It is true here and is not changed in
	 * this class.
	 */
	private boolean isFromWeb = true;
	/**
	 * Last loan-limit toast. checkLoan cancels it before showing a new one, so rapid edits do not
	 * stack messages.
	 */
	private Toast toast = null;
	
	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		context = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The view wrapper must exist before init, which writes into its widgets.
		view_purchaseCalc = new View_PurchaseCacl(getActivity());
		init();
		// Watchers are attached only after init has written its default texts, so those writes do
		// not trigger showRawLoan or checkLoan.
		setupView();
		setListener();		
		return view_purchaseCalc.getView();
	}

	/**
	 * Builds the picker lists and seeds price and area from the "PRICE" and "SQUARE" arguments. It
	 * then sets the default ratio and terms, zeroes both rates and the fund loan, and asks
	 * RatioSelectionUtil for rate names. The names callback picks a default entry and fetches both
	 * rates.
	 */
	private void init()
	{
		listLoanToValueRatio = new ArrayList<String>();
		int i = 0;
		// 初始化成数列表
		for (i = 0; i < LOAN_TO_VALUES.length; i++)
		{
			// Labels match LOAN_TO_VALUES one-to-one, so a picker index is also an index into
			// LOAN_TO_VALUES.
			listLoanToValueRatio.add(LOAN_TO_VALUES[i] + " 成");
		}

		listLoanYears = new ArrayList<String>();
		// One label per year from MIN_LOAN_YEARS to MAX_LOAN_YEARS inclusive. The term pickers
		// turn an index back into years by adding one, so index 19 is taken as 20 years.
		for (i = S_PredeterminedValues.MIN_LOAN_YEARS; i <= S_PredeterminedValues.MAX_LOAN_YEARS; i++)
		{
			listLoanYears.add(i + " 年");
		}

		
		String price = null, square = null;
		if(getArguments() != null)
		{
			price = getArguments().getString("PRICE");
			square = getArguments().getString("SQUARE");
		}
		// A missing or unparsable argument leaves the price at 0, which checkInput rejects until
		// the user types a price.
		if (price == null)
		{
			pricePerSquareMeter = 0;
		} else
		{
			try
			{
				pricePerSquareMeter = Double.parseDouble(price);
				view_purchaseCalc.getEditText_pricePerSquareMeter().setText(price);
			} catch (NumberFormatException e)
			{
				pricePerSquareMeter = 0;
				view_purchaseCalc.getEditText_pricePerSquareMeter().setText("");
			}
		}
		// Same rule for area, except a missing value also clears the box.
		if (square == null)
		{
			area = 0;
			view_purchaseCalc.getEditText_area().setText("");
		} else
		{
			try
			{
				area = Double.parseDouble(square);
				view_purchaseCalc.getEditText_area().setText(square);
			} catch (NumberFormatException e)
			{
				area = 0;
				view_purchaseCalc.getEditText_area().setText("");
			}
		}
		

		// 按揭成数默认值
		posLoanToValue = 5;
		// Index 5 picks the sixth LOAN_TO_VALUES entry for both the label and loanToValue.
		view_purchaseCalc.getTextView_loanToValue().setText(listLoanToValueRatio.get(posLoanToValue));
		loanToValue = LOAN_TO_VALUES[posLoanToValue];
		//公积金贷款默认年限20年
		posAccuMortgageYears = 19;
		// The label comes from index 19, while the value used in calculations comes from
		// DEFAULT_MORTGAGE_YEARS; the two are set separately.
		mortgageYearsAccu = S_PredeterminedValues.DEFAULT_MORTGAGE_YEARS;
		view_purchaseCalc.getTextView_accuMortgageYears().setText(listLoanYears.get(posAccuMortgageYears));
		//商业贷款默认年限20年
		posCommMortgageYears = 19;
		view_purchaseCalc.getTextView_commMortgageYears().setText(listLoanYears.get(posCommMortgageYears));
		mortgageYearsComm = S_PredeterminedValues.DEFAULT_MORTGAGE_YEARS;
		
		// 初始化商贷显示值
		if (pricePerSquareMeter == 0 || area == 0)
		{
			// With no price or area there is nothing to derive, so the commercial loan starts at
			// 0. Otherwise showRawLoan fills it from calcRawCommercialLoan.
			commercialLoan = 0;
			// accumulationLoan still holds its default 0 here, so this writes "0" into the fund
			// loan box.
			view_purchaseCalc.getEditText_accumulationLoan().setText((int) accumulationLoan + "");
		} else
		{
			showRawLoan();
		}
		// 初始化商业贷款利率
		commercialMomentRatio = 0.0;
		// Rates start at 0.0 and are replaced when the rate-name callback runs setRate. Until then
		// checkInput rejects them because they are not above 0.
		view_purchaseCalc.getEditText_commercialMomentRatio().setText(commercialMomentRatio + "");
		// 初始化公积金贷款额
		accumulationLoan = 0;
		view_purchaseCalc.getEditText_accumulationLoan().setText((int) accumulationLoan + "");
		// 初始化公积金贷款利率
		accumulationMomentRatio = 0.0;
		view_purchaseCalc.getEditText_accumulationMomentRatio().setText(accumulationMomentRatio + "");

		

		if (isFromWeb == false)
		{
			// Database path: the rate tables are prepared before the name list is read from them.
			RatesForDB.initRatesForDb();
			try
			{
				RatioSelectionUtil.initLoanRatioNameListFromDb(context, new OnGetRatioListListener()
				{

					@Override
					public void onGetRatioList(ArrayList<String> list)
					{
						if (list == null || list.size() == 0)
						{
							return;
						} else
						{
							// The database list's last entry becomes the default for both loan
							// types.
							String name = list.get(list.size() - 1);
							view_purchaseCalc.getTextView_commercialLoanRatio().setText(name);
							view_purchaseCalc.getTextView_accumulationLoanRatio().setText(name);
							// These indices must be set before setRate, which reads them as lookup
							// keys.
							posCommercialLoanRation = list.size() - 1;
							posAccumulationLoanRation = list.size() - 1;
							try
							{
								// Fund rate first, then commercial; each call writes only its own
								// field and box.
								setRate(LoanType.ACCUMULATION);
								setRate(LoanType.COMMERCIAL);
							} catch (DbException e)
							{
								// A failed database lookup is only logged, and the rate fields
								// keep their earlier values.
								e.printStackTrace();
							}
						}

					}
				});
			} catch (DbException e)
			{
				e.printStackTrace();
			}
		} else
		{
			// Web path: a null or empty name list leaves both positions at -1 and both rates at 0.
			RatioSelectionUtil.initLoanRatioNameListFromWeb(context, new OnGetRatioListListener()
			{
				@Override
				public void onGetRatioList(ArrayList<String> list)
				{
					if (list == null || list.size() == 0)
					{
						return;
					} else
					{
						// The web list's first entry becomes the default.
						String name = list.get(0);
						view_purchaseCalc.getTextView_commercialLoanRatio().setText(name);
						view_purchaseCalc.getTextView_accumulationLoanRatio().setText(name);
						posCommercialLoanRation = 0;
						posAccumulationLoanRation = 0;
						try
						{
							setRate(LoanType.ACCUMULATION);
							setRate(LoanType.COMMERCIAL);
						} catch (DbException e)
						{
							e.printStackTrace();
						}
					}
				}
			});
		}
	}

	/**
	 * Attaches two kinds of watchers. Loan-amount boxes are held to one decimal and rechecked
	 * against the ceiling, and price and area boxes recompute the derived commercial loan.
	 */
	private void setupView()
	{
		class decimalTextWatcher implements TextWatcher
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after)
			{
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count)
			{
			}
			@Override
			public void afterTextChanged(Editable s)
			{
				// Drops the last character when more than one digit follows the point. For "12.34"
				// the point is at 2 and 2 < 5 - 2, so it becomes "12.3"; for "12.3", 2 < 2 is
				// false, so it stays.
				String sNow = s.toString();
				//防止小数点后超过1位
				if(sNow.indexOf(".") != -1 && sNow.indexOf(".") < sNow.length() - 2){
					s.delete(s.length() - 1, s.length());
				}
				// 当贷款金额数变动时判断贷款金额数是否比按揭成数乘以房总价
				checkLoan();
			}
		};
		// Both loan boxes share the watcher class, but each gets its own instance.
		view_purchaseCalc.getEditText_commercialLoan().addTextChangedListener(new decimalTextWatcher());
		view_purchaseCalc.getEditText_accumulationLoan().addTextChangedListener(new decimalTextWatcher());
		
		// 房屋价格、面积修改时调整一次贷款数
		TextWatcher loanWatcher = new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count)
			{
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
				// showRawLoan rewrites the commercial loan box, which fires the decimal watcher
				// and so also runs checkLoan.
				showRawLoan();
			}
		};
		view_purchaseCalc.getEditText_area().addTextChangedListener(loanWatcher);
		view_purchaseCalc.getEditText_pricePerSquareMeter().addTextChangedListener(loanWatcher);
	}

	// 贷款金额不能超过房总价的一定比例（根据成数而定），否则提示
	private boolean checkLoan()
	{
		// 计算总担保值
		double loan = calcSumMortgage();
		// 修正最大可贷数
		loan = Double.valueOf(String.format(Locale.US, "%.1f", loan / 10000));
		// Both loan amounts are re-read from their boxes, in units of 10,000, so the check uses
		// what is shown rather than older field values.
		assignCommercialLoan();
		assignAccumulationLoan();
		
		//就近取整
		loan = Math.round(loan);
		
		// The ceiling is the raw loan divided by 10,000, rounded to one decimal and then to a
		// whole number. For example, 1,234,567 gives "123.5" and then 124; Locale.US keeps a dot
		// so Double.valueOf can parse it. A commercial loan of 100 plus a fund loan of 30 gives
		// 130 > 124, which fails.
		if (commercialLoan + accumulationLoan > loan)
		{
			if(toast != null)
			{
				toast.cancel();
			}
			// Returns false so checkInput blocks the calculation; the watchers that also call this
			// ignore the result.
			toast = Toast.makeText(context, "您输入的贷款金额已经大于按揭成数", Toast.LENGTH_SHORT);
			toast.show();
			return false;
		}
		return true;

	}

	// 计算
	private void calculate()
	{
		// Loan boxes are in units of 10,000 and are converted to whole units below. The (int) cast
		// truncates, and amounts above 214748.3647 clamp to Integer.MAX_VALUE. Since this runs
		// only after checkInput passes, price, area, rates and loan amounts have just been
		// re-read.
		HouseMortgageCalculator.Builder builder = new HouseMortgageCalculator.Builder();
		// 房屋单价
		builder.setUnitPrice(pricePerSquareMeter);
		// 房屋面积
		builder.setArea(area);
		// 商业贷款数
		builder.setCommercialLoan((int)(commercialLoan*10000));
		// 商业贷款利率
		builder.setCommercialRate(commercialMomentRatio);
		// 公积金贷款数
		builder.setAccumulatinLoan((int)(accumulationLoan*10000));
		// 公积金贷款利率
		builder.setAccumulationRate(accumulationMomentRatio);
		// 是否满两年
		builder.setHas2Years(isFor2Years);
		// 是否首套房
		builder.setIsFirst(isFirst);
		// 是否唯一房产
		builder.setIsOnly(isOnly);
		// 按揭成数
		builder.setMortgageRate(loanToValue);
		// 还款方式
		builder.setRepayMethod(repayType);
		// 公积金贷款年限
		builder.setAccuMortgageYears(mortgageYearsAccu);
		// 商业住房贷款年限
		builder.setCommerMortgageYears(mortgageYearsComm);
		
		HouseMortgageCalculator calculator = builder.create();
		// The dialog stays up until the result listener dismisses it.
		final ProgressDialog progressDialog = new ProgressDialog(context);
		progressDialog.show("请稍候");
		onGetResultListener listener = new onGetResultListener()
		{
			@Override
			public void onGetResult(CalcResult aResult)
			{
				progressDialog.dismiss();
				// 进入结果界面
				Intent intent = new Intent(context, Activity_PurchaseCalculatorResult.class);
				// The result travels as an extra under CALC_RESULT for the result activity to
				// read.
				intent.putExtra(CALC_RESULT, aResult);
				startActivity(intent);
			}

		};
		// new Handler() binds to the calling thread's Looper, which is the main thread because
		// this runs from a click.
		calculator.calculate(listener, new Handler());

	}

	/**
	 * 检查输入数据
	 * 
	 * @return 输入是否合法
	 */
	private boolean checkInput()
	{
		// Checks run in a fixed order and stop at the first failure, so each press shows at most
		// one toast.
		boolean result = true;// 结果是否正确
		// Price and area here are the fields last written by init, a watcher or calcSumMortgage,
		// not a fresh read of the boxes.
		if (pricePerSquareMeter <= 0.0) // 房屋单价
		{
			result = false;
			Toast.makeText(context, "请填写正确的房屋单价", Toast.LENGTH_SHORT).show();
		} else if (area <= 0.0) // 房屋面积
		{
			result = false;
			Toast.makeText(context, "请填写正确的房屋面积", Toast.LENGTH_SHORT).show();
		} else
		{
			// 商业贷款当时利率
			assignCommercialRatio();
			// The rate box holds a percentage, so "4.9" becomes 0.049. Anything not strictly
			// between 0 and 100 percent, or unparsable, fails.
			if (commercialMomentRatio <= 0 || commercialMomentRatio >= 1)
			{
				result = false;
				Toast.makeText(context, "请填写正确的商业贷款当时利率", Toast.LENGTH_SHORT).show();
			}
			// 公积金当时利率
			else
			{
				assignAccummulationRatio();
				if (accumulationMomentRatio <= 0 || accumulationMomentRatio >= 1)
				{
					result = false;
					Toast.makeText(context, "请填写正确的公积金贷款当时利率", Toast.LENGTH_SHORT).show();
				} else if (isFirst == null || isFor2Years == null || isOnly == null)// 三个问题没有选择
				{
					// Null means the question was never answered; only onCheckedChanged sets these
					// Booleans.
					if (isFirst == null)
					{
						result = false;
						Toast.makeText(context, "请选择是否首套", Toast.LENGTH_SHORT).show();
					} else if (isFor2Years == null)
					{
						result = false;
						Toast.makeText(context, "请选择房产证是否满2年", Toast.LENGTH_SHORT).show();
					} else if (isOnly == null)
					{
						result = false;
						Toast.makeText(context, "请选择是否唯一房产", Toast.LENGTH_SHORT).show();
						
					}

				} else
				{
					// 可能出现的情况：
					// 1. 商业贷款数、公积金贷款数大于截至限额
					if (checkLoan() == false)
					{
						// Reached only when every earlier check passes. checkLoan re-reads price,
						// area and both loan boxes, so the fields are current for calculate.
						result = false;
					}
				}
			}
		}
		return result;
	}

	/**
	 * All four radio groups go to onCheckedChanged, and the picker rows and the button go to
	 * onClick; both dispatch by view id.
	 */
	private void setListener()
	{
		// 三个问题
		view_purchaseCalc.getRadioGroup_isFor5Years().setOnCheckedChangeListener(this);
		view_purchaseCalc.getRadioGroup_isFrist().setOnCheckedChangeListener(this);
		view_purchaseCalc.getRadioGroup_isOnly().setOnCheckedChangeListener(this);
		view_purchaseCalc.getRadioGroup_repayMethod().setOnCheckedChangeListener(this);

		view_purchaseCalc.getBtn_calculate().setOnClickListener(this);
		view_purchaseCalc.getLinearLayout_accumulationRatio().setOnClickListener(this);
		view_purchaseCalc.getLinearLayout_commercialLoanRatio().setOnClickListener(this);
		view_purchaseCalc.getLinearLayout_LoanToValue().setOnClickListener(this);
		// 公积金贷款年数
		view_purchaseCalc.getLinearLayout_accuMortgageYears().setOnClickListener(this);
		// 商业住房贷款年数
		view_purchaseCalc.getLinearLayout_commMortgageYears().setOnClickListener(this);

		 // 焦点获得时光标在末尾
		OnFocusChangeListener focusChangeListener = new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				// Moves the cursor to the end only when the box gains focus.
				if (hasFocus) {
					int len = ((EditText) view).getText().length();
					((EditText) view).setSelection(len);
				}
			}
		};

		// The price box has its own listener, which moves the cursor to the end on both gaining
		// and losing focus.
		view_purchaseCalc.getEditText_pricePerSquareMeter().setOnFocusChangeListener(
				new OnFocusChangeListener()
				{
					@Override
					public void onFocusChange(View view, boolean hasFocus)
					{
						int len = ((EditText) view).getText().length();
						((EditText) view).setSelection(len);
					}
				});
		view_purchaseCalc.getEditText_area().setOnFocusChangeListener(focusChangeListener);
		
		/* 
		 * 点击时也要光标移至末尾，不然点击不会失焦转到贷款数上
		 */
		view_purchaseCalc.getEditText_pricePerSquareMeter().setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				int len = ((EditText) view).getText().length();
				((EditText) view).setSelection(len);
			}
		});
	}

	/**
	 * Three picker rows open a wheel dialog whose onSave stores the index, updates the label and
	 * recomputes dependent values. The two rate rows go through doWithRatio, and the button
	 * validates and then calculates.
	 */
	@Override
	public void onClick(final View view)
	{
		switch (view.getId())
		{
		// 默认成数选择
		case R.id.ll_purchasecalc_loantovalueratio:
		{
			WheelViewDialogUtil.showAlertSelectOfOne(context,
					"按揭成数", listLoanToValueRatio, posLoanToValue, new OnSaveListener()
					{
						@Override
						public void onSave(Integer[] index)
						{
							// Here loanToValue is derived as the index plus MIN_LOAN_TO_VALUE,
							// while init reads LOAN_TO_VALUES[index]. Keep the array and the
							// constant consistent so both give the same value.
							posLoanToValue = index[0];
							view_purchaseCalc.getTextView_loanToValue().setText(
									listLoanToValueRatio.get(posLoanToValue));
							// 成数转换
							loanToValue = posLoanToValue + S_PredeterminedValues.MIN_LOAN_TO_VALUE;
							// 成数变化后原始贷款也应该相应变化
							showRawLoan();
						}
					});
		}
			break;
		// 商贷利率
		case R.id.ll_purchasecalc_commercialloan_ratio:
			doWithRatio(LoanType.COMMERCIAL);
			break;
		// 商贷年限
		case R.id.ll_purchasecalc_mortgage_commyears:
		{
			WheelViewDialogUtil.showAlertSelectOfOne(context, "商业贷款按揭年数", listLoanYears, 
					posCommMortgageYears, new OnSaveListener()
				{
					@Override
					public void onSave(Integer[] index)
					{
						posCommMortgageYears = index[0];
						view_purchaseCalc.getTextView_commMortgageYears().setText(
								listLoanYears.get(posCommMortgageYears));
						// Years are the index plus one, so index 0 is 1 year. The rate is fetched
						// again because it depends on the term.
						mortgageYearsComm = posCommMortgageYears + 1;
						try
						{
							setRate(LoanType.COMMERCIAL);
						} catch (DbException e)
						{
							e.printStackTrace();
						}
					}
				});
		}
			break;
		// 公积金利率
		case R.id.ll_purchasecalc_accumulationloan_ratio:
			doWithRatio(LoanType.ACCUMULATION);
			break;
		// 公积金贷款年限
		case R.id.ll_purchasecalc_mortgage_accuyears:
		{
			WheelViewDialogUtil.showAlertSelectOfOne(context, "公积金贷款按揭年数", listLoanYears,
					posAccuMortgageYears, new OnSaveListener()
					{
						@Override
						public void onSave(Integer[] index)
						{
							posAccuMortgageYears = index[0];
							view_purchaseCalc.getTextView_accuMortgageYears().setText(
									listLoanYears.get(posAccuMortgageYears));
							// Same mapping and rate refresh, for the fund loan.
							mortgageYearsAccu = posAccuMortgageYears + 1;
							try
							{
								setRate(LoanType.ACCUMULATION);
							} catch (DbException e)
							{
								e.printStackTrace();
							}
						}
					});
		}

			break;

		// 计算
		case R.id.btn_purchasecalc_calculate:
			// 检查输入数据
			if (checkInput() == true)
			{
				// Runs only after checkInput has passed and refreshed the fields.
				calculate();
			}
			break;

		default:
			break;
		}
	}

	// 获取商业贷款利率
	private void assignCommercialRatio()
	{
		// Empty or non-numeric text gives 0.0, which checkInput then reports, so the user can
		// re-enter it. Any rate stored earlier by setRate is replaced by this parsed value.
		String s = view_purchaseCalc.getEditText_commercialMomentRatio().getText().toString();
		// 出现非法输入要让用户能再次输入
		try
		{
			commercialMomentRatio = Double.parseDouble(s) / 100.0;
		} catch (NumberFormatException e)
		{
			commercialMomentRatio = 0.0;
		}

	}

	// 获取公积金贷款利率
	private void assignAccummulationRatio()
	{
		// Same rule as assignCommercialRatio, applied to the fund rate box.
		String s = view_purchaseCalc.getEditText_accumulationMomentRatio().getText().toString();
		try
		{
			accumulationMomentRatio = Double.parseDouble(s) / 100.0;
		} catch (NumberFormatException e)
		{
			accumulationMomentRatio = 0.0;
		}

	}

	// 获取房产单价
	private void assignUnitPrice()
	{
		// 房产单价
		String s = view_purchaseCalc.getEditText_pricePerSquareMeter().getText().toString();
		// Empty or bad text yields 0, which checkInput rejects.
		try
		{
			pricePerSquareMeter = Double.parseDouble(s);
		} catch (NumberFormatException e)
		{
			pricePerSquareMeter = 0;
		}
	}

	// 获取房产面积
	private void assignArea()
	{
		// 房产面积
		String s = view_purchaseCalc.getEditText_area().getText().toString();
		try
		{
			area = Double.parseDouble(s);
		} catch (NumberFormatException e)
		{
			area = 0;
		}

	}

	private void assignCommercialLoan()
	{
		// The box is in units of 10,000. Unparsable text counts as 0, so it adds nothing toward
		// the ceiling.
		String s = view_purchaseCalc.getEditText_commercialLoan().getText().toString();
		try
		{
			commercialLoan = Double.parseDouble(s);
		} catch (NumberFormatException e)
		{
			commercialLoan = 0;
		}
	}

	private void assignAccumulationLoan()
	{
		String s = view_purchaseCalc.getEditText_accumulationLoan().getText().toString();
		try
		{
			accumulationLoan = Double.parseDouble(s);
		} catch (NumberFormatException e)
		{
			accumulationLoan = 0;
		}
	}

	// 当房屋单价和房间面积改变时，需要重新显示可贷款数
	private void showRawLoan()
	{
		// Uses the default locale's NumberFormat with no grouping, no decimals and half-up
		// rounding. For example, 1,234,567 / 10,000 = 123.4567 gives "123", and 1,235,000 gives
		// 123.5 and then "124".
		NumberFormat nf = NumberFormat.getInstance();
		nf.setGroupingUsed(false);
		nf.setRoundingMode(RoundingMode.HALF_UP);
		nf.setMaximumFractionDigits(0);
		nf.setMinimumFractionDigits(0);
		double number = calcSumMortgage();
		number /= 10000;
		String s = nf.format(number);
		// Writing the box fires the decimal watcher, so checkLoan runs against the new amount; the
		// fund loan box is left unchanged.
		view_purchaseCalc.getEditText_commercialLoan().setText(s);
		// The field takes the rounded, displayed value, not the unrounded one.
		commercialLoan = Double.valueOf(s);
	}
	// 计算自动生成的贷款值
	private double calcSumMortgage()
	{
		// Re-reads price and area from their boxes first, so every call also refreshes those two
		// fields.
		assignUnitPrice();
		assignArea();
		// 计算总担保值
		double loan = HouseMortgageCalculator.calcRawCommercialLoan(
				pricePerSquareMeter, area, loanToValue);
		return loan;
	}

	private void doWithRatio(LoanType loanType)
	{
		String title;
		if (loanType == LoanType.COMMERCIAL)
		{
			title = "商业贷款利率";
		} else
		{
			title = "公积金贷款利率";
		}
		// If no rate names are loaded yet (null or empty list), the tap does nothing.
		if (RatioSelectionUtil.getRatioList() == null
				|| RatioSelectionUtil.getRatioList().size() == 0)
		{
			return;
		} else
		{
			showRatioList(loanType, title, RatioSelectionUtil.getRatioList());
		}

	}

	/**
	 * 通过当前利率数据获取列表显示
	 */
	private void showRatioList(final LoanType loanType, String title, final List<String> list)
	{
		// The commercial and fund branches differ only in which position, label and term they use.
		// The chosen index is stored before setRate, which reads it.
		if (loanType == LoanType.COMMERCIAL)
		{
			WheelViewDialogUtil.showAlertSelectOfOne(context, title, list,
					posCommercialLoanRation, new OnSaveListener()
					{
						@Override
						public void onSave(Integer[] index)
						{
							posCommercialLoanRation = index[0];
							view_purchaseCalc.getTextView_commercialLoanRatio().setText(
									list.get(posCommercialLoanRation));
							try
							{
								// A zero term skips the lookup; database errors are dropped
								// without logging here.
								if (mortgageYearsComm != 0)
								{
									setRate(loanType);
								}

							} catch (DbException e)
							{
							}
						}
					});
		} else if (loanType == LoanType.ACCUMULATION)
		{
			WheelViewDialogUtil.showAlertSelectOfOne(context, title, list,
					posAccumulationLoanRation, new OnSaveListener()
					{
						@Override
						public void onSave(Integer[] index)
						{
							posAccumulationLoanRation = index[0];
							view_purchaseCalc.getTextView_accumulationLoanRatio().setText(
									list.get(posAccumulationLoanRation));
							try
							{
								if (mortgageYearsAccu != 0)
								{
									setRate(loanType);
								}
							} catch (DbException e)
							{

							}

						}
					});
		}
	}

	/**
	 * 取利率后显示
	 */
	private void showRateInView(LoanType loanType, double ratio)
	{

		if (loanType == LoanType.COMMERCIAL)
		{
			// Double's toString is used, so 4.9 shows as "4.9" and 0 as "0.0".
			view_purchaseCalc.getEditText_commercialMomentRatio().setText(ratio + "");
		} else
		{
			view_purchaseCalc.getEditText_accumulationMomentRatio().setText(ratio + "");
		}

	}

	// 查询+显示利率，区分了从网上查的和从本地数据库查的
	private void setRate(final LoanType loanType) throws DbException
	{

		// Each branch passes its own loan type's term and selected name index. The web path
		// assigns the field and box later in the callback, while the database path does so before
		// returning; its DbException propagates to the caller.
		if (loanType == LoanType.COMMERCIAL)
		{
			if (isFromWeb)
			{
				// 先查，再显示
				RatioSelectionUtil.getRateFromWeb(context, loanType, mortgageYearsComm,
						posCommercialLoanRation, new OnGetRateListener()
						{

							@Override
							public void onGetRate(double ratio)
							{
								commercialMomentRatio = ratio;
								showRateInView(loanType, commercialMomentRatio);
							}
						});
			} else
			{
				commercialMomentRatio = RatioSelectionUtil.getRateFromDb(context, loanType,
						mortgageYearsComm, posCommercialLoanRation, null);
				showRateInView(loanType, commercialMomentRatio);
			}
		} else
		{
			if (isFromWeb)
			{
				RatioSelectionUtil.getRateFromWeb(context, loanType, mortgageYearsAccu,
						posAccumulationLoanRation, new OnGetRateListener()
						{

							@Override
							public void onGetRate(double ratio)
							{

								accumulationMomentRatio = ratio;
								showRateInView(loanType, accumulationMomentRatio);
							}
						});
			} else
			{
				accumulationMomentRatio = RatioSelectionUtil.getRateFromDb(context, loanType,
						mortgageYearsAccu, posAccumulationLoanRation, null);
				showRateInView(loanType, accumulationMomentRatio);
			}
		}

	}

	// 属于某种RadioGroup
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		// Any checked id other than the "yes" button sets false, including -1 when a group is
		// cleared.
		switch (group.getId())
		{
		// 是否首套
		case R.id.rg_purchasecalc_isfirst:
			if (checkedId == R.id.rb_purchasecalc_isfirst_yes)
			{
				isFirst = true;
			} else
			{
				isFirst = false;
			}
			break;
		// This group's id and buttons are named for five years, but they set isFor2Years.
		case R.id.rg_purchasecalc_5years:
			// 房产满2年与否
			if (checkedId == R.id.rb_purchasecalc_for5years_yes)
			{
				isFor2Years = true;
			} else
			{
				isFor2Years = false;
			}
			break;
		case R.id.rg_purchasecalc_isonly:
			// 是否只有一套房产
			if (checkedId == R.id.rb_purchasecalc_isonly_yes)
			{
				isOnly = true;
			} else
			{
				isOnly = false;
			}
			break;
		case R.id.rg_purchasecalc_repaypattern:
			// 还款方式
			if (checkedId == R.id.rb_purchasecalc_repaypattern_equalprincpalandinterest)
			{
				repayType = S_PredeterminedValues.RepayType.PrincipalAndInterestEqual;
			} else
			{
				// After this case, execution continues into default, which only breaks.
				repayType = S_PredeterminedValues.RepayType.PrincipalEqual;

			}
		default:
			break;
		}
	}

	/**
	 * Only forwards to Fragment; no request codes are handled here.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
	}

}
