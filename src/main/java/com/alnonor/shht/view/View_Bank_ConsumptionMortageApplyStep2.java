/*
 * Builds the second screen of the consumer loan application. The constructor inflates the step-two
 * layout once and passes the inflated tree to Layout_Title_Common to set up the header. It then
 * looks up, by id, four radio groups, four row containers, four text fields and the next button,
 * and stores them in fields. The class attaches no listeners and keeps no state beyond these
 * widget references. Reacting to radio choices, showing or hiding rows, reading the entered
 * numbers and handling the next button all fall to the caller, which reaches each widget through
 * its getter.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.alnonor.shht.R;

public class View_Bank_ConsumptionMortageApplyStep2 {
	/**
	 * Root of the inflated layout; every other widget field is found inside this tree, so all of
	 * them belong to it.
	 */
	private View container;
	private Layout_Title_Common layout_Title_Common;
	private Button btn_Next;

	private RadioGroup mRadioGroup_hasCerCard;
	private RadioGroup mRadioGroup_hasCardLoan;
	private RadioGroup mRadioGroup_succeedApplyEver;
	private RadioGroup mRadioGroup_hasMortgage;

	private LinearLayout mLinearLayout_cardsCount;
	private LinearLayout mLinearLayout_cardsLoanLimit;
    private LinearLayout mLinearLayout_cardsLoan;
    private LinearLayout mLinearLayout_mortgageSum;
    
    private EditText mEditText_cardsCount;
    private EditText mEditText_cardsLoanLimit;
    private EditText mEditText_cardsLoan;
    private EditText mEditText_mortgageSum;
    

	public View_Bank_ConsumptionMortageApplyStep2(Context context) {
		// Inflating with a null root leaves the view detached, and the root's own layout_*
		// attributes are not applied until some parent takes it; the caller has to attach it.
		container=LayoutInflater.from(context).inflate(R.layout.activity_bank_consumptionmortgage_apply_step2, null);
		// The header helper reads from the inflated container, so it must be built after the
		// inflate call; the left image button is then shown and the title set to "consumer loan
		// application".
		layout_Title_Common=new Layout_Title_Common(container);
		layout_Title_Common.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title_Common.getTextView_title().setText("消费贷款申请");
		
		btn_Next=(Button) container.findViewById(R.id.btn_bank_next);
		
		// Each radio group is stored next to a row container and a text field of matching purpose;
		// linking a choice to its row's visibility is left to the caller.
		mRadioGroup_hasCerCard=(RadioGroup) container.findViewById(R.id.rg_bank_has_cercard);
		mRadioGroup_hasCardLoan=(RadioGroup) container.findViewById(R.id.rg_bank_hasloan_card);
		mRadioGroup_succeedApplyEver=(RadioGroup) container.findViewById(R.id.rg_bank_succeedapply_ever);
		mRadioGroup_hasMortgage=(RadioGroup) container.findViewById(R.id.rg_bank_hasloan_mortgage);
		
		mLinearLayout_cardsCount=(LinearLayout) container.findViewById(R.id.ll_bank_card_count);
		mLinearLayout_cardsLoanLimit=(LinearLayout) container.findViewById(R.id.ll_bank_cards_loanlimit);
		mLinearLayout_cardsLoan=(LinearLayout) container.findViewById(R.id.ll_bank_cards_loan);
		mLinearLayout_mortgageSum=(LinearLayout) container.findViewById(R.id.ll_bank_mortgage_sum);
		
		mEditText_cardsCount=(EditText) container.findViewById(R.id.et_bank_card_count);
		mEditText_cardsLoanLimit=(EditText) container.findViewById(R.id.et_bank_cards_loanlimit);
		mEditText_cardsLoan=(EditText) container.findViewById(R.id.et_bank_cards_loan);
		mEditText_mortgageSum=(EditText) container.findViewById(R.id.et_bank_mortgage_sum);
	}

	
	
	/**
	 * Returns the same root as getContainer, so the two getters can be used interchangeably.
	 */
	public View getView() {
		return container;
	}



	public View getContainer() {
		return container;
	}






	public Layout_Title_Common getLayout_Title_Common() {
		return layout_Title_Common;
	}



	public RadioGroup getRadioGroup_hasCerCard() {
		return mRadioGroup_hasCerCard;
	}



	public RadioGroup getRadioGroup_hasCardLoan() {
		return mRadioGroup_hasCardLoan;
	}



	public RadioGroup getRadioGroup_succeedApplyEver() {
		return mRadioGroup_succeedApplyEver;
	}



	public RadioGroup getRadioGroup_hasMortgage() {
		return mRadioGroup_hasMortgage;
	}



	public LinearLayout getLinearLayout_cardsCount() {
		return mLinearLayout_cardsCount;
	}



	public LinearLayout getLinearLayout_cardsLoanLimit() {
		return mLinearLayout_cardsLoanLimit;
	}



	public LinearLayout getLinearLayout_cardsLoan() {
		return mLinearLayout_cardsLoan;
	}



	public LinearLayout getLinearLayout_mortgageSum() {
		return mLinearLayout_mortgageSum;
	}



	public EditText getEditText_cardsCount() {
		return mEditText_cardsCount;
	}



	public EditText getEditText_cardsLoanLimit() {
		return mEditText_cardsLoanLimit;
	}



	public EditText getEditText_cardsLoan() {
		return mEditText_cardsLoan;
	}



	public EditText getEditText_mortgageSum() {
		return mEditText_mortgageSum;
	}



	public Button getBtn_Next() {
		return btn_Next;
	}

}
