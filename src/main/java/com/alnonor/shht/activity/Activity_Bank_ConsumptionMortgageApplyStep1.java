/*
 * First step of a consumption loan application. The bank chosen earlier is read from BankShm and
 * shown, and the activity stays registered there until onDestroy. Each field row opens a
 * WheelViewDialogUtil picker whose onSave stores the chosen index and updates the label. Service
 * time can be picked only after a birth year, which sets its range. gotoNextStep validates the
 * inputs, writes them into BankShm and starts Step2.
 */
package com.alnonor.shht.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alnonor.shht.R;
import com.alnonor.shht.constant.S_BankFinance;
import com.alnonor.shht.customv_view.Item_Bank_Consumption;
import com.alnonor.shht.model.sharedmemory.BankShm;
import com.alnonor.shht.util.WheelViewDialogUtil;
import com.alnonor.shht.view.View_Bank_ConsumptionMortgageApplyStep1;
import com.alnonor.shht.webinterface.model.W_Bank;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 消费贷款申请第一步
 */
public class Activity_Bank_ConsumptionMortgageApplyStep1 extends Activity_Base implements View.OnClickListener {

	// Data member--------------------------------------
	private Dialog dialog;
	private Item_Bank_Consumption item_Bank;

	/**
	 * Picker indexes: -1 means nothing is chosen yet, and it is also passed to the picker as its
	 * starting position.
	 */
	private int firmTypeIndex = -1, payModeIndex = -1;
	/**
	 * serviceYearsIndex equals the number of years because the year list starts at 0; months run 0
	 * to 11 in the same way.
	 */
	private int serviceYearsIndex = -1, serviceMonthsIndex = 0;
	/**
	 * Offset from BIRTH_YEAR_START, so the year is BIRTH_YEAR_START + index; it starts at 90
	 * rather than -1.
	 */
	private int birthYearIndex = 90;

	// View member--------------------------------------
	private View_Bank_ConsumptionMortgageApplyStep1 view_apply;

