/*
 * The constructor inflates the layout and wires the button. Callers set the title and content
 * through the two getters, since the class has no text setters.
 */
package com.libs.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.libs.util.R;

/**
 * 标题、内容加一个"确定"按钮的提示对话框，点确定即关闭
 */
public class TextCommitDialog extends Dialog {
	private TextView textView_title;
	private TextView textView_content;

	public TextCommitDialog(Context context) {
		super(context, R.style.MMTheme_DataSheet);
		setContentView(R.layout.dialog_textcommit);
		textView_title = (TextView) findViewById(R.id.dialog_title);
		textView_content = (TextView) findViewById(R.id.dialog_content);
		findViewById(R.id.dialog_commit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only closes the dialog; no callback is made.
				dismiss();
			}
		});
	}

	public TextView getTextView_title() {
		return textView_title;
	}

	public TextView getTextView_content() {
		return textView_content;
	}
}
