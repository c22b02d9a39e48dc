/*
 * Builds the homepage tab with two collapsible panels, one for publishing listings and one for
 * business shortcuts, plus links to house, shop and office list screens. onAttach stores the host
 * activity as context, and onCreateView builds View_HomepageTab1 from it and points every
 * clickable text view at this fragment's single onClick. onClick toggles the panels so that
 * opening one closes the other, and it starts list activities directly. The four publish actions
 * need a login. Without one, the login screen is started for a result with one of four request
 * codes, and onActivityResult resumes the requested publish flow after a successful login.
 */
package com.alnonor.shht.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alnonor.shht.R;
import com.alnonor.shht.activity.Activity_Login;
import com.alnonor.shht.activity.Activity_PublishRentHouseFirst;
import com.alnonor.shht.activity.Activity_PublishRentHouseFirstForBroker;
import com.alnonor.shht.activity.Activity_PublishSaleHouseFirst;
import com.alnonor.shht.activity.Activity_PublishSaleHouseFirstForBroker;
import com.alnonor.shht.activity.Activity_PublishWantedBuyHouseFirst;
import com.alnonor.shht.activity.Activity_PublishWantedBuyHouseFirstForBroker;
import com.alnonor.shht.activity.Activity_PublishWantedRentHouseFirst;
import com.alnonor.shht.activity.Activity_PublishWantedRentHouseFirstForBroker;
import com.alnonor.shht.activity.Activity_RentHouseList;
import com.alnonor.shht.activity.Activity_RentOfficeList;
import com.alnonor.shht.activity.Activity_RentShopList;
import com.alnonor.shht.activity.Activity_SaleHouseList;
import com.alnonor.shht.activity.Activity_SaleOfficeList;
import com.alnonor.shht.activity.Activity_SaleShopList;
import com.alnonor.shht.constant.S_DataOfIntent;
import com.alnonor.shht.util.UserUtil;
import com.alnonor.shht.view.View_HomepageTab1;

/*
 * 首页--发布房源&业务管理
 */
