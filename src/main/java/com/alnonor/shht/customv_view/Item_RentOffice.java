/*
 * Binds one office-rental record to a list row: a photo, a title of area and business area, a
 * source icon, a detail line of grade and floors, a monthly rent with a per-square-metre average,
 * and a row of feature tags. Tags from the comma-separated feature string are added while their
 * running width, plus a 15 dp gap each, stays within the parent width; the first tag that does not
 * fit ends setData. Photo, icon and tags are cleared at the start of each bind so reused rows
 * start empty.
 */
package com.alnonor.shht.customv_view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.libs.util.DensityUtil;
import com.alnonor.shht.FinalBitmapHelper;
import com.alnonor.shht.R;
import com.alnonor.shht.util.MeasureChildUtil;
import com.alnonor.shht.util.OtherUtil;
import com.alnonor.shht.webinterface.model.W_RentOffice;

public class Item_RentOffice extends LinearLayout {
	
	private Context context;
	private ImageView imageView_image;//照片
	private TextView textView_title;//标题
	private ImageView imageView_status;//发布人状态
	private TextView textView_content;//内容
	private LinearLayout layout_tag;//标签
	private TextView textView_privce;//价格
	private TextView textView_average;//均价
	/**
	 * At 15 dp this gap is larger than in the home and shop rows, so fewer tags fit in the same
	 * width.
	 */
	private int marginRight=15;

	public Item_RentOffice(Context context) {
		super(context);
		this.context=context;
		LayoutInflater.from(context).inflate(R.layout.item_rentoffice, this,true); 
		imageView_image=(ImageView)findViewById(R.id.image);
		textView_title=(TextView)findViewById(R.id.title);
		imageView_status=(ImageView)findViewById(R.id.status);
		textView_content=(TextView)findViewById(R.id.content);
		layout_tag=(LinearLayout)findViewById(R.id.layout_tag);
		textView_privce=(TextView)findViewById(R.id.price);
		textView_average=(TextView)findViewById(R.id.average);
	}
	
	public void setData(Context context,W_RentOffice data){
		//照片
		imageView_image.setImageDrawable(null);
		FinalBitmapHelper.getInstance(context).displayWithPictureMode(imageView_image, data.getImagePath());
		//标题
		textView_title.setText(data.getAreaName()+" "+data.getBusinessAreaName());
		//发布人状态
		imageView_status.setImageDrawable(null);
		// Unknown or null sources get no icon, since it was cleared just above.
		if("sourcePersonal".equals(data.getSource())){
			imageView_status.setImageDrawable(getResources().getDrawable(R.drawable.ico_housetype_people));
		}else if("sourceBroker".equals(data.getSource())){
			imageView_status.setImageDrawable(getResources().getDrawable(R.drawable.ico_housetype_broker));
		}else if("sourceZhiWu".equals(data.getSource())){
			imageView_status.setImageDrawable(getResources().getDrawable(R.drawable.ico_housetype_zhiwu));
		}
		//内容行
		String content="m²"+" | "+data.getGrade()+" | "+data.getTheFloor()+"/"+data.getTotalFloor()+"层";
		// For grade G on floor 5 of 20 the line is "m² | G | 5/20层", handed to OtherUtil with the
		// area.
		OtherUtil.showViewForHouse(textView_content, false, data.getSquare(), "",content);
		//租价
		showRentPrice(data);
		//标签行
		layout_tag.removeAllViews();
		if(data.getFeature()!=null){
			if(data.getFeature().indexOf(",")>-1){
				int AllWidth=0;
				String[] sArr=data.getFeature().split(",");
				// Worked case: parent 300px and a 30px gap; tags of 100 and 120 give totals 130
				// and 280 and fit, and a third of 40 reaches 350 and stops.
				int ParentWidth=getParentWidth(layout_tag);
				for(int i=0;i<sArr.length;i++){
					View title1=MeasureChildUtil.AddTextView(context,sArr[i]);
					int w=getViewWidth(title1);
					AllWidth+=w;
					AllWidth+=DensityUtil.dip2px(context, marginRight);
					// Returning here skips every remaining tag, and since the tag row is the last
					// step nothing else is lost.
					if(ParentWidth<AllWidth)return;
					else{
						layout_tag.addView(title1);
					}
				}
			}else{
				// A single feature is always added, whatever its width.
				View title=MeasureChildUtil.AddTextView(context,data.getFeature());
				layout_tag.addView(title);	
			}
		}
	}
		//判断面议  RentType
	private void showRentPrice(W_RentOffice data){
		// The average is cleared whenever the price is negotiable, so a reused row keeps no
		// earlier average. Otherwise it shows the value with 元/平米·月.
		if(data.getRentType()!=null){
			if(data.getRentType().equals("面议")){
				textView_privce.setText(R.string.negotiable);
				textView_average.setText("");
			}else{
				textView_privce.setText(data.getRent()+"元/月");
				textView_average.setText(data.getAverageRent()+"元/平米·月");		
			}
		}else{
			if(data.getRent()!=null){
				textView_privce.setText(data.getRent()+"元/月");
				textView_average.setText(data.getAverageRent()+"元/平米·月");
			}else{
				textView_privce.setText(R.string.negotiable);
				textView_average.setText("");
			}
		}
		
	}
	

	/**
	 * Measures a new, unattached tag on its own to get the width used in the running total.
	 */
	private int getViewWidth(View v){
		v.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		return v.getMeasuredWidth();
	}
		
	/**
	 * Measures the whole row at exact screen width so the child v has a fresh measured width, then
	 * removes one 15 dp gap.
	 */
	private int getParentWidth(View v){
		 this.measure(MeasureSpec.makeMeasureSpec(DensityUtil.getScreenWidth(getContext()), MeasureSpec.EXACTLY), 
	         MeasureSpec.makeMeasureSpec(DensityUtil.getScreenWidth(getContext()), MeasureSpec.AT_MOST));
			return v.getMeasuredWidth()-DensityUtil.dip2px(context, marginRight);
	}
}
