/*
 * Inflates the apply-result screen and binds its common title bar with a fixed title and a visible
 * left button. It keeps an OK button for the caller; getView and getContainer return the same
 * root.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.alnonor.shht.R;

public class View_Bank_ApplyResult {
	private View					container;
	
	private Layout_Title_Common		layout_Title_Common;
	
	private Button mBtn_ok;
	
	public View_Bank_ApplyResult(Context context){
		container=LayoutInflater.from(context).inflate(R.layout.activity_bank_applay_result, null);
		
		layout_Title_Common=new Layout_Title_Common(container);
		layout_Title_Common.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title_Common.getTextView_title().setText("提交成功");
		
		// Null if activity_bank_applay_result has no btn_bank_ok.
		mBtn_ok=(Button) container.findViewById(R.id.btn_bank_ok);
	}

	public View getView(){
		return container;
	}
	public View getContainer() {
		return container;
	}

	public Layout_Title_Common getLayout_Title_Common() {
		return layout_Title_Common;
	}

	public Button getBtn_ok() {
		return mBtn_ok;
	}
}
