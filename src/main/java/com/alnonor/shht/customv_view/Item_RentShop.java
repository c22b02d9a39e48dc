/*
 * Binds one shop-rental record to a list row: a photo, a title of area and business area, a source
 * icon, a detail line of shop type and floors, a monthly rent with a per-square-metre average, and
 * feature tags. Tags from the comma-separated feature string are measured one by one and added
 * while their total plus a 5 dp gap each fits the parent width. The photo, source icon and tag row
 * are reset first in every setData call, so a reused row shows only the new record.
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
import com.alnonor.shht.webinterface.model.W_RentShop;

public class Item_RentShop extends LinearLayout {

	private Context context;
	private ImageView imageView_image;// 照片
	private TextView textView_title;// 标题
	private ImageView imageView_status;// 发布人状态
	private TextView textView_content;// 内容
	private LinearLayout layout_tag;// 标签
	private TextView textView_privce;// 价格
	private TextView textView_average;// 均价
	/**
	 * Per-tag gap in dp, counted after each tag and subtracted once from the parent width.
	 */
	private int marginRight = 5;

	public Item_RentShop(Context context) {
		super(context);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.item_rentshop, this,
				true);
		imageView_image = (ImageView) findViewById(R.id.image);
		textView_title = (TextView) findViewById(R.id.title);
		imageView_status = (ImageView) findViewById(R.id.status);
		textView_content = (TextView) findViewById(R.id.content);
		layout_tag = (LinearLayout) findViewById(R.id.layout_tag);
		textView_privce = (TextView) findViewById(R.id.price);
		textView_average = (TextView) findViewById(R.id.average);
	}

	public void setData(Context context, W_RentShop data) {
		// 照片
		imageView_image.setImageDrawable(null);
		FinalBitmapHelper.getInstance(context).displayWithPictureMode(
				imageView_image, data.getImagePath());
		// 标题
		textView_title.setText(data.getAreaName() + " "
				+ data.getBusinessAreaName());
		// 发布人状态
		imageView_status.setImageDrawable(null);
		// Three source strings map to icons; any other value, including null, keeps the empty icon
		// set above.
		if ("sourcePersonal".equals(data.getSource())) {
			imageView_status.setImageDrawable(getResources().getDrawable(
					R.drawable.ico_housetype_people));
		} else if ("sourceBroker".equals(data.getSource())) {
			imageView_status.setImageDrawable(getResources().getDrawable(
					R.drawable.ico_housetype_broker));
		} else if ("sourceZhiWu".equals(data.getSource())) {
			imageView_status.setImageDrawable(getResources().getDrawable(
					R.drawable.ico_housetype_zhiwu));
		}
		// 内容
		String content = "m²" + " | " + data.getShopType() + " | "
				+ data.getTheFloor() + "/" + data.getTotalFloor() + "层";
		// With shop type S on floor 1 of 6 the line passed to OtherUtil is "m² | S | 1/6层",
		// alongside the area.
		OtherUtil.showViewForHouse(textView_content, false, data.getSquare(),
				"", content);
		// 价格
		showRentPrice(data);
		// 标签行
		layout_tag.removeAllViews();
		if (data.getFeature() != null) {
			if (data.getFeature().indexOf(",") > -1) {
				int AllWidth = 0;
				String[] sArr = data.getFeature().split(",");
				// Read once before the loop. Example with a 10px gap: parent 250px, tags 90 and
				// 110 give 100 and 220, which fit; a third of 40 makes 270 and is not added.
				int ParentWidth = getParentWidth(layout_tag);
				for (int i = 0; i < sArr.length; i++) {
					View title1 = MeasureChildUtil.AddTextView(context,
							sArr[i]);
					int w = getViewWidth(title1);
					AllWidth += w;
					AllWidth += DensityUtil.dip2px(context, marginRight);
					// The return exits setData at the first tag that overflows, dropping it and
					// all tags after it.
					if (ParentWidth < AllWidth)
						return;
					else {
						layout_tag.addView(title1);
					}
				}
			} else {
				// Without a comma the whole feature string is one tag, added with no width check.
				View title = MeasureChildUtil.AddTextView(context,
						data.getFeature());
				layout_tag.addView(title);
			}
		}
	}

	// 判断面议 RentType
	private void showRentPrice(W_RentShop data) {
		// A non-null rent type wins: "面议" shows negotiable with the average cleared, and any other
		// type shows rent and average. With no rent type, a null rent falls back to negotiable.
		if (data.getRentType() != null) {
			if (data.getRentType().equals("面议")) {
				textView_privce.setText(R.string.negotiable);
				textView_average.setText("");
			} else {
				textView_privce.setText(data.getRent() + "元/月");
				textView_average.setText(data.getAverageRent() + "元/平米·月");
			}
		} else {
			if (data.getRent() != null) {
				textView_privce.setText(data.getRent() + "元/月");
				textView_average.setText(data.getAverageRent() + "元/平米·月");
			} else {
				textView_privce.setText(R.string.negotiable);
				textView_average.setText("");
			}
		}

	}

	// 获取view宽度
	private int getViewWidth(View v) {
		// Measures the unattached tag by itself; its width feeds the running total in setData.
		v.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		return v.getMeasuredWidth();
	}

	private int getParentWidth(View v) {
		// The whole row is measured at exact screen width first, so the child v read next carries
		// a measured width from this pass.
		this.measure(MeasureSpec.makeMeasureSpec(
				DensityUtil.getScreenWidth(getContext()),
				MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(
				DensityUtil.getScreenWidth(getContext()), MeasureSpec.AT_MOST));
		return v.getMeasuredWidth()
				- DensityUtil.dip2px(context, marginRight);
	}
}
