/*
 * A centered dialog for entering a custom numeric range through two text fields. The labels and
 * title are exposed through getters so the caller can set their text. The confirm handler parses
 * each field into an Integer, passes both to SaveListener.save and then dismisses. setListener
 * must be called before either button does anything.
 */
package com.alnonor.shht.customv_view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.shht.R;

public class Dialog_ScreenCustom extends Dialog {
	private EditText editText_before;
	private EditText editText_after;
	private TextView textView_before;
	private TextView textView_after;
	private TextView textView_title;
	private Button button_sure;
	private Button button_dismiss;
	private Context context;

	public Dialog_ScreenCustom(Context context) {
		super(context, R.style.MMTheme_DataSheet);
		this.context = context;
		LinearLayout layout = (LinearLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.dialog_screen_custom, null);
		editText_before = (EditText) layout.findViewById(R.id.edit_before);
		editText_after = (EditText) layout.findViewById(R.id.edit_after);
		textView_before = (TextView) layout.findViewById(R.id.text_before);
		textView_after = (TextView) layout.findViewById(R.id.text_after);
		textView_title = (TextView) layout.findViewById(R.id.customTitle);
		button_sure = (Button) layout.findViewById(R.id.sure);
		button_dismiss = (Button) layout.findViewById(R.id.dismiss);
		Window w = getWindow();
		WindowManager.LayoutParams lp = w.getAttributes();
		lp.x = 0;
		lp.y = 0;
		lp.gravity = Gravity.CENTER;
		onWindowAttributesChanged(lp);
		setCanceledOnTouchOutside(true);
		setContentView(layout);
	}

	/**
	 * Wires dismiss to close the dialog and confirm to parse and report the range; calling it
	 * again replaces both handlers.
	 */
	public void setListener(final SaveListener l){
		button_dismiss.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		button_sure.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String before = editText_before.getText().toString();
				String after = editText_after.getText().toString();
				// null marks a field left empty, so the listener can tell "no bound" apart from 0.
				Integer editBefore=null;
				Integer editAfter=null;
				// Only the exact empty string is skipped. Integer.parseInt throws
				// NumberFormatException on text such as " 5", "1.5" or anything above 2147483647.
				// That exception leaves onClick, so neither save nor dismiss runs.
				if(!before.equals("")){
					editBefore =Integer.parseInt(before);
				}
				if(!after.equals("")){
					editAfter = Integer.parseInt(after);
				}
				// For example, before "" and after "300" give save(null, 300). The two values are
				// not compared, so before may exceed after.
				l.save(editBefore, editAfter);
				dismiss();
			}
		});
	}
	
	
	
	public TextView getTextView_title() {
		return textView_title;
	}

	public void setTextView_title(TextView textView_title) {
		this.textView_title = textView_title;
	}

	public TextView getTextView_before() {
		return textView_before;
	}

	/**
	 * Replaces only the stored reference; the label in the layout stays the one shown.
	 */
	public void setTextView_before(TextView textView_before) {
		this.textView_before = textView_before;
	}

	public TextView getTextView_after() {
		return textView_after;
	}

	public void setTextView_after(TextView textView_after) {
		this.textView_after = textView_after;
	}

	public interface SaveListener{
		public abstract void save(Integer before,Integer after);
	}
}