public final class Fragment_HomepageTab1 extends Fragment implements
			View.OnClickListener
{
	
	/**
	 * Host activity captured in onAttach. The lifecycle runs onAttach before onCreateView, so this
	 * is set before the view is built and before any click arrives.
	 */
	private Context				context;
	
	/**
	 * Publishing and business panels, taken from view_HomepageTab1 in onCreateView; both stay null
	 * until then.
	 */
	private LinearLayout llPublish, llBusiness;

	private View_HomepageTab1 view_HomepageTab1;
	
	/**
	 * Request codes sent with the login screen so onActivityResult knows which publish flow to
	 * resume. They are distinct and small, and a support-library Fragment only accepts request
	 * codes that fit in the lower 16 bits.
	 */
	public static final int PublishRent = 16;
	public static final int PublishSale = 32;
	public static final int PublishWantedRent = 48;
	public static final int PublishWantedSale = 64;
	
	@Override
	public void onAttach ( Activity activity )
	{
		super.onAttach ( activity );
		this.context = activity;
	}
	
	@Override
	public View onCreateView ( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{
		// A fresh view wrapper is built on each onCreateView, so the panel fields and listeners
		// are bound again whenever the fragment's view is recreated.
		view_HomepageTab1 = new View_HomepageTab1 ( context );
		
		llPublish = view_HomepageTab1.getLl_publishhoouse ();
		llBusiness = view_HomepageTab1.getLl_business ();
		
		setListener ();
		
		return view_HomepageTab1.getView ();
	}
	
	/**
	 * Collapses both panels and resets both tab buttons to the normal background. It reads the
	 * panel fields, so it may only be called after onCreateView.
	 */
	public void hidePublish ()
	{
		llPublish.setVisibility ( View.GONE );
		view_HomepageTab1.getTextView_publishhouse ().setBackgroundResource( R.drawable.bg_tv_homepage_publishouse_selector );
		llBusiness.setVisibility ( View.GONE );
		view_HomepageTab1.getTextView_business().setBackgroundResource( R.drawable.bg_tv_homepage_publishouse_selector );
	}
	
	/**
	 * All twelve text views share this fragment as listener, and onClick tells them apart by view
	 * id.
	 */
	private void setListener ()
	{
		view_HomepageTab1.getTextView_publishhouse ().setOnClickListener ( this );
		view_HomepageTab1.getTextView_secondhouse ().setOnClickListener ( this );
		view_HomepageTab1.getTextView_renthouse ().setOnClickListener ( this );
		view_HomepageTab1.getTextView_business ().setOnClickListener ( this );
		view_HomepageTab1.getTextView_buy ().setOnClickListener ( this );
		view_HomepageTab1.getTextView_rentout ().setOnClickListener ( this );
		view_HomepageTab1.getTextView_rentRequst ().setOnClickListener ( this );
		view_HomepageTab1.getTextView_sale ().setOnClickListener ( this );
		view_HomepageTab1.getTextView_shopRent ().setOnClickListener ( this );
		view_HomepageTab1.getTextView_shopSale ().setOnClickListener ( this );
		view_HomepageTab1.getTextView_officeRent ().setOnClickListener ( this );
		view_HomepageTab1.getTextView_officeSale ().setOnClickListener ( this );
	}
	
	@Override
	public void onClick ( View view )
	{
		// Ids not listed here fall through to default and do nothing.
		switch ( view.getId () )
		{
			case R.id.tv_homepagetab1_secondhouse:// 二手房
				startActivity ( new Intent ( context, Activity_SaleHouseList.class ) );
				break;
			case R.id.tv_homepagetab1_renthouse:// 租房
				startActivity ( new Intent ( context, Activity_RentHouseList.class ) );
				break;
			case R.id.tv_homepagetab1_business:// 业务管理
				// A second tap on an open business panel closes it. Otherwise the publish panel is
				// closed first, so opening one panel closes the other, and the button backgrounds
				// show which one is open.
				if ( llBusiness.getVisibility () == View.VISIBLE )
				{
					llBusiness.setVisibility ( View.GONE );
					view_HomepageTab1.getTextView_business ().setBackgroundResource( R.drawable.bg_tv_homepage_publishouse_selector );
				}
				else
				{
					llPublish.setVisibility ( View.GONE );
					view_HomepageTab1.getTextView_publishhouse ().setBackgroundResource( R.drawable.bg_tv_homepage_publishouse_selector );
					llBusiness.setVisibility ( View.VISIBLE );
					view_HomepageTab1.getTextView_business ().setBackgroundResource( R.drawable.ico_publishhouse_selected );
				}
				break;
			case R.id.tv_homepagetab1_publishouse:// 发布房源
				// Same toggle as the business case, with the two panels swapped.
				if ( llPublish.getVisibility () == View.VISIBLE )
				{
					llPublish.setVisibility ( View.GONE );
					view_HomepageTab1.getTextView_publishhouse ().setBackgroundResource( R.drawable.bg_tv_homepage_publishouse_selector );
				}
				else
				{
					llBusiness.setVisibility ( View.GONE );
					view_HomepageTab1.getTextView_business ().setBackgroundResource( R.drawable.bg_tv_homepage_publishouse_selector );
					llPublish.setVisibility ( View.VISIBLE );
					view_HomepageTab1.getTextView_publishhouse ().setBackgroundResource( R.drawable.ico_publishhouse_selected );
				}
				break;
			case R.id.tv_homepagetab1_sale:// 出售房
				// Logged in: open the first publish step at once, choosing the broker screen when
				// UserUtil.isBroker() is true. Not logged in: open the login screen for a result
				// tagged PublishSale (32), which onActivityResult maps back to this same sale
				// flow.
				if ( UserUtil.hasLogin () )
				{
					if(UserUtil.isBroker()){
						startActivity ( new Intent ( context, Activity_PublishSaleHouseFirstForBroker.class ) );
					}else{
						startActivity ( new Intent ( context, Activity_PublishSaleHouseFirst.class ) );
					}
				}
				else
				{
					startActivityForResult ( new Intent ( context, Activity_Login.class ), PublishSale );
				}
				break;
			case R.id.tv_homepagetab1_rentout:// 出租房
				// Same login gate as the sale case, tagged PublishRent (16) so a later login
				// resumes the rent-out flow.
				if ( UserUtil.hasLogin () )
				{
					if(UserUtil.isBroker()){
						startActivity ( new Intent ( context, Activity_PublishRentHouseFirstForBroker.class ) );
					}else{
						startActivity ( new Intent ( context, Activity_PublishRentHouseFirst.class ) );
					}
				}
				else
				{
					startActivityForResult ( new Intent ( context, Activity_Login.class ), PublishRent );
				}
				break;
			case R.id.tv_homepagetab1_rentrequst:// 求租房
				if ( UserUtil.hasLogin () )
				{
					if(UserUtil.isBroker()){
						startActivity ( new Intent ( context, Activity_PublishWantedRentHouseFirstForBroker.class ) );
					}else{
						startActivity ( new Intent ( context, Activity_PublishWantedRentHouseFirst.class ) );
					}
				}
				else
				{
					startActivityForResult ( new Intent ( context, Activity_Login.class ), PublishWantedRent );
				}
				break;
			case R.id.tv_homepagetab1_buy:// 求购房
				// The buy action uses PublishWantedSale (64) as its code, and onActivityResult
				// pairs that code with the wanted-buy screens.
				if ( UserUtil.hasLogin () )
				{
					if(UserUtil.isBroker()){
						startActivity ( new Intent ( context, Activity_PublishWantedBuyHouseFirstForBroker.class ) );
					}else{
						startActivity ( new Intent ( context, Activity_PublishWantedBuyHouseFirst.class ) );
					}
				}
				else
				{
					startActivityForResult ( new Intent ( context, Activity_Login.class ), PublishWantedSale );
				}
				break;
			// Shop and office entries need no login and open their list screens directly.
			case R.id.tv_homepagetab1_store_rent:// 商铺出租
				startActivity ( new Intent(context, Activity_RentShopList.class) );
				break;
			case R.id.tv_homepagetab1_store_sale:// 商铺出售
				startActivity ( new Intent(context, Activity_SaleShopList.class) );
				break;
			case R.id.tv_homepagetab1_office_rent:// 写字楼出租
				startActivity ( new Intent(context, Activity_RentOfficeList.class) );
				break;
			case R.id.tv_homepagetab1_office_sale:// 写字楼出售
				startActivity ( new Intent(context, Activity_SaleOfficeList.class) );
				break;
			default:
				break;
		}
	}
	
	@Override
	public void onActivityResult ( int requestCode, int resultCode, Intent data )
	{
		// The super call runs first. Results other than LOGIN_RESULT_OK, such as a cancelled
		// login, start nothing.
		super.onActivityResult ( requestCode, resultCode, data );
		
		// after login, continue to the publish page that was requested
		if ( resultCode == S_DataOfIntent.LOGIN_RESULT_OK )
		{
			// Each request code leads to the same broker or non-broker choice the click handler
			// would make, with isBroker read again now that the user is logged in. A code outside
			// the four constants matches none of these checks.
			if ( requestCode == PublishRent )
			{
				if(UserUtil.isBroker()){
					startActivity ( new Intent ( context, Activity_PublishRentHouseFirstForBroker.class ) );
				}else{
					startActivity ( new Intent ( context, Activity_PublishRentHouseFirst.class ) );
				}
			}
			if ( requestCode == PublishSale )
			{
				if(UserUtil.isBroker()){
					startActivity ( new Intent ( context, Activity_PublishSaleHouseFirstForBroker.class ) );
				}else{
					startActivity ( new Intent ( context, Activity_PublishSaleHouseFirst.class ) );
				}
			}
			if ( requestCode == PublishWantedRent )
			{
				if(UserUtil.isBroker()){
					startActivity ( new Intent ( context, Activity_PublishWantedRentHouseFirstForBroker.class ) );
				}else{
					startActivity ( new Intent ( context, Activity_PublishWantedRentHouseFirst.class ) );
				}
			}
			if ( requestCode == PublishWantedSale )
			{
				if(UserUtil.isBroker()){
					startActivity ( new Intent ( context, Activity_PublishWantedBuyHouseFirstForBroker.class ) );
				}else{
					startActivity ( new Intent ( context, Activity_PublishWantedBuyHouseFirst.class ) );
				}
			}
		}
		
	}
	
	
}