	// Methods------------------------------------------
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_apply = new View_Bank_ConsumptionMortgageApplyStep1(context);
		this.setContentView(view_apply.getView());
		// Looked up after setContentView, since the item lives inside the inflated layout.
		item_Bank = (Item_Bank_Consumption) this.findViewById(R.id.bank_info);
		BankShm bankShm = BankShm.getInstance();
		W_Bank bank = bankShm.getBank();
		item_Bank.setData(context, bank);
		// Registration lets Activity_Bank_ApplyResult reach this step through removeAllActivity;
		// onDestroy undoes it.
		BankShm.getInstance().addActivity(this);
		this.setListener();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BankShm.getInstance().removeActivity(this);
	}

	/**
	 * 设置监听
	 */
	private void setListener() {
		view_apply.getLayout_Title_Common().getImageButton_leftbtn().setOnClickListener(this);
		view_apply.getLinearLayout_firmType().setOnClickListener(this);
		view_apply.getLinearLayout_payMode().setOnClickListener(this);
		view_apply.getBtn_next().setOnClickListener(this);
		view_apply.getLinearLayout_birthYears().setOnClickListener(this);
		view_apply.getLinearLayout_serviceTime().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_leftBtn:
			this.finish();
			break;

		case R.id.ll_bank_firmtype:
			WheelViewDialogUtil.showAlertSelectOfOne(context, "公司类型", Arrays.asList(S_BankFinance.FIRM_TYPE), firmTypeIndex,
					new WheelViewDialogUtil.OnSaveListener() {
				@Override
				public void onSave(Integer[] index) {
					firmTypeIndex = index[0];
					view_apply.getTextView_firmType().setText(S_BankFinance.FIRM_TYPE[firmTypeIndex]);
				}
			});
			break;

		case R.id.ll_bank_serviceyears:
			// The birth-year label stays empty until the birth-year picker saves, and that year
			// sets the range of service years.
			if (view_apply.getTextView_birthyear().getText().toString().equals("")) {
				Toast.makeText(context, "请先选择出身年份", Toast.LENGTH_SHORT).show();
			} else {
				List<String> yearsList = new ArrayList<String>();
				// 工龄上限：出生年份到统计截止年份的年数
				S_BankFinance.SERVICE_YEARS_END = S_BankFinance.BIRTH_YEAR_END - (birthYearIndex + S_BankFinance.BIRTH_YEAR_START);
				for (int i = 0; i <= S_BankFinance.SERVICE_YEARS_END; i++) {
					yearsList.add(i + "年");
				}

				List<String> monthsList = new ArrayList<String>();
				for (int i = 0; i <= 11; i++) {
					monthsList.add(i + "月");
				}
				// Kept in a field so onSave can dismiss this two-wheel dialog.
				dialog = WheelViewDialogUtil.showAlertSelectOfTwo(context, "您的工龄", new List[] { yearsList, monthsList }, new Integer[] {
						serviceYearsIndex, serviceMonthsIndex }, new WheelViewDialogUtil.OnSaveListener() {
					@Override
					public void onSave(Integer[] index) {
						serviceYearsIndex = index[0];
						serviceMonthsIndex = index[1];
						view_apply.getTextView_serviceYears().setText(
								(serviceYearsIndex + 0) + "年" + (serviceMonthsIndex + 0) + "月");
						dialog.dismiss();
					}
				});
			}
			break;

		case R.id.ll_bank_paymode:
			WheelViewDialogUtil.showAlertSelectOfOne(context, "工资发放形式", Arrays.asList(S_BankFinance.PAY_MDOE), payModeIndex,
					new WheelViewDialogUtil.OnSaveListener() {
				@Override
				public void onSave(Integer[] index) {
					payModeIndex = index[0];
					view_apply.getTextView_payMode().setText(S_BankFinance.PAY_MDOE[payModeIndex]);
				}
			});
			break;

		case R.id.ll_bank_birthyear:
			List<String> yearList = new ArrayList<String>();
			for (int i = S_BankFinance.BIRTH_YEAR_START; i <= S_BankFinance.BIRTH_YEAR_END; i++) {
				yearList.add(i + "");
			}
			WheelViewDialogUtil.showAlertSelectOfOne(context, "出生年份", yearList, birthYearIndex, new WheelViewDialogUtil.OnSaveListener() {
				@Override
				public void onSave(Integer[] index) {
					birthYearIndex = index[0];
					// If the new birth year lowers the cap below the saved service years, for
					// example a cap of 10 against a saved 12, the service time is cleared and must
					// be picked again.
					if (serviceYearsIndex > S_BankFinance.BIRTH_YEAR_END - (birthYearIndex + S_BankFinance.BIRTH_YEAR_START)) {
						serviceYearsIndex = -1;
						serviceMonthsIndex = 0;
						view_apply.getTextView_serviceYears().setText("");
					}
					view_apply.getTextView_birthyear().setText((birthYearIndex + S_BankFinance.BIRTH_YEAR_START) + " 年");
				}
			});
			break;

		case R.id.btn_bank_next:
			gotoNextStep();
			break;

		default:
			break;
		}
	}

	private void gotoNextStep() {

		// Checks run in order; the first failure shows a toast and returns without saving
		// anything.
		double monthPay = 0;
		if (firmTypeIndex == -1) {
			Toast.makeText(context, "请选择房公司类型", Toast.LENGTH_SHORT).show();
			return;
		}
		if (birthYearIndex == -1) {
			Toast.makeText(context, "请选择出生年份", Toast.LENGTH_SHORT).show();
			return;
		}
		if (payModeIndex == -1) {
			Toast.makeText(context, "请选择工资的发放形式", Toast.LENGTH_SHORT).show();
			return;
		}
		try {

			// An empty or non-numeric entry throws NumberFormatException, which is reported with a
			// toast.
			monthPay = Double.parseDouble(view_apply.getEditText_monthPay().getText().toString());
		} catch (NumberFormatException e) {
			Toast.makeText(context, "请输入正确的工资数字", Toast.LENGTH_SHORT).show();
			return;
		}
		if (serviceYearsIndex == -1) {
			Toast.makeText(context, "请选择工龄", Toast.LENGTH_SHORT).show();
			return;
		}
		int serviceYears = serviceYearsIndex + 0;
		int serviceMonths = serviceMonthsIndex + 0;
		// Firm type, pay mode and birth year are stored as text, and salary and service time as
		// numbers, before Step2 starts.
		BankShm bankShm = BankShm.getInstance();
		bankShm.setFirmType(S_BankFinance.FIRM_TYPE[firmTypeIndex]);
		bankShm.setPayMode(S_BankFinance.PAY_MDOE[payModeIndex]);
		bankShm.setBirthyear((S_BankFinance.BIRTH_YEAR_START + birthYearIndex) + "");
		bankShm.setSalary(monthPay);
		bankShm.setWorkingYear(serviceYears);
		bankShm.setWorkingMonth(serviceMonths);
		Intent nextIntent = new Intent(context, Activity_Bank_ConsumptionMortgageApplyStep2.class);
		startActivity(nextIntent);
	}
}
