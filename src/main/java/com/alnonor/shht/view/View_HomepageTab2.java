/*
 * Inflates the second home-page tab and caches its four top entries, plus a special-category panel
 * with four entries of its own, all found once in the constructor. Callers reach these views
 * through getters to attach behaviour; the class itself sets no text, listener or visibility.
 * Setters swap only the stored reference.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.shht.R;

public class View_HomepageTab2 {

	/**
	 * Root that holds all nine looked-up views; getView and getContainer both return it.
	 */
	private View container;

	//顶部导航
	private TextView textView_newhouse;
	private TextView textView_special;
	private TextView textView_requireBuy;
	private TextView textView_requireRent;
	/**
	 * Container for the four special-category entries below; its starting visibility comes from
	 * the layout file alone.
	 */
	private LinearLayout linearLayout_special;
	private TextView textView_special_land;
	private TextView textView_special_justice;
	private TextView textView_special_assets;
	private TextView textView_special_more;
	
	public View_HomepageTab2(Context context){
		// No parent is passed, so the root's layout_ attributes apply only once a caller attaches
		// the view. Each cast fails with ClassCastException on a widget of another type, and a
		// missing id leaves the field null.
		container = LayoutInflater.from(context).inflate(R.layout.fragment_homepage_tab2, null);
		textView_newhouse = (TextView) container.findViewById(R.id.tv_homepagetab2_newhouse);
		textView_special = (TextView) container.findViewById(R.id.tv_homepagetab2_special);
		textView_requireBuy= (TextView) container.findViewById(R.id.tv_homepagetab2_requirebuy);
		textView_requireRent= (TextView) container.findViewById(R.id.tv_homepagetab2_requirerent);
		linearLayout_special= (LinearLayout) container.findViewById(R.id.ll_homepagetab2_speical);
		textView_special_land= (TextView) container.findViewById(R.id.tv_homepagetab2_land);
		textView_special_justice= (TextView) container.findViewById(R.id.tv_homepagetab2_justice);
		textView_special_assets = (TextView) container.findViewById(R.id.tv_homepagetab2_assets);
		textView_special_more = (TextView) container.findViewById(R.id.tv_homepagetab2_more);
	}

	public View getView() {
		return container;
	}
	
	public View getContainer() {
		return container;
	}

	/**
	 * Only the root field changes; the nine view fields still refer to the first inflated tree.
	 */
	public void setContainer(View container) {
		this.container = container;
	}

	public TextView getTextView_newhouse() {
		return textView_newhouse;
	}

	public void setTextView_newhouse(TextView textView_newhouse) {
		this.textView_newhouse = textView_newhouse;
	}

	public TextView getTextView_special() {
		return textView_special;
	}

	public void setTextView_special(TextView textView_special) {
		this.textView_special = textView_special;
	}

	public TextView getTextView_requireBuy() {
		return textView_requireBuy;
	}

	public void setTextView_requireBuy(TextView textView_requireBuy) {
		this.textView_requireBuy = textView_requireBuy;
	}

	public TextView getTextView_requireRent() {
		return textView_requireRent;
	}

	public void setTextView_requireRent(TextView textView_requireRent) {
		this.textView_requireRent = textView_requireRent;
	}

	public LinearLayout getLinearLayout_special() {
		return linearLayout_special;
	}

	/**
	 * Replacing the panel reference does not move the four entry fields, which stay bound to the
	 * original panel's views.
	 */
	public void setLinearLayout_special(LinearLayout linearLayout_special) {
		this.linearLayout_special = linearLayout_special;
	}

	public TextView getTextView_special_land() {
		return textView_special_land;
	}

	public void setTextView_special_land(TextView textView_special_land) {
		this.textView_special_land = textView_special_land;
	}

	public TextView getTextView_special_justice() {
		return textView_special_justice;
	}

	public void setTextView_special_justice(TextView textView_special_justice) {
		this.textView_special_justice = textView_special_justice;
	}

	public TextView getTextView_special_assets() {
		return textView_special_assets;
	}

	public void setTextView_special_assets(TextView textView_special_assets) {
		this.textView_special_assets = textView_special_assets;
	}

	public TextView getTextView_special_more() {
		return textView_special_more;
	}

	public void setTextView_special_more(TextView textView_special_more) {
		this.textView_special_more = textView_special_more;
	}
	
}
