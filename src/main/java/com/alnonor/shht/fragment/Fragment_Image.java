/*
 * Shows one picture per fragment. onCreateView loads the W_Image passed in the arguments under
 * "picture" into View_Image through App.finalBitmap, then attaches the click listener the host
 * supplied to the root view.
 */
package com.alnonor.shht.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonor.shht.App;
import com.alnonor.shht.view.View_Image;
import com.alnonor.shht.webinterface.model.W_Image;

public class Fragment_Image extends Fragment{
	private Context context;
	private View_Image view_Image;
	private W_Image w_Image;
	/**
	 * Supplied through setListener. It must be set before onCreateView runs, because it is only
	 * read there.
	 */
	private View.OnClickListener listener;
	
	@Override
	public void onAttach ( Activity activity )
	{
		super.onAttach ( activity );
		this.context = activity;
	}
	@Override
	public View onCreateView ( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{
		view_Image = new View_Image ( context );
		// The arguments must hold a Serializable W_Image under this key; the cast fails for any
		// other type.
		w_Image = (W_Image) getArguments().getSerializable ( "picture" );
		App.finalBitmap.displayWithPictureMode (
				view_Image.getImage (),
				w_Image.getImagePath ()
				);
		// Tagging the root with the image lets one shared listener find which picture was tapped
		// through view.getTag().
		view_Image.getView ().setTag ( w_Image );
		view_Image.getView ().setOnClickListener (  listener);
		return view_Image.getView ();
	}
	
	public void setListener(View.OnClickListener listener){
		this.listener = listener;
	}
	
}
