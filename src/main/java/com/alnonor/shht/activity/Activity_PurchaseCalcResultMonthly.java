/*
 * Lists monthly payment amounts passed in the intent as a double array under EXTRA_ARRAY_MONTHLY.
 * onCreate boxes the array into Double[] for MonthlyPayAdapter, which numbers each row from 1 and
 * shows the amount rounded to a whole number. A missing extra leaves the list without an adapter.
 */
package com.alnonor.shht.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.alnonor.shht.R;
import com.alnonor.shht.customv_view.Item_CalcResultMonthlyPay;
import com.alnonor.shht.view.View_PurchaseCalcResultMonthly;

import java.math.RoundingMode;
import java.text.NumberFormat;

/**
 * 月供明细页
 */
public class Activity_PurchaseCalcResultMonthly extends Activity_Base implements
		View.OnClickListener {

	public static final String EXTRA_ARRAY_MONTHLY = "com.alnonor.shht.array_monthly";
	private View_PurchaseCalcResultMonthly view_PurchaseCalcResultMonthly;
	private double[] monthlyPays;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_PurchaseCalcResultMonthly = new View_PurchaseCalcResultMonthly(
				context);
		setContentView(view_PurchaseCalcResultMonthly.getView());

		monthlyPays = getIntent().getDoubleArrayExtra(EXTRA_ARRAY_MONTHLY);
		if (monthlyPays != null) {
			// ArrayAdapter needs objects, so each primitive is copied into a Double.
			Double[] objects = new Double[monthlyPays.length];
			for (int i = 0; i < monthlyPays.length; i++) {
				objects[i] = monthlyPays[i];
			}
			// Resource 0 is passed because getView builds its own row view instead of inflating
			// one.
			MonthlyPayAdapter adapter = new MonthlyPayAdapter(context, 0,
					objects);
			view_PurchaseCalcResultMonthly.getListView_monthlyPay().setAdapter(
					adapter);
		} else {
			view_PurchaseCalcResultMonthly.getListView_monthlyPay().setAdapter(
					null);
		}

		setListener();
	}

	private void setListener() {
		view_PurchaseCalcResultMonthly.getLayout_Title_Common()
				.getImageButton_leftbtn().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_leftBtn:// 返回
			finish();
			break;
		}
	}

	private class MonthlyPayAdapter extends ArrayAdapter<Double> {
		Context context;

		public MonthlyPayAdapter(Context context, int resource,
				Double[] objects) {
			super(context, resource, objects);
			this.context = context;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Item_CalcResultMonthlyPay itemPay;
			if (convertView == null) {
				itemPay = new Item_CalcResultMonthlyPay(context);
			} else {
				// A recycled row is always an Item_CalcResultMonthlyPay, because this adapter
				// creates no other view type.
				itemPay = (Item_CalcResultMonthlyPay) convertView;
			}
			// Rounds half up with no fraction digits and groups digits per the default locale; for
			// example 3456.5 is shown as 3,457 where commas group thousands.
			NumberFormat format = NumberFormat.getInstance();
			format.setRoundingMode(RoundingMode.HALF_UP);
			format.setMaximumFractionDigits(0);
			format.setMinimumFractionDigits(0);
			String monthlyPay = format.format(getItem(position));
			// Row numbers start at 1, so position 0 is shown as month 1.
			itemPay.setData(position + 1, monthlyPay);

			return itemPay;
		}

	}
}
