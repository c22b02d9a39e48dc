/*
 * Both buttons share onClick, which tells them apart by view id. The listener is read at click
 * time, so it may be set or replaced after show.
 */
package com.libs.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.libs.util.R;

/**
 * 标题、内容加"确定""取消"两个按钮的对话框；按钮先关闭对话框，再通知TextDialogListener
 */
public class TextDialog extends Dialog implements View.OnClickListener {
	private TextView textView_title;
	private TextView textView_content;
	private TextDialogListener textDialogListener;

	public TextDialog(Context context) {
		super(context, R.style.MMTheme_DataSheet);
		setContentView(R.layout.dialog_text);
		textView_title = (TextView) findViewById(R.id.dialog_title);
		textView_content = (TextView) findViewById(R.id.dialog_content);
		findViewById(R.id.dialog_commit).setOnClickListener(this);
		findViewById(R.id.dialog_cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Dismissal comes first and happens even with no listener, so either button always closes
		// the dialog.
		dismiss();
		if (textDialogListener == null) {
			return;
		}
		if (v.getId() == R.id.dialog_commit) {
			textDialogListener.onCommit();
		} else {
			textDialogListener.onCancel();
		}
	}

	/**
	 * 标题显示在对话框自己的标题控件里
	 */
	@Override
	public void setTitle(CharSequence title) {
		// Puts the text in the layout's title view instead of the window title.
		textView_title.setText(title);
	}

	public void setContent(String content) {
		textView_content.setText(content);
	}

	public TextView getTextView_title() {
		return textView_title;
	}

	public TextView getTextView_content() {
		return textView_content;
	}

	public void setTextDialogListener(TextDialogListener textDialogListener) {
		this.textDialogListener = textDialogListener;
	}

	public interface TextDialogListener {
		public void onCommit();

		public void onCancel();
	}
}
