/*
 * Builds the sale report form from activity_salereport, holding a reason choice, a detail input
 * and a commit button. The title bar shows the left button and the same title as the rent report
 * form. Unlike that form, the reasons are a RadioGroup and there is no phone input. The caller
 * reads the checked reason and the detail when commit is clicked.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.alnonor.shht.R;

/**
 * 出售房源举报界面
 * 
 */
public class View_SaleReport{
	
	private View container;
	
	/**
	 * A RadioGroup, so the caller reads the chosen reason from its checked button id.
	 */
	private RadioGroup radio_reasons;
	private EditText editText_detail;
	private Button button_commit;
	
	private Layout_Title layout_Title;

	public View_SaleReport(Context context) {
		// Inflated with a null root, so the caller must attach the view itself.
		container = LayoutInflater.from(context).inflate(R.layout.activity_salereport, null);
		radio_reasons = (RadioGroup) container.findViewById(R.id.reasons);
		editText_detail = (EditText) container.findViewById(R.id.detail);
		button_commit = (Button) container.findViewById(R.id.commit);
		layout_Title = new Layout_Title(container);
		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title.getTextView_title().setText("房源举报");
	}

	public View getView() {
		return container;
	}

	public View getContainer() {
		return container;
	}

	/**
	 * Replaces the stored reference only; getView returns whatever was set last.
	 */
	public void setContainer(View container) {
		this.container = container;
	}

	public RadioGroup getRadio_reasons() {
		return radio_reasons;
	}

	public void setRadio_reasons(RadioGroup radio_reasons) {
		this.radio_reasons = radio_reasons;
	}

	public EditText getEditText_detail() {
		return editText_detail;
	}

	public void setEditText_detail(EditText editText_detail) {
		this.editText_detail = editText_detail;
	}

	public Button getButton_commit() {
		return button_commit;
	}

	public void setButton_commit(Button button_commit) {
		this.button_commit = button_commit;
	}

	public Layout_Title getLayout_Title() {
		return layout_Title;
	}

	public void setLayout_Title(Layout_Title layout_Title) {
		this.layout_Title = layout_Title;
	}
	
	
}
