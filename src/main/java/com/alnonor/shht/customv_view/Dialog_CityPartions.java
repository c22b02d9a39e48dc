/*
 * A dialog pinned to the bottom of the screen that holds an area list, a city list, cancel and
 * save text buttons and a title, all taken from one layout. It attaches no listeners or adapters
 * itself; callers get the views through the getters to fill the lists and handle taps. The setters
 * only replace the stored reference and do not change what the dialog displays.
 */
package com.alnonor.shht.customv_view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alnonor.shht.R;

public class Dialog_CityPartions extends Dialog {

	public Dialog_CityPartions(Context context) {
		// The MMTheme_DataSheet style is passed to Dialog, and init must run before the dialog is
		// shown, because it sets the content view.
		super(context, R.style.MMTheme_DataSheet);
		init(context);
	}

	private TextView button_cancel;
	private TextView button_sure;
	private TextView textView_title;
	private ListView listView_area;
	private ListView listView_city;
	/**
	 * 初始化视图
	 * @param context
	 */
	@SuppressWarnings("deprecation")
	private void init(Context context) {
		LinearLayout layout = (LinearLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.layout_citypartions, null);
		button_cancel= (TextView) layout.findViewById(R.id.cancel);
		button_sure = (TextView) layout.findViewById(R.id.save);
		textView_title = (TextView) layout.findViewById(R.id.title);
		listView_area = (ListView) layout.findViewById(R.id.area);
		listView_city = (ListView) layout.findViewById(R.id.city);
		
		Window w = getWindow();
		// lp is the window's own attribute object, so the fields below change it in place.
		WindowManager.LayoutParams lp = w.getAttributes();
		lp.x = 0;
		lp.y = -1000;
		// Bottom gravity anchors the window to the lower edge; x=0 leaves it horizontally
		// unshifted.
		lp.gravity = Gravity.BOTTOM;

		// Reports the edited attributes to the dialog so the new position takes effect.
		onWindowAttributesChanged(lp);

		// A touch outside the panel cancels the dialog, which is the only way it closes without a
		// caller-installed listener.
		setCanceledOnTouchOutside(true);
		setContentView(layout);
	}
	
	public ListView getListView_city() {
		return listView_city;
	}

	/**
	 * Swapping this reference does not put the new ListView into the layout; getListView_city then
	 * returns a view that is not shown.
	 */
	public void setListView_city(ListView listView_city) {
		this.listView_city = listView_city;
	}

	public ListView getListView_area() {
		return listView_area;
	}

	public void setListView_area(ListView listView_area) {
		this.listView_area = listView_area;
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
