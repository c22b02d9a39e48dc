/*
 * Centered dialog asking for a current floor and a total floor count. setListener must be called
 * after construction, because the buttons only get click handlers there. On confirm, blank fields
 * count as 0. Bad numbers, or a current floor above the total, show a toast and keep the dialog
 * open. Otherwise the pair goes to the listener, unless both are 0, and the dialog closes.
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
import android.widget.Toast;

import com.alnonor.shht.R;

public class Dialog_BuildNum extends Dialog {
	/**
	 * Kept for the toasts shown from the click handlers.
	 */
	private Context context;

	private EditText editText_currentFloor, editText_total;
	private Button button_sure, button_dismiss;
	private TextView textView_title;

	public Dialog_BuildNum(Context context) {
		super(context, R.style.MMTheme_DataSheet);
		this.context = context;
		init(context);
	}

	private void init(Context context) {
		LinearLayout container = (LinearLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.dialog_roomnum, null);
		textView_title = (TextView) container.findViewById(R.id.title);
		editText_currentFloor = (EditText) container
				.findViewById(R.id.currentFloor);
		editText_total = (EditText) container.findViewById(R.id.total);
		button_sure = (Button) container.findViewById(R.id.sure);
		button_dismiss = (Button) container.findViewById(R.id.dismiss);

		// Zero offsets with center gravity put the dialog in the middle of the screen; the edited
		// attributes are handed back through onWindowAttributesChanged.
		Window win = getWindow();
		WindowManager.LayoutParams params = win.getAttributes();
		params.x = 0;
		params.y = 0;
		params.gravity = Gravity.CENTER;
		onWindowAttributesChanged(params);
		setCanceledOnTouchOutside(true);
		setContentView(container);
	}

	public void setListener(final BuildNumListener listener) {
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
				String current = editText_currentFloor.getText().toString();
				String total = editText_total.getText().toString();
				Integer currentInt;
				Integer totalInt;
				try {
					// A blank field becomes 0, so it is not a parse error. "12" gives 12, while
					// "1a" or a value beyond int range throws and leads to the toast below.
					currentInt = current.equals("") ? 0 : Integer
							.parseInt(current);
					totalInt = total.equals("") ? 0 : Integer
							.parseInt(total);
				} catch (NumberFormatException e) {
					Toast.makeText(context, "请输入有效的楼层数字", Toast.LENGTH_SHORT).show();
					return;
				}
				// For example, current 5 with total 3 is rejected and the dialog stays open, while
				// 3 of 5 or 0 of 5 passes.
				if (currentInt > totalInt) {
					Toast.makeText(context, "所在楼层应小于总楼层，请重新填写", Toast.LENGTH_SHORT).show();
				} else {
					// Both 0, whether left blank or typed, is taken as nothing entered: the dialog
					// closes without calling the listener.
					if(!(currentInt == 0 && totalInt == 0)){
						listener.setNum(currentInt, totalInt);
					}
					dismiss();
				}
			}
		});
	}

	public interface BuildNumListener {
		public void setNum(Integer currentInt, Integer totalInt);
	}

	public TextView getTextView_title() {
		return textView_title;
	}

}
