/*
 * First step of the house-mortgage application: it shows the bank chosen earlier from BankShm and
 * lets the user pick a house type, a first-home answer and a second-hand answer from wheel
 * dialogs. On Next it checks these together with the salary field, stores them in BankShm and
 * starts step two. The dialog callbacks write the chosen positions into three index fields, and
 * the Next handler reads those fields. The activity registers itself with BankShm in onCreate and
 * removes itself in onDestroy.
 */
package com.alnonor.shht.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alnonor.shht.R;
import com.alnonor.shht.constant.S_BankFinance;
import com.alnonor.shht.customv_view.Item_Bank_House;
import com.alnonor.shht.model.sharedmemory.BankShm;
import com.alnonor.shht.util.WheelViewDialogUtil;
import com.alnonor.shht.view.View_Bank_HouseMortgageApplyStep1;
import com.alnonor.shht.webinterface.model.W_Bank;

import java.util.Arrays;

/**
 * 页面功能-贷款申请:
 */
public class Activity_Bank_HouseMortgageApplyStep1 extends Activity_Base
		implements View.OnClickListener {
	private View_Bank_HouseMortgageApplyStep1 view_apply;
	private Item_Bank_House item_Bank;
	/**
	 * A value of -1 means nothing has been picked yet; each onSave replaces it with the chosen
	 * position, which Next then uses as an array index or stores directly.
	 */
	private int houseTypeIndex = -1;
	private int firstOrNotIndex = -1;
	private int secondhandOrNotIndex = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_apply = new View_Bank_HouseMortgageApplyStep1(context);
		setContentView(view_apply.getView());
		// The bank card view is looked up in the layout that view_apply supplied, and it is filled
		// from the bank held in BankShm.
		item_Bank = (Item_Bank_House) findViewById(R.id.bank_info);
		BankShm bankShm = BankShm.getInstance();
		W_Bank wBank = bankShm.getBank();
		item_Bank.setData(context, wBank);
		BankShm.getInstance().addActivity(this);
		setListener();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BankShm.getInstance().removeActivity(this);
	}

	private void setListener() {
		view_apply.getLayout_Title_Common().getImageButton_leftbtn()
				.setOnClickListener(this);
		view_apply.getLinearLayout_houseType().setOnClickListener(this);
		view_apply.getLinearLayout_isFirst().setOnClickListener(this);
		view_apply.getLinearLayout_isSecondhand().setOnClickListener(this);
		view_apply.getBtn_next().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_bank_next:
			// The three picks are checked in order, and only the first unset one is reported;
			// break leaves the switch, so nothing is stored.
			if (houseTypeIndex == -1) {
				Toast.makeText(context, "请选择房屋类型", Toast.LENGTH_SHORT).show();
				break;
			} else if (firstOrNotIndex == -1) {
				Toast.makeText(context, "请选择是否首套", Toast.LENGTH_SHORT).show();
				break;
			} else if (secondhandOrNotIndex == -1) {
				Toast.makeText(context, "请选择是否二手房", Toast.LENGTH_SHORT).show();
				break;
			}
			double salary = 0;
			try {
				// An empty field is caught first so that it gets its own message; other
				// non-numeric text such as "abc" makes valueOf throw and falls into the catch.
				if(view_apply.getEditText_salary().getText().toString().equals("")){
					Toast.makeText(context, "请输入入卡工资", Toast.LENGTH_SHORT).show();
					break;
				}
				salary = Double.valueOf(view_apply.getEditText_salary()
						.getText().toString());
			} catch (NumberFormatException e) {
				Toast.makeText(context, "请输入数字", Toast.LENGTH_SHORT).show();
				break;
			}
			BankShm bankShm = BankShm.getInstance();
			// The house type is stored as the text from the array, while isFirst and isSecondhand
			// store the raw positions; e.g. picking the second entry of FIRST_OR_NOT stores 1.
			bankShm.setHouseType(S_BankFinance.HOUSE_TYPES[houseTypeIndex]);
			bankShm.setIsFirst(firstOrNotIndex);
			bankShm.setIsSecondhand(secondhandOrNotIndex);
			bankShm.setSalaryToCard(salary);
			Intent nextIntent = new Intent(context,
					Activity_Bank_HouseMortgageApplyStep2.class);
			startActivity(nextIntent);
			break;
		case R.id.ll_bank_housetype:
			// Each dialog opens at position 0 every time. Its single chosen position arrives as
			// index[0] in onSave.
			WheelViewDialogUtil.showAlertSelectOfOne(context, "房屋类型",
					Arrays.asList(S_BankFinance.HOUSE_TYPES), 0,
					new WheelViewDialogUtil.OnSaveListener() {

						@Override
						public void onSave(Integer[] index) {
							houseTypeIndex = index[0];
							view_apply
									.getTextView_houseType()
									.setText(
											S_BankFinance.HOUSE_TYPES[houseTypeIndex]);
							// Only the house-type label turns black after a pick; the other two
							// labels keep their text color.
							view_apply.getTextView_houseType().setTextColor(
									Color.BLACK);
						}
					});
			break;
		case R.id.ll_bank_first:
			WheelViewDialogUtil.showAlertSelectOfOne(context, "是否首套",
					Arrays.asList(S_BankFinance.FIRST_OR_NOT), 0,
					new WheelViewDialogUtil.OnSaveListener() {

						@Override
						public void onSave(Integer[] index) {
							firstOrNotIndex = index[0];
							view_apply
									.getTextView_isFirst()
									.setText(S_BankFinance.FIRST_OR_NOT[firstOrNotIndex]);
						}
					});
			break;
		case R.id.ll_bank_secondhand:
			WheelViewDialogUtil.showAlertSelectOfOne(context, "是否二手房",
					Arrays.asList(S_BankFinance.SECONDHANDD_OR_NEW), 0,
					new WheelViewDialogUtil.OnSaveListener() {

						@Override
						public void onSave(Integer[] index) {
							secondhandOrNotIndex = index[0];
							view_apply
									.getTextView_isSecondhand()
									.setText(
											S_BankFinance.SECONDHANDD_OR_NEW[secondhandOrNotIndex]);
						}
					});
			break;
		case R.id.title_leftBtn:
			this.finish();
			break;
		default:
			break;
		}
	}
}
