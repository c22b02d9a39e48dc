/*
 * Second step of the consumption-loan application: four yes/no radio groups set boolean flags and
 * show or hide the matching input rows. The Next button parses the number fields that the flags
 * mark as answered, writes the flags and amounts into the BankShm singleton, and starts step
 * three. Only the shared checked-change listener writes the flags, and only gotoNextStep reads
 * them, so the saved values follow the last choice made in each group. The activity registers
 * itself with BankShm in onCreate and removes itself in onDestroy.
 */
package com.alnonor.shht.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.alnonor.shht.R;
import com.alnonor.shht.model.sharedmemory.BankShm;
import com.alnonor.shht.view.View_Bank_ConsumptionMortageApplyStep2;

public class Activity_Bank_ConsumptionMortgageApplyStep2 extends Activity_Base implements View.OnClickListener {
	private View_Bank_ConsumptionMortageApplyStep2 view_apply;
	/**
	 * Each flag starts false, so a group the user never touches counts as "no" and its number
	 * fields are skipped in gotoNextStep.
	 */
	private boolean hasCards = false;
	private boolean hasCardsLoan = false;
	private boolean hasSuccessfulAppliedEver = false;
	private boolean hasMortgageNow = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_apply = new View_Bank_ConsumptionMortageApplyStep2(context);
		setContentView(view_apply.getView());
		setListener();
		BankShm.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BankShm.getInstance().removeActivity(this);
	}

	private void setListener() {
		view_apply.getLayout_Title_Common().getImageButton_leftbtn()
				.setOnClickListener(this);
		view_apply.getBtn_Next().setOnClickListener(this);
		view_apply.getRadioGroup_hasCardLoan().setOnCheckedChangeListener(
				onCheckedChangeListener);
		view_apply.getRadioGroup_hasCerCard().setOnCheckedChangeListener(
				onCheckedChangeListener);
		view_apply.getRadioGroup_hasMortgage().setOnCheckedChangeListener(
				onCheckedChangeListener);
		view_apply.getRadioGroup_succeedApplyEver()
				.setOnCheckedChangeListener(onCheckedChangeListener);

	}

	/**
	 * One listener serves all four groups, told apart by group id; any checked button other than
	 * the group's "yes" id counts as no, which both hides the related rows and clears the flag.
	 */
	RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			switch (group.getId()) {
			// A yes here reveals two rows at once, the card count and the card limit, and
			// gotoNextStep parses both under the same flag.
			case R.id.rg_bank_has_cercard:
				if (checkedId == R.id.rb_bank_cercard_yes) {
					view_apply.getLinearLayout_cardsCount().setVisibility(
							View.VISIBLE);
					view_apply.getLinearLayout_cardsLoanLimit().setVisibility(
							View.VISIBLE);
					hasCards = true;
				} else {
					view_apply.getLinearLayout_cardsCount().setVisibility(
							View.GONE);
					view_apply.getLinearLayout_cardsLoanLimit().setVisibility(
							View.GONE);
					hasCards = false;
				}
				break;
			case R.id.rg_bank_hasloan_card:
				if (checkedId == R.id.rb_bank_cardloan_yes) {
					view_apply.getLinearLayout_cardsLoan().setVisibility(
							View.VISIBLE);
					hasCardsLoan = true;
				} else {
					view_apply.getLinearLayout_cardsLoan().setVisibility(
							View.GONE);
					hasCardsLoan = false;
				}
				break;
			// This group has no row to reveal; it only sets the flag that is sent as
			// isSucceedLoan.
			case R.id.rg_bank_succeedapply_ever:
				if (checkedId == R.id.rb_bank_succeed_ever_yes) {
					hasSuccessfulAppliedEver = true;
				} else {
					hasSuccessfulAppliedEver = false;
				}
				break;
			case R.id.rg_bank_hasloan_mortgage:
				if (checkedId == R.id.rb_bank_mortgage_yes) {
					view_apply.getLinearLayout_mortgageSum().setVisibility(
							View.VISIBLE);
					hasMortgageNow = true;
				} else {
					view_apply.getLinearLayout_mortgageSum().setVisibility(
							View.GONE);
					hasMortgageNow = false;
				}
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_bank_next:
			gotoNextStep();
			break;
		case R.id.title_leftBtn:
			this.finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Amounts default to 0 so that every "no" answer is sent as zero; e.g. only cards set to yes,
	 * with "3" and "5000" typed, gives count 3, limit 5000.0, debt 0 and loan 0.
	 */
	private void gotoNextStep() {
		int cardsCount = 0;
		double cardsLoanLimit = 0;
		double cardsLoan = 0;
		double mortgageNow = 0;
		// A blank or non-numeric field whose flag is set throws NumberFormatException; the toast
		// is shown and the method returns before BankShm is touched, so the shared values are
		// written all together or not at all.
		try {
			if (hasCards) {
				cardsCount = Integer.parseInt(view_apply
						.getEditText_cardsCount().getText().toString());
				cardsLoanLimit = Double.parseDouble(view_apply
						.getEditText_cardsLoanLimit().getText().toString());
			}
			if (hasCardsLoan) {
				cardsLoan = Double.parseDouble(view_apply
						.getEditText_cardsLoan().getText().toString());
			}
			if (hasMortgageNow) {
				mortgageNow = Double.parseDouble(view_apply
						.getEditText_mortgageSum().getText().toString());
			}
		} catch (NumberFormatException e) {
			Toast.makeText(context, "请填写正确的数字", Toast.LENGTH_SHORT).show();
			return;
		}
		BankShm bankShm = BankShm.getInstance();
		// Flags are stored as 1 or 0 ints; step three reads them back through the matching getters
		// and copies them into the request.
		bankShm.setIsCreditCard(hasCards ? 1 : 0);
		bankShm.setIsDebt(hasCardsLoan ? 1 : 0);
		bankShm.setIsSucceedLoan(hasSuccessfulAppliedEver ? 1 : 0);
		bankShm.setIsLoan(hasMortgageNow ? 1 : 0);
		bankShm.setCreditCardCount(cardsCount);
		bankShm.setCreditCardLimit(cardsLoanLimit);
		bankShm.setDebt(cardsLoan);
		bankShm.setLoan(mortgageNow);
		Intent nextInent = new Intent(context,
				Activity_Bank_ConsumptionMortgageApplyStep3.class);
		startActivity(nextInent);
	}
}
