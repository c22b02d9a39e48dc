/*
 * A centered dialog offering four publish choices: sale, rent, wanted-to-buy and wanted-to-rent.
 * setListener connects each choice to the matching PublishtCallBack method. After the callback
 * returns, the dialog dismisses itself. Before setListener is called, taps on the choices do
 * nothing; only a touch outside the dialog closes it.
 */
package com.alnonor.shht.customv_view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.shht.R;

public class Dialog_Publish extends Dialog {
	private TextView textView_sale;
	private TextView textView_rent;
	private TextView textView_wantedBuy;
	private TextView textView_wantedRent;
	
	public Dialog_Publish(Context context) {
		super(context, R.style.MMTheme_DataSheet);
		
		LinearLayout layout = (LinearLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.dialog_publish, null);
		textView_sale = (TextView) layout.findViewById(R.id.publishSale);
		textView_rent = (TextView) layout.findViewById(R.id.publishRent);
		textView_wantedBuy = (TextView) layout.findViewById(R.id.publishWantedBuy);
		textView_wantedRent = (TextView) layout.findViewById(R.id.publishWantedRent);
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
	 * Each handler captures the same callBack, so a single call wires all four choices; calling it
	 * again replaces them.
	 */
	public void setListener(final PublishtCallBack callBack){
		textView_sale.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				callBack.sale();
				// The callback runs first and the dialog is dismissed afterwards. An exception
				// thrown by the callback would skip the dismiss.
				Dialog_Publish.this.dismiss();
			}
		});
		textView_rent.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				callBack.rent();
				Dialog_Publish.this.dismiss();
			}
		});
		textView_wantedBuy.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				callBack.wantedBuy();
				Dialog_Publish.this.dismiss();
			}
		});
		textView_wantedRent.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				callBack.wantedRent();
				Dialog_Publish.this.dismiss();
			}
		});
	}
	
	/**
	 * One method per choice; exactly one of them runs for each tap before the dialog closes.
	 */
	public interface PublishtCallBack{
		public abstract void sale();
		public abstract void rent();
		public abstract void wantedBuy();
		public abstract void wantedRent();
	}
	
}
