/*
 * Inflates a consumption-loan bank row with a logo, a name, a monthly rate, an apply button and
 * three feature containers, and binds it from a W_Bank. The first feature container's width is
 * measured only until a non-zero value is obtained, then cached in a static shared by every
 * instance. setData passes that cached width and the parsed features to
 * BankFeatureParseUtils.setFeatureView. Click handling for the apply button is left to callers
 * through getBtn_apply.
 */
package com.alnonor.shht.customv_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.libs.util.DensityUtil;
import com.alnonor.shht.App;
import com.alnonor.shht.R;
import com.alnonor.shht.util.BankFeatureParseUtils;
import com.alnonor.shht.webinterface.model.W_Bank;

import java.util.List;

public class Item_Bank_Consumption_end extends LinearLayout {
	
	private TextView textView_theName;
	private Button btn_apply;
	private	ImageView imageView_logo;
	private TextView textView_monthRate;
	private LinearLayout ll_featureContainer1;
	private LinearLayout ll_featureContainer2;
	private LinearLayout ll_featureContainer3;
	/**
	 * One value for every instance of this class. Once a non-zero width is stored it is never
	 * remeasured, so all later rows reuse it.
	 */
	private static int llWidth = 0;
	public Item_Bank_Consumption_end(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.item_bank_consumption_end, this, true);
		
		textView_theName=(TextView)findViewById(R.id.tv_bank_name);
		btn_apply=(Button)findViewById(R.id.btn_bank_apply);
		imageView_logo=(ImageView)findViewById(R.id.iv_bank_loco);
		textView_monthRate=(TextView)findViewById(R.id.tv_bank_monthrate);
		ll_featureContainer1=(LinearLayout)findViewById(R.id.ll_bank_feature_container1);
		ll_featureContainer2=(LinearLayout)findViewById(R.id.ll_bank_feature_container2);
		ll_featureContainer3=(LinearLayout)findViewById(R.id.ll_bank_feature_container3);
		
	}
	public Item_Bank_Consumption_end(Context context,AttributeSet as) {
		super(context,as);
		LayoutInflater.from(context).inflate(R.layout.item_bank_consumption_end, this, true);
		
		textView_theName=(TextView)findViewById(R.id.tv_bank_name);
		btn_apply=(Button)findViewById(R.id.btn_bank_apply);
		imageView_logo=(ImageView)findViewById(R.id.iv_bank_loco);
		textView_monthRate=(TextView)findViewById(R.id.tv_bank_monthrate);
		ll_featureContainer1=(LinearLayout)findViewById(R.id.ll_bank_feature_container1);
		ll_featureContainer2=(LinearLayout)findViewById(R.id.ll_bank_feature_container2);
		ll_featureContainer3=(LinearLayout)findViewById(R.id.ll_bank_feature_container3);
		
	}
	public void setData(Context context,W_Bank data)
	{
		// A 0 result leaves the cache empty, so the next call tries again.
		if(llWidth  == 0)
			llWidth = getContainerWidth();
		// Null data changes no child views.
		if(data!=null)
		{
			
			if(data.getLogoImagePath()!=null)   
			{
				
				// The logo is cleared before the new load so a stale image is not shown. If the
				// path is null, the old logo remains.
				imageView_logo.setImageDrawable(null);
				App.finalBitmap.display(imageView_logo, data.getLogoImagePath());
			}

			
			// A null name or month rate keeps the previous text rather than clearing it.
			if(data.getTheName()!=null)		textView_theName.setText(data.getTheName());
			if(data.getMonthRate()!=null)		textView_monthRate.setText(data.getMonthRate());
			// Parsed for any non-null data, regardless of what getFeature returns.
			List<String> list=BankFeatureParseUtils.parseBankFeature(data.getFeature());
			BankFeatureParseUtils.setFeatureView(context, list, llWidth, ll_featureContainer1, ll_featureContainer2,
					ll_featureContainer3);
		}
	}
	
	public Button getBtn_apply() {
		return btn_apply;
	}


	
	/**
	 * Runs a measure pass on this whole row at exactly the screen width, with the height capped at
	 * the screen width. It returns the width the child received in that pass.
	 */
	private int getParentWidth(View child) {  
		int w = View.MeasureSpec.makeMeasureSpec(  
				DensityUtil.getScreenWidth(getContext()), View.MeasureSpec.EXACTLY);  
		int h = View.MeasureSpec.makeMeasureSpec(DensityUtil  
				.getScreenWidth(getContext()), View.MeasureSpec.AT_MOST);  
		this.measure(w, h);  
		return child.getMeasuredWidth();  
	}  
	
	/**
	 * Measures only the first container, and its width is what setData uses for the features.
	 */
	private int getContainerWidth() {
		return getParentWidth(ll_featureContainer1);
	}
}
