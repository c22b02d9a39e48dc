/*
 * Inflates the first home-page tab and keeps references to four top entries and two sub-panels,
 * one with four publish actions and one with four shop and office entries. All lookups happen once
 * in the constructor, so every getter returns a view from that single inflated tree. The class
 * sets no listeners, text or visibility itself, so showing and hiding the panels is left to the
 * callers that use the getters. Setters replace only the stored field.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.shht.R;

public class View_HomepageTab1 {

	/**
	 * Root of the inflated tab; all fourteen view fields come from inside it.
	 */
	private View container;
	
	/**
	 * Four top-level entries. Nothing in this class links an entry to either panel below.
	 */
	private TextView textView_publishhouse;
	private TextView textView_secondhouse;
	private TextView textView_renthouse;
	private TextView textView_business;
	//发布
	private LinearLayout ll_publishhoouse;
	private TextView textView_sale;
	private TextView textView_rentout;
	private TextView textView_rentRequst;
	private TextView textView_buy;
	//商铺
	private LinearLayout ll_business;
	private TextView textView_shopRent;
	private TextView textView_shopSale;
	private TextView textView_officeRent;
	private TextView textView_officeSale;
	
	public View_HomepageTab1(Context context){
		// The layout is inflated with no parent, so the root's layout_ attributes wait until the
		// caller attaches getView(). A wrong id yields null, and a mismatched widget type throws
		// ClassCastException at the cast.
		container = LayoutInflater.from(context).inflate(R.layout.fragment_homepage_tab1, null);
		textView_publishhouse = (TextView) container.findViewById(R.id.tv_homepagetab1_publishouse);
		textView_secondhouse= (TextView) container.findViewById(R.id.tv_homepagetab1_secondhouse);
		textView_renthouse= (TextView) container.findViewById(R.id.tv_homepagetab1_renthouse);
		textView_business= (TextView) container.findViewById(R.id.tv_homepagetab1_business);
		// The panel containers are looked up like the leaf views, and their starting visibility is
		// whatever the layout file gives.
		ll_publishhoouse= (LinearLayout) container.findViewById(R.id.ll_homepagetab1_publish);
		textView_sale= (TextView) container.findViewById(R.id.tv_homepagetab1_sale);
		textView_rentout= (TextView) container.findViewById(R.id.tv_homepagetab1_rentout);
		textView_rentRequst= (TextView) container.findViewById(R.id.tv_homepagetab1_rentrequst);
		textView_buy= (TextView) container.findViewById(R.id.tv_homepagetab1_buy);
		ll_business= (LinearLayout) container.findViewById(R.id.ll_homepagetab1_business);
		textView_shopRent= (TextView) container.findViewById(R.id.tv_homepagetab1_store_rent);
		textView_shopSale= (TextView) container.findViewById(R.id.tv_homepagetab1_store_sale);
		textView_officeRent= (TextView) container.findViewById(R.id.tv_homepagetab1_office_rent);
		textView_officeSale= (TextView) container.findViewById(R.id.tv_homepagetab1_office_sale);
	}

	/**
	 * Same object as getContainer.
	 */
	public View getView() {
		return container;
	}
	
	public View getContainer() {
		return container;
	}

	/**
	 * Changes only the root reference. The other fields keep pointing at views from the first
	 * inflation, so a caller that swaps the root must also set each child it still needs.
	 */
	public void setContainer(View container) {
		this.container = container;
	}

	public TextView getTextView_business() {
		return textView_business;
	}

	public void setTextView_business(TextView textView_business) {
		this.textView_business = textView_business;
	}

	/**
	 * Returns the whole panel container, so a caller can show or hide its four actions together
	 * instead of one by one.
	 */
	public LinearLayout getLl_publishhoouse() {
		return ll_publishhoouse;
	}

	public void setLl_publishhoouse(LinearLayout ll_publishhoouse) {
		this.ll_publishhoouse = ll_publishhoouse;
	}

	public TextView getTextView_secondhouse() {
		return textView_secondhouse;
	}

	public void setTextView_secondhouse(TextView textView_secondhouse) {
		this.textView_secondhouse = textView_secondhouse;
	}

	public TextView getTextView_renthouse() {
		return textView_renthouse;
	}

	public void setTextView_renthouse(TextView textView_renthouse) {
		this.textView_renthouse = textView_renthouse;
	}

	public TextView getTextView_publishhouse() {
		return textView_publishhouse;
	}

	public void setTextView_publishhouse(TextView textView_publishhouse) {
		this.textView_publishhouse = textView_publishhouse;
	}

	public TextView getTextView_sale() {
		return textView_sale;
	}

	public void setTextView_sale(TextView textView_sale) {
		this.textView_sale = textView_sale;
	}

	public TextView getTextView_rentout() {
		return textView_rentout;
	}

	public void setTextView_rentout(TextView textView_rentout) {
		this.textView_rentout = textView_rentout;
	}

	public TextView getTextView_rentRequst() {
		return textView_rentRequst;
	}

	public void setTextView_rentRequst(TextView textView_rentRequst) {
		this.textView_rentRequst = textView_rentRequst;
	}

	public TextView getTextView_buy() {
		return textView_buy;
	}

	public void setTextView_buy(TextView textView_buy) {
		this.textView_buy = textView_buy;
	}

	public LinearLayout getLl_business() {
		return ll_business;
	}

	public void setLl_business(LinearLayout ll_business) {
		this.ll_business = ll_business;
	}

	public TextView getTextView_shopRent() {
		return textView_shopRent;
	}

	public void setTextView_shopRent(TextView textView_shopRent) {
		this.textView_shopRent = textView_shopRent;
	}

	public TextView getTextView_shopSale() {
		return textView_shopSale;
	}

	public void setTextView_shopSale(TextView textView_shopSale) {
		this.textView_shopSale = textView_shopSale;
	}

	public TextView getTextView_officeRent() {
		return textView_officeRent;
	}

	public void setTextView_officeRent(TextView textView_officeRent) {
		this.textView_officeRent = textView_officeRent;
	}

	public TextView getTextView_officeSale() {
		return textView_officeSale;
	}

	public void setTextView_officeSale(TextView textView_officeSale) {
		this.textView_officeSale = textView_officeSale;
	}
	
}
