/*
 * Shows an editable description prefilled from the launching intent's self_desc extra. The OK
 * button returns the edited text under the same key with RESULT_OK, and the title's back button
 * finishes without setting a result.
 */
package com.alnonor.shht.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alnonor.shht.R;
import com.alnonor.shht.view.View_SelfDesc;

public class Activity_SelfDesc extends Activity_Base implements View.OnClickListener {
	
	private View_SelfDesc view_SelfDesc;

	//常量
	public final static String EXTRA_SELF_DESC = "self_desc";

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		view_SelfDesc = new View_SelfDesc(context);
		setContentView(view_SelfDesc.getView());
		
		// The extra is null when the caller did not supply it, so the field then starts empty.
		String text = getIntent().getStringExtra(EXTRA_SELF_DESC);
		if(text == null) {
			text = "";
		}
		
		view_SelfDesc.getEditText_desc().setText(text);

		setListener();
	}

	private void setListener() {
		view_SelfDesc.getLayout_Title_Common().getImageButton_leftbtn().setOnClickListener(this);
		view_SelfDesc.getBtn_ok().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.title_leftBtn:
			finish();
			break;
		case R.id.btn_ok:
			String desc = view_SelfDesc.getEditText_desc().getText().toString();
			// Reuses the launching intent as the result data; putExtra replaces the original
			// value, so the caller reads the edited text back under the same key.
			Intent data = getIntent().putExtra(EXTRA_SELF_DESC, desc);

			setResult(Activity.RESULT_OK, data);
			finish();
			break;
		}
	}
}
