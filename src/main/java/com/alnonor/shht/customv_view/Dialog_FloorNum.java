/*
 * Centered dialog collecting three text values for the dong, unit and shi fields. Setup matches
 * the floor count dialog: inflate, center the window, close on an outside touch. setListener wires
 * the buttons. Confirm does no validation: it hands all three strings to the listener, with blanks
 * turned into null, and always dismisses.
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

public class Dialog_FloorNum extends Dialog {

	private Button button_sure, button_dismiss;
	private EditText editText_dong, editText_unit, editText_shi;
	private TextView textView_title;

	public Dialog_FloorNum(Context context) {
		super(context, R.style.MMTheme_DataSheet);
		init(context);
	}

	private void init(Context context) {
		LinearLayout container = (LinearLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.dialog_floornum, null);
		button_sure = (Button) container.findViewById(R.id.sure);
		button_dismiss = (Button) container.findViewById(R.id.dismiss);
		editText_dong = (EditText) container.findViewById(R.id.dong);
		editText_unit = (EditText) container.findViewById(R.id.unit);
		editText_shi = (EditText) container.findViewById(R.id.shi);
		textView_title = (TextView) container.findViewById(R.id.title);

		// Zero offsets with center gravity put the dialog in the middle of the screen.
		Window win = getWindow();
		WindowManager.LayoutParams params = win.getAttributes();
		params.x = 0;
		params.y = 0;
		params.gravity = Gravity.CENTER;
		onWindowAttributesChanged(params);
		setCanceledOnTouchOutside(true);
		setContentView(container);
	}

	/**
	 * Until this runs, neither button reacts to clicks.
	 */
	public void setListener(final FloorNumListener listener) {
		// 取消
		button_dismiss.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// 确定
		button_sure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String dong = editText_dong.getText().toString();
				String unit = editText_unit.getText().toString();
				String shi = editText_shi.getText().toString();
				// Each blank field becomes null. For example, dong "3", unit "" and shi "201" give
				// setNum("3", null, "201"). If all three are blank, the listener still gets three
				// nulls.
				listener.setNum(dong.equals("") ? null : dong, unit.equals("") ? null : unit, shi.equals("") ? null : shi);
				dismiss();
			}
		});
	}

	public interface FloorNumListener {
		public void setNum(String dong, String unit, String shi);
	}

	public TextView getTextView_title() {
		return textView_title;
	}

	/**
	 * Only swaps the reference that getTextView_title returns; the inflated layout is not changed.
	 */
	public void setTextView_title(TextView textView_title) {
		this.textView_title = textView_title;
	}
}
