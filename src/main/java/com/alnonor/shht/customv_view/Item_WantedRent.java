/*
 * Builds one list row for a wanted-to-rent post. setData sets the title from the area and post
 * title. It builds a detail line whose format depends on the type string the caller passes, and
 * hands the rent and rent type to OtherUtil.setPriceView for the price text.
 */
package com.alnonor.shht.customv_view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.shht.R;
import com.alnonor.shht.util.OtherUtil;
import com.alnonor.shht.webinterface.model.W_WantedRentBase;

/**
 * @category 求租item
 */
public class Item_WantedRent extends LinearLayout {

	private TextView textView_title;
	private TextView textView_content;
	private TextView textView_money;

	public Item_WantedRent(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.item_wantedrent, this,
				true);
		textView_title = (TextView) findViewById(R.id.title);
		textView_content = (TextView) findViewById(R.id.content);
		textView_money = (TextView) findViewById(R.id.money);
	}

	public void setData(W_WantedRentBase wantedRent, String type) {
		textView_title.setText(wantedRent.getAreaName() + " "
				+ wantedRent.getTheTitle());
		// type为页面传输进来的求租房子的类型
		if(type.equals("住宅")){
			// The type must not be null, because equals is called on it. Only the residential type
			// adds the post's own sub-type, for example "住宅 - <the type>  |  <contact>  |
			// <time>".
			textView_content.setText(type + " - " + wantedRent.getTheType() + "  |  "
			+ wantedRent.getContactName() + "  |  " + wantedRent.getUpdateTime());
		}
		else{
			// For any other type the sub-type is left out, giving "<type>  |  <contact>  |
			// <time>".
			textView_content.setText(type + "  |  " + wantedRent.getContactName()
			+ "  |  " + wantedRent.getUpdateTime());
		}
		
		
		// The rent and its rent type are formatted together by setPriceView, which is given null
		// as its second argument.
		OtherUtil.setPriceView(textView_money, null, wantedRent.getRent(),
				wantedRent.getRentType());
	}
}
