/*
 * A dialog pinned to the bottom of the screen with three WheelView columns, cancel and save text
 * buttons and a title, all found in one layout. It sets no listeners or wheel contents; callers
 * configure everything through the getters. The setters only swap stored references and leave the
 * displayed views unchanged.
 */
package com.alnonor.shht.customv_view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.libs.util.wheelview.WheelView;
import com.alnonor.shht.R;

public class Dialog_WheelView extends Dialog {

	public Dialog_WheelView(Context context) {
		super(context, R.style.MMTheme_DataSheet);
		init(context);
	}
	
	private WheelView constellationView1;
	private WheelView constellationView2;
	private WheelView constellationView3;
	private TextView button_cancel;
	private TextView button_sure;
	private TextView textView_title;
	/**
	 * 初始化视图
	 * @param context
	 */
	@SuppressWarnings("deprecation")
	private void init(Context context) {
		LinearLayout layout = (LinearLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.layout_constellation, null);
		constellationView1= (WheelView) layout.findViewById(R.id.constellation1);
		constellationView2 = (WheelView) layout.findViewById(R.id.constellation2);
		constellationView3 = (WheelView) layout.findViewById(R.id.constellation3);
		button_cancel= (TextView) layout.findViewById(R.id.cancel);
		button_sure = (TextView) layout.findViewById(R.id.save);
		textView_title = (TextView) layout.findViewById(R.id.title);
		// All three wheels get the same text size, 19, so the columns match.
		constellationView1.TEXT_SIZE = 19;
		constellationView2.TEXT_SIZE = 19;
		constellationView3.TEXT_SIZE = 19;
		Window w = getWindow();
		WindowManager.LayoutParams lp = w.getAttributes();
		lp.x = 0;
		lp.y = -1000;
		// Bottom gravity anchors the window to the lower edge; x=0 leaves it horizontally
		// unshifted.
		lp.gravity = Gravity.BOTTOM;

		// lp is the window's own attribute object, edited in place; this call applies the change.
		onWindowAttributesChanged(lp);

		setCanceledOnTouchOutside(true);
		setContentView(layout);
	}

	public WheelView getConstellationView1() {
		return constellationView1;
	}

	/**
	 * Assigning a different WheelView here does not add it to the layout, so later getter calls
	 * return a view that is not shown.
	 */
	public void setConstellationView1(WheelView constellationView1) {
		this.constellationView1 = constellationView1;
	}

	public WheelView getConstellationView2() {
		return constellationView2;
	}

	public void setConstellationView2(WheelView constellationView2) {
		this.constellationView2 = constellationView2;
	}

	public WheelView getConstellationView3() {
		return constellationView3;
	}

	public void setConstellationView3(WheelView constellationView3) {
		this.constellationView3 = constellationView3;
	}

	public TextView getButton_cancel() {
		return button_cancel;
	}

	public void setButton_cancel(TextView button_cancel) {
		this.button_cancel = button_cancel;
	}

	public TextView getButton_sure() {
		return button_sure;
	}

	public void setButton_sure(TextView button_sure) {
		this.button_sure = button_sure;
	}

	public TextView getTextView_title() {
		return textView_title;
	}

	public void setTextView_title(TextView textView_title) {
		this.textView_title = textView_title;
	}

	
}
