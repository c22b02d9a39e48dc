/*
 * Builds the homepage tab for new houses, wanted listings and a collapsible special panel.
 * onAttach stores the host activity as context, and onCreateView builds View_HomepageTab2 and
 * routes each clickable text view to onClick. Wanted-buy and wanted-rent open their list screens,
 * the special button toggles its panel, and the other entries only show a short toast.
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
import android.widget.Toast;

import com.alnonor.shht.R;
import com.alnonor.shht.activity.Activity_WantedBuyList;
import com.alnonor.shht.activity.Activity_WantedRentList;
import com.alnonor.shht.view.View_HomepageTab2;

/*
 * 首页--新房&求租求购
 */
public final class Fragment_HomepageTab2 extends Fragment implements View.OnClickListener
{
	/**
	 * Set in onAttach, which runs before onCreateView, and used to build the view, the toasts and
	 * the intents.
	 */
	private Context context;
	
	private LinearLayout llSpecial;
	
	private View_HomepageTab2 view_HomepageTab2;
	
	@Override
	public void onAttach ( Activity activity )
	{
		super.onAttach ( activity );
		
		this.context = activity;
	}
	
	@Override
	public View onCreateView ( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{
		view_HomepageTab2 = new View_HomepageTab2 ( context );
		
		// Panel toggled by the special button; it stays null until onCreateView has run.
		llSpecial = view_HomepageTab2.getLinearLayout_special ();
		
		setListener ();
		
		return view_HomepageTab2.getView ();
	}
	
	private void setListener ()
	{
		// Eight text views share one listener, and onClick dispatches on the view id.
		view_HomepageTab2.getTextView_newhouse ().setOnClickListener ( this );
		view_HomepageTab2.getTextView_special ().setOnClickListener ( this );
		view_HomepageTab2.getTextView_requireRent ().setOnClickListener ( this );
		view_HomepageTab2.getTextView_requireBuy ().setOnClickListener ( this );
		view_HomepageTab2.getTextView_special_assets ().setOnClickListener ( this );
		view_HomepageTab2.getTextView_special_land ().setOnClickListener ( this );
		view_HomepageTab2.getTextView_special_justice ().setOnClickListener ( this );
		view_HomepageTab2.getTextView_special_more ().setOnClickListener ( this );
	}
	
	@Override
	public void onClick ( View view )
	{
		switch ( view.getId () )
		{
			case R.id.tv_homepagetab2_newhouse:
				Toast.makeText ( context, "功能开发中，敬请期待!",
				Toast.LENGTH_SHORT ).show ();
				break;
			case R.id.tv_homepagetab2_special:
				// A second tap closes the open panel. The button background switches between the
				// normal and selected drawables to show the state.
				if ( llSpecial.getVisibility () == View.VISIBLE )
				{
					llSpecial.setVisibility ( View.GONE );
					view_HomepageTab2.getTextView_special ().setBackgroundResource( R.drawable.bg_tv_homepage_publishouse_selector );
				}
				else
				{
					llSpecial.setVisibility ( View.VISIBLE );
					view_HomepageTab2.getTextView_special ().setBackgroundResource( R.drawable.ico_publishhouse_selected );
				}
				break;
			case R.id.tv_homepagetab2_requirebuy:
				startActivity ( new Intent(context, Activity_WantedBuyList.class) );
				break;
			case R.id.tv_homepagetab2_requirerent:
				startActivity ( new Intent(context, Activity_WantedRentList.class) );
				break;
			// The land, justice, assets and more entries only show the same toast as the new-house
			// entry.
			case R.id.tv_homepagetab2_land:
				Toast.makeText ( context, "功能开发中，敬请期待!",
				Toast.LENGTH_SHORT ).show ();
				break;
			case R.id.tv_homepagetab2_justice:
				Toast.makeText ( context, "功能开发中，敬请期待!",
				Toast.LENGTH_SHORT ).show ();
				break;
			case R.id.tv_homepagetab2_assets:
				Toast.makeText ( context, "功能开发中，敬请期待!",
				Toast.LENGTH_SHORT ).show ();
				break;
			case R.id.tv_homepagetab2_more:
				Toast.makeText ( context, "功能开发中，敬请期待!",
				Toast.LENGTH_SHORT ).show ();
				break;
			default:
				break;
		}
	}
	
	/**
	 * Collapses the special panel and resets its button background. It uses llSpecial, so
	 * onCreateView must have run first.
	 */
	public void hidePublish ()
	{
		llSpecial.setVisibility ( View.GONE );
		view_HomepageTab2.getTextView_special ().setBackgroundResource( R.drawable.bg_tv_homepage_publishouse_selector );
	}
	
}
