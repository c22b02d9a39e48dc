/*
 * Inflates one form layout and keeps typed references to its widgets so other code can read and
 * fill them. The constructor works in a fixed order: it inflates the layout, looks up each widget
 * inside that tree, then builds the title bar on the same tree and sets it up. After construction
 * the object only hands out or swaps references. No listeners are attached and no input is read
 * here.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alnonor.shht.R;

public class View_PublishWantedBuyHouseSecond
{
	/**
	 * Root of the inflated layout. Every widget field below was found inside it, so replacing it
	 * through setContainer does not re-point those fields.
	 */
	private View container;
	private TextView textView_compound;
	private TextView textView_house;
	private TextView textView_floor;
	private EditText editText_square;
	private EditText editText_money;
	private TextView textView_finishDegree;
	private TextView textView_facility;
	private EditText editText_theTitle;
	private TextView textView_feature;
	private EditText editText_discription;
	private Button button_sure;
	private TextView textView_area;
	private TextView textView_orientation;

	private Layout_Title layout_Title;

	public View_PublishWantedBuyHouseSecond(Context context)
	{

		// Inflating with a null parent gives a detached view whose root layout parameters are not
		// resolved against any parent. It shows nothing until the caller attaches the result of
		// getView, for example with setContentView.
		container = LayoutInflater.from(context).inflate(
				R.layout.activity_publishwantedbuyhouse_second, null);

		// Each lookup searches only this inflated tree. An id missing from the layout yields null,
		// and a widget of another type fails its cast with a ClassCastException during
		// construction.
		textView_compound = (TextView) container.findViewById(R.id.compound);
		textView_house = (TextView) container.findViewById(R.id.house);
		textView_floor = (TextView) container.findViewById(R.id.floor);
		editText_square = (EditText) container.findViewById(R.id.square);
		editText_money = (EditText) container.findViewById(R.id.money);
		textView_finishDegree = (TextView) container.findViewById(R.id.degree);
		textView_facility = (TextView) container.findViewById(R.id.facility);
		editText_theTitle = (EditText) container.findViewById(R.id.thetitle);
		textView_feature = (TextView) container.findViewById(R.id.feature);
		editText_discription = 
				(EditText) container.findViewById(R.id.description);
		button_sure = (Button) container.findViewById(R.id.sure);

		// 所在区域
		textView_area = (TextView) container.findViewById(R.id.area);
		
		// 朝向
		textView_orientation = 
				(TextView) container.findViewById(R.id.orientation);
		
		

		// Layout_Title is created only after inflation because it is handed the inflated root, and
		// the title bar is set up from that root.
		layout_Title = new Layout_Title(container);
		// Only the left image button is made visible here, and the title text is set next to a
		// hard-coded literal rather than a string resource.
		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title.getTextView_title().setText("发布求购");

	}

	public View getView()
	{
		return container;
	}

	/**
	 * Swaps only the root that getView returns. The widget fields and layout_Title still refer to
	 * views in the first inflated tree.
	 */
	public void setContainer(View container)
	{
		this.container = container;
	}

	public TextView getTextView_orientation()
	{
		return textView_orientation;
	}

	public void setTextView_orientation(TextView textView_orientation)
	{
		this.textView_orientation = textView_orientation;
	}

	public TextView getTextView_compound()
	{
		return textView_compound;
	}

	/**
	 * Although its name says EditText, this setter takes a TextView and stores it in
	 * textView_compound. Like every setter here, it changes only the stored reference, not the
	 * widget shown in the layout.
	 */
	public void setEditText_compound(TextView editText_compound)
	{
		this.textView_compound = editText_compound;
	}

	public TextView getTextView_house()
	{
		return textView_house;
	}

	public void setEditText_house(TextView editText_house)
	{
		this.textView_house = editText_house;
	}

	public TextView getTextView_floor()
	{
		return textView_floor;
	}

	public void setEditText_floor(TextView editText_floor)
	{
		this.textView_floor = editText_floor;
	}

	public TextView getTextView_finishDegree()
	{
		return textView_finishDegree;
	}

	public void setEditText_finishDegree(TextView editText_finishDegree)
	{
		this.textView_finishDegree = editText_finishDegree;
	}

	public TextView getTextView_facility()
	{
		return textView_facility;
	}

	public void setEditText_facility(TextView editText_facility)
	{
		this.textView_facility = editText_facility;
	}

	public TextView getTextView_feature()
	{
		return textView_feature;
	}

	public void setEditText_feature(TextView editText_feature)
	{
		this.textView_feature = editText_feature;
	}

	public TextView getTextView_area()
	{
		return textView_area;
	}

	public void setEditText_area(TextView editText_area)
	{
		this.textView_area = editText_area;
	}

	public EditText getEditText_square()
	{
		return editText_square;
	}

	public void setEditText_square(EditText editText_square)
	{
		this.editText_square = editText_square;
	}

	public EditText getEditText_money()
	{
		return editText_money;
	}

	public void setEditText_money(EditText editText_money)
	{
		this.editText_money = editText_money;
	}

	public EditText getEditText_theTitle()
	{
		return editText_theTitle;
	}

	public void setEditText_theTitle(EditText editText_theTitle)
	{
		this.editText_theTitle = editText_theTitle;
	}
	

	/**
	 * Uses the same discription spelling as the field and its setter, so callers must use this
	 * spelling.
	 */
	public EditText getEditText_discription()
	{
		return editText_discription;
	}

	public void setEditText_discription(EditText editText_discription)
	{
		this.editText_discription = editText_discription;
	}

	public Layout_Title getLayout_Title()
	{
		return layout_Title;
	}

	public void setLayout_Title(Layout_Title layout_Title)
	{
		this.layout_Title = layout_Title;
	}

	public Button getButton_sure()
	{
		return button_sure;
	}

	public void setButton_sure(Button button_sure)
	{
		this.button_sure = button_sure;
	}
}
