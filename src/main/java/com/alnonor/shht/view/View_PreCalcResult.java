/*
 * Inflates a calculation-result screen and configures a title bar with the heading 计算结果, a visible
 * back button, and a visible 申请贷款 action with a selector background. It then collects eight result
 * text views by id. The class only displays results: it computes nothing, and callers write the
 * figures into the text views through the getters after construction. getView and getContainer
 * return the same root.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alnonor.shht.R;

public class View_PreCalcResult
{
	private View container;
	private Layout_Title_Common layout_Title_Common;
	/**
	 * Eight result fields declared together, each bound in the constructor to a
	 * tv_premcalc_result_ id; field and id names differ, for example textView_deadlineOriginal
	 * maps to tv_premcalc_result_dealineoriginal and textView_interestPaid to
	 * tv_premcalc_result_interestrepaid.
	 */
	private TextView textView_monthPay, textView_deadlineOriginal,textView_paidAlready,
						textView_interestPaid, textView_curMonthPay, textView_mPayFromNext,
						textView_interestSave, textView_deadlineNew;
	
	public View_PreCalcResult(Context context)
	{
		// Inflated without a parent, so the XML root's layout parameters are not applied until a
		// caller attaches the view.
		container = LayoutInflater.from(context).inflate(R.layout.activity_premcalc_result, null);
		// 标题栏
		layout_Title_Common = new Layout_Title_Common(container);
		layout_Title_Common.getTextView_title().setText("计算结果");
		layout_Title_Common.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		// Unlike the personal-info title, this right-hand action gets a drawable selector as its
		// background and no explicit text colour.
		layout_Title_Common.getTextView_right().setText("申请贷款");
		layout_Title_Common.getTextView_right().setVisibility(View.VISIBLE);
		layout_Title_Common.getTextView_right().setBackgroundResource(R.drawable.selector_titletext_common);
		// 其他控件

		textView_monthPay = (TextView) container.findViewById(R.id.tv_premcalc_result_mpayoriginal);
		textView_deadlineOriginal = (TextView) container.findViewById(R.id.tv_premcalc_result_dealineoriginal);
		textView_paidAlready = (TextView) container.findViewById(R.id.tv_premcalc_result_repaid);
		textView_interestPaid = (TextView) container.findViewById(R.id.tv_premcalc_result_interestrepaid);
		textView_curMonthPay = (TextView) container.findViewById(R.id.tv_premcalc_result_curmonthpay);
		textView_mPayFromNext = (TextView) container.findViewById(R.id.tv_premcalc_result_mpayfromnext);
		textView_interestSave = (TextView) container.findViewById(R.id.tv_premcalc_result_interestpaysave);
		textView_deadlineNew = (TextView) container.findViewById(R.id.tv_premcalc_result_deadlinenew);
		
	}

	public View getView()
	{
		return container;
	}

	public View getContainer()
	{
		return container;
	}

	/**
	 * Only the root reference changes; the title helper and the eight text views stay bound to the
	 * original tree.
	 */
	public void setContainer(View container)
	{
		this.container = container;
	}

	public Layout_Title_Common getLayout_Title_Common()
	{
		return layout_Title_Common;
	}

	public void setLayout_Title_Common(Layout_Title_Common layout_Title_Common)
	{
		this.layout_Title_Common = layout_Title_Common;
	}

	public TextView getTextView_monthPay()
	{
		return textView_monthPay;
	}

	public void setTextView_monthPay(TextView textView_monthPay)
	{
		this.textView_monthPay = textView_monthPay;
	}

	public TextView getTextView_deadlineOriginal()
	{
		return textView_deadlineOriginal;
	}

	public void setTextView_deadlineOriginal(TextView textView_deadlineOriginal)
	{
		this.textView_deadlineOriginal = textView_deadlineOriginal;
	}

	public TextView getTextView_paidAlready()
	{
		return textView_paidAlready;
	}

	public void setTextView_paidAlready(TextView textView_paidAlready)
	{
		this.textView_paidAlready = textView_paidAlready;
	}

	public TextView getTextView_interestPaid()
	{
		return textView_interestPaid;
	}

	public void setTextView_interestPaid(TextView textView_interestPaid)
	{
		this.textView_interestPaid = textView_interestPaid;
	}

	public TextView getTextView_curMonthPay()
	{
		return textView_curMonthPay;
	}

	public void setTextView_curMonthPay(TextView textView_curMonthPay)
	{
		this.textView_curMonthPay = textView_curMonthPay;
	}

	public TextView getTextView_mPayFromNext()
	{
		return textView_mPayFromNext;
	}

	public void setTextView_mPayFromNext(TextView textView_mPayFromNext)
	{
		this.textView_mPayFromNext = textView_mPayFromNext;
	}

	public TextView getTextView_interestSave()
	{
		return textView_interestSave;
	}

	public void setTextView_interestSave(TextView textView_interestSave)
	{
		this.textView_interestSave = textView_interestSave;
	}

	public TextView getTextView_deadlineNew()
	{
		return textView_deadlineNew;
	}

	public void setTextView_deadlineNew(TextView textView_deadlineNew)
	{
		this.textView_deadlineNew = textView_deadlineNew;
	}
	
}
