/*
 * Turns a comma-separated feature string into a list and shows the features as small icon labels
 * spread over up to three LinearLayout rows. setFeatureView clears and hides the three rows first.
 * It then adds the four known features in a fixed order, followed by any other tokens in input
 * order, each through addFeature. addFeature measures each label and moves to the next row when
 * the running width would pass the container width. The row number and running width are shared
 * across those calls through two AtomicInteger holders.
 */
package com.alnonor.shht.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.shht.constant.S_BankFinance;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 解析银行服务的特性功能
 *
 */
public class BankFeatureParseUtils { 
	public static final String FEATURE_QUICK = S_BankFinance.BankFeature.QUICK.getFeature();
	public static final String FEATURE_PREREPAY = S_BankFinance.BankFeature.PREPAY.getFeature();
	public static final String FEATURE_LOOSE = S_BankFinance.BankFeature.LOOSE.getFeature();
	public static final String FEATURE_LOW = S_BankFinance.BankFeature.LOW.getFeature();
	public static final String FEATURE_OTHER = S_BankFinance.BankFeature.OTHER.getFeature();
	
	/**
	 * Returns null for null input, otherwise the tokens; StringTokenizer drops empty tokens, so
	 * "a,,b" gives [a, b] and "" gives an empty list, while spaces are kept, so " a" will not
	 * match "a".
	 */
	public static List<String> parseBankFeature(String features){
		List<String> bankFeatures = null;
		if(features == null){
			return bankFeatures;
		}else{
			bankFeatures = new ArrayList<String>();
		}
		
		StringTokenizer tokenizer = new StringTokenizer(features, ",");
		while(tokenizer.hasMoreTokens()){
			bankFeatures.add(tokenizer.nextToken());
		}
		return bankFeatures;
	}
	

	/**
	 * The is* checks use exact String equality through contains and need a non-null list;
	 * setFeatureView tests for null before calling them.
	 */
	public static boolean isQuick(List<String> features){
		return features.contains(FEATURE_QUICK);
	}
	
	public static boolean isPreRepay(List<String> features){
		return features.contains(FEATURE_PREREPAY);
	}
	
	public static boolean isLoose(List<String> features){
		return features.contains(FEATURE_LOOSE);
	}
	
	public static boolean isLow(List<String> features){
		return features.contains(FEATURE_LOW);
	}
	
	public static void setFeatureView(Context context, 
			List<String> features, 
			int containerWidth, 
			LinearLayout ll_featureContainer1, 
			LinearLayout ll_featureContainer2, 
			LinearLayout ll_featureContainer3){
		// Clearing and hiding every row first lets the method run again on the same rows without
		// doubling labels; a row becomes visible again only when a label is placed in it.
		ll_featureContainer1.removeAllViews();
		ll_featureContainer1.setVisibility(View.GONE);
		
		ll_featureContainer2.removeAllViews();
		ll_featureContainer2.setVisibility(View.GONE);
		
		ll_featureContainer3.removeAllViews();
		ll_featureContainer3.setVisibility(View.GONE);
		
		if(features == null){
			return ;
		}
		
		// llCnt holds the current row, 0 before any label and then 1 to 3; widthSum holds the
		// width already used in that row.
		AtomicInteger llCnt = new AtomicInteger(0);
		AtomicInteger widthSum = new AtomicInteger(0);
		
		// Known features always appear in this order, whatever their order in the input string.
		if(isQuick(features)){
			addFeature(context, ll_featureContainer1, ll_featureContainer2, ll_featureContainer3,
					S_BankFinance.BankFeature.QUICK, containerWidth, llCnt, widthSum);
		}
		if(isPreRepay(features)){
			addFeature(context, ll_featureContainer1, ll_featureContainer2, ll_featureContainer3,
					S_BankFinance.BankFeature.PREPAY, containerWidth, llCnt, widthSum);
		}
		if(isLoose(features)){
			addFeature(context, ll_featureContainer1, ll_featureContainer2, ll_featureContainer3,
					S_BankFinance.BankFeature.LOOSE, containerWidth, llCnt, widthSum);
		}
		if(isLow(features)){
			addFeature(context, ll_featureContainer1, ll_featureContainer2, ll_featureContainer3,
					S_BankFinance.BankFeature.LOW, containerWidth, llCnt, widthSum);
		}
		
		// Any token that is not one of the four known features becomes an OTHER label, in input
		// order, one label per occurrence.
		for(int i = 0; i < features.size(); i++){
			String feature = features.get(i);
			if(!feature.equals(FEATURE_LOOSE) &&
					!feature.equals(FEATURE_LOW) &&
					!feature.equals(FEATURE_PREREPAY) &&
					!feature.equals(FEATURE_QUICK)){
				// OTHER is a single enum constant, so setFeature changes it in place; addFeature
				// reads the text right away in getFeatureTxt, so each label gets the token set
				// just before it.
				S_BankFinance.BankFeature other = S_BankFinance.BankFeature.OTHER;
				other.setFeature(feature);
				addFeature(context, ll_featureContainer1, ll_featureContainer2, ll_featureContainer3, other, containerWidth, llCnt, widthSum);
			}
		}
	}
	
	/**
	 * 添加布局
	 */
	private static void addFeature(Context context,
			LinearLayout ll_featureContainer1, 
			LinearLayout ll_featureContainer2, 
			LinearLayout ll_featureContainer3, 
			S_BankFinance.BankFeature feature,
			int llWidth, AtomicInteger llCnt,
			AtomicInteger widthSum){
		
		// The first call moves the counter from 0 to row 1.
		if(llCnt.get() == 0){
			llCnt.incrementAndGet();
		}
		TextView tv = getFeatureTxt(context, feature);
		int width = getViewWidth(tv);
		widthSum.addAndGet(width);
		
		// Example with container width 300 and labels 120, 120 and 100: the sums are 120, 240 and
		// then 340, which is over 300, so the third label starts row 2 and widthSum restarts at
		// 100. If the first label alone is wider than the container, row 1 stays empty.
		if(widthSum.get() > llWidth){
			llCnt.incrementAndGet();
			widthSum.set(width);
		}
		
		// When llCnt goes past 3, the label is measured but added nowhere, so features beyond the
		// third row are not shown.
		if(llCnt.get() == 1){
			ll_featureContainer1.setVisibility(View.VISIBLE);
			ll_featureContainer1.addView(tv);
		}else if(llCnt.get() == 2){
			ll_featureContainer2.setVisibility(View.VISIBLE);
			ll_featureContainer2.addView(tv);
		}else if(llCnt.get() == 3){
			ll_featureContainer3.setVisibility(View.VISIBLE);
			ll_featureContainer3.addView(tv);
		}
	}
	

	/**
	 * Builds an 11sp label with the feature's icon on the left, 2px between icon and text, and a
	 * trailing space that serves as the gap before the next label.
	 */
	private static TextView getFeatureTxt(Context context, S_BankFinance.BankFeature feature){
		TextView tv = new TextView(context);
		tv.setTextSize(11f);
		tv.setText(feature.getFeature() + " ");
		tv.setCompoundDrawablesWithIntrinsicBounds(feature.getImg(), 0, 0, 0);  
		tv.setCompoundDrawablePadding(2);  
		return tv;
	}
	
	/**
	 * Measures the view before it is attached anywhere, so addFeature can choose a row before
	 * adding it; returns the measured width in pixels.
	 */
	private static int getViewWidth(View view){
		view.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		return view.getMeasuredWidth();
	} 
	
	
}
