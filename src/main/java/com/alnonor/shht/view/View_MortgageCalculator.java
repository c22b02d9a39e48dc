/*
 * Inflates activity_mortgage_calculator and sets up its common title bar with a visible left
 * button, a fixed title and a visible right text label. It then keeps the tab RadioGroup, to which
 * the caller attaches its own listener.
 */
package com.alnonor.shht.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.alnonor.shht.R;

public class View_MortgageCalculator
{
	// 布局容器
	private View container;
	// 布局头部
	private Layout_Title_Common layout_Title_Common;
	// 标签切换器
	private RadioGroup radioGroup_tab;

	@SuppressLint("InflateParams")
	public View_MortgageCalculator(Context context)
	{
		super();
		/*
		 * 获取Container
		 */
		// 首先布局容器
		container = LayoutInflater.from(context).inflate(R.layout.activity_mortgage_calculator, null);

		// 获取标题框
		layout_Title_Common = new Layout_Title_Common(container);
		layout_Title_Common.getTextView_title().setText("房贷计算器");
		layout_Title_Common.getImageButton_leftbtn().setVisibility(View.VISIBLE);

		// The right text label is made visible and given its text here; callers reach it through
		// getLayout_Title_Common to attach a click handler.
		layout_Title_Common.getTextView_right().setVisibility(View.VISIBLE);
		layout_Title_Common.getTextView_right().setText("申请贷款");

		// 标签切换器
		radioGroup_tab = (RadioGroup) container.findViewById(R.id.rg_mortgagecalc_navTabs);

	}

	public View getView()
	{
		return container;
	}

	public View getContainer()
	{
		return container;
	}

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

	/**
	 * Returns the rg_mortgagecalc_navTabs group; the constructor neither pre-selects a tab nor
	 * adds a listener to it.
	 */
	public RadioGroup getRadioGroup_tab()
	{
		return radioGroup_tab;
	}

	public void setRadioGroup_tab(RadioGroup radioGroup_tab)
	{
		this.radioGroup_tab = radioGroup_tab;
	}

}
