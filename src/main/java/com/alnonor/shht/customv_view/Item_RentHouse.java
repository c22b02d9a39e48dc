/*
 * Fills one rental-home list row: a photo through FinalBitmapHelper, a title from area, community
 * and room counts, a publisher-source icon, a price, a detail line passed to OtherUtil, and a row
 * of feature tags. Tags come from a comma-separated feature string and are added left to right
 * while their summed widths plus margins fit the parent width measured by getParentWidth. The
 * photo, the source icon and the tag row are cleared before each bind, so a reused row shows
 * nothing from earlier data.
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
import com.alnonor.shht.webinterface.model.W_RentHouse;

public class Item_RentHouse extends LinearLayout {
	private Context context;
	private ImageView imageView_image;//照片
	private TextView textView_title;//标题
	private ImageView imageView_status;//发布人状态
	private TextView textView_content;//内容
	private LinearLayout layout_tag;//标签
	private TextView textView_privce;//价格
	/**
	 * Gap in dp added after every tag in the running width, and taken once off the parent width.
	 */
	private int marginRight=5;
	public Item_RentHouse(Context context) {
		super(context);
		this.context=context;
		LayoutInflater.from(context).inflate(R.layout.item_renthouse, this,true); 
		imageView_image=(ImageView)findViewById(R.id.image);
		textView_title=(TextView)findViewById(R.id.title);
		imageView_status=(ImageView)findViewById(R.id.status);
		textView_content=(TextView)findViewById(R.id.content);
		layout_tag=(LinearLayout)findViewById(R.id.layout_tag);
		textView_privce=(TextView)findViewById(R.id.price);
	}
	
	public void setData(Context context,W_RentHouse data){
		//照片
		imageView_image.setImageDrawable(null);
		FinalBitmapHelper.getInstance(context).displayWithPictureMode(imageView_image, data.getImagePath());
		//标题
		textView_title.setText(data.getAreaName()+" "+(data.getCommunityName()==null?"":data.getCommunityName())+" "+data.getRoom()+"室"+data.getHall()+"厅");
		//发布人状态
		imageView_status.setImageDrawable(null);
		// Only three source strings have icons; any other source, or null, leaves the icon empty
		// from the clear above.
		if("sourcePersonal".equals(data.getSource())){
			imageView_status.setImageDrawable(getResources().getDrawable(R.drawable.ico_housetype_people));
		}else if("sourceBroker".equals(data.getSource())){
			imageView_status.setImageDrawable(getResources().getDrawable(R.drawable.ico_housetype_broker));
		}else if("sourceZhiWu".equals(data.getSource())){
			imageView_status.setImageDrawable(getResources().getDrawable(R.drawable.ico_housetype_zhiwu));
		}
		//内容行  带有面议或月
		showRentPrice(data);
		// With floor 3, total 18 and a null build year this gives "m² | 3/18层"; a non-null year
		// appends " | ", the year and 年建.
		String content=new StringBuilder()
		.append("m²")
		.append(" | ").append(data.getTheFloor())
		.append("/").append(data.getTotalFloor()).append("层")
		.append(data.getBuildYear()==null?"":" | "+data.getBuildYear()+"年建")
		.toString();
		OtherUtil.showViewForHouse(textView_content, false, data.getSquare(), "",content);
		//标签行
		layout_tag.removeAllViews();
		if(data.getFeature()!=null){
			if(data.getFeature().indexOf(",")>-1){
				int AllWidth=0;
				String[] sArr=data.getFeature().split(",");
				// The parent width is fixed once before the loop. Example: parent 300px, margin
				// 10px, tags of 120 and 100 reach 130 and 240 and fit; a third of 90 reaches 340
				// and stops the loop.
				int ParentWidth=getParentWidth(layout_tag);
				for(int i=0;i<sArr.length;i++){
					View title1=MeasureChildUtil.AddTextView(context,sArr[i]);
					int w=getViewWidth(title1);
					AllWidth+=w;
					AllWidth+=DensityUtil.dip2px(context, marginRight);
					// The return leaves setData at the first tag that overflows, so every later
					// tag, even a short one, is dropped; nothing else follows the loop.
					if(ParentWidth<AllWidth)return;
					else
						layout_tag.addView(title1);
				}
			}else{
				// A lone tag is added without any width check.
				View title=MeasureChildUtil.AddTextView(context,data.getFeature());
				layout_tag.addView(title);
			}
		}
	}
	
	//判断面议  RentType
	private void showRentPrice(W_RentHouse data){
		// A non-null rent type decides alone: "面议" shows the negotiable text and anything else
		// shows rent per month. Only with no rent type does a null rent fall back to negotiable.
		if(data.getRentType()!=null){
			if(data.getRentType().equals("面议"))
				textView_privce.setText(R.string.negotiable);
			else
				textView_privce.setText(data.getRent()+"元/月");
		}else{
			if(data.getRent()!=null)
				textView_privce.setText(data.getRent()+"元/月");
			else
				textView_privce.setText(R.string.negotiable);
		}
		
	}
	
	private int getViewWidth(View v){
		v.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		return v.getMeasuredWidth();
	}
	
	/**
	 * Measures this whole row at exact screen width so that v, a child of it, gets a measured
	 * width, then subtracts one margin.
	 */
	private int getParentWidth(View v){
		 this.measure(MeasureSpec.makeMeasureSpec(DensityUtil.getScreenWidth(getContext()), MeasureSpec.EXACTLY), 
         MeasureSpec.makeMeasureSpec(DensityUtil.getScreenWidth(getContext()), MeasureSpec.AT_MOST));
		return v.getMeasuredWidth()-DensityUtil.dip2px(context, marginRight);
	}
}
