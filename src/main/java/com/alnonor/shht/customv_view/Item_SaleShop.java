/*
 * Builds one list row for a second-hand shop listing. Its code matches the office row apart from
 * the model, the layout, a 5 dp tag margin and a content line that always includes the shop type.
 * setData clears the old drawables and tags and then rebinds every view, so one instance can be
 * reused across listings. The feature tags are laid out left to right until the next one would
 * pass the width that getParentWidth reports.
 */
package com.alnonor.shht.customv_view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.libs.util.DensityUtil;
import com.alnonor.shht.FinalBitmapHelper;
import com.alnonor.shht.R;
import com.alnonor.shht.util.MeasureChildUtil;
import com.alnonor.shht.util.OtherUtil;
import com.alnonor.shht.webinterface.model.W_SaleShop;

/**
 * @category 商务二手商铺
 */
public class Item_SaleShop extends LinearLayout {
	private Context context;

	private ImageView imageView_image;
	private TextView textView_title;
	private ImageView imageView_status;
	private TextView textView_content;
	private LinearLayout layout_tag;
	private TextView textView_privce;
	private TextView textView_average;
	// 指定margin
	private int marginRight = 5;

	@SuppressWarnings("deprecation")
	public Item_SaleShop(Context context) {
		super(context);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.item_saleshop, this, true);
		imageView_image = (ImageView) findViewById(R.id.image);
		textView_title = (TextView) findViewById(R.id.title);
		imageView_status = (ImageView) findViewById(R.id.status);
		textView_content = (TextView) findViewById(R.id.content);
		layout_tag = (LinearLayout) findViewById(R.id.layout_tag);
		textView_privce = (TextView) findViewById(R.id.price);
		textView_average = (TextView) findViewById(R.id.average);
	}

	public void setData(Context context, W_SaleShop saleShop) {
		// 缓存
		imageView_image.setImageDrawable(null);
		// The image is cleared beforehand so that a recycled row does not briefly show another
		// shop's photo.
		FinalBitmapHelper.getInstance(context).displayWithPictureMode(
				imageView_image, saleShop.getImagePath());

		// The title is the area name and the business-area name joined by a space.
		textView_title.setText(saleShop.getAreaName() + " "
				+ saleShop.getBusinessAreaName());

		// The icon is cleared first, so only the three known source values produce an icon.
		imageView_status.setImageDrawable(null);
		if ("sourcePersonal".equals(saleShop.getSource())) {
			imageView_status.setImageDrawable(getResources().getDrawable(
					R.drawable.ico_housetype_people));
		} else if ("sourceBroker".equals(saleShop.getSource())) {
			imageView_status.setImageDrawable(getResources().getDrawable(
					R.drawable.ico_housetype_broker));
		} else if ("sourceZhiWu".equals(saleShop.getSource())) {
			imageView_status.setImageDrawable(getResources().getDrawable(
					R.drawable.ico_housetype_zhiwu));
		}

		// The shop type is always included. On floor 1 of 3 this reads "m² | <shop type> | 1/3层",
		// and the size value is placed in front of it by showViewForHouse.
		String text = "m² | " + saleShop.getShopType() + " | "
				+ saleShop.getTheFloor() + "/" + saleShop.getTotalFloor() + "层";
		OtherUtil.showViewForHouse(textView_content, false,
				saleShop.getSquare(), "", text);

		OtherUtil.showViewForHouse(textView_privce, true,
				saleShop.getTotalPrice(), "￥", "万");
		OtherUtil.showViewForHouse(textView_average, true,
				saleShop.getUnitPrice(), "", "元/m²");

		// Clearing the tag row stops tags from an earlier binding from staying in place.
		layout_tag.removeAllViews();
		if (saleShop.getFeature() != null) {
			// 显示特色tag
			if (saleShop.getFeature().indexOf(",") > -1) {
				// Tags are added while the running total of tag width plus 5 dp stays within
				// totalWidth. The first tag that overflows ends the loop.
				String[] strings = saleShop.getFeature().split(",");
				// 指定总宽度
				int totalWidth = getParentWidth(layout_tag);
				// 初始化总共使用的控件宽度
				int total = 0;
				for (int i = 0; i < strings.length; i++) {
					// 生成控件
					View textView = MeasureChildUtil
							.AddTextView(context, strings[i]);
					// 计算累积的宽度
					total += getViewWidth(textView)
							+ DensityUtil.dip2px(context, marginRight);
					// 判断当前宽度是否超过总宽度
					if (totalWidth >= total) {
						layout_tag.addView(textView);
					} else
						// 超过，跳出
						break;
				}
			} else {
				// A feature string without a comma is added as a single tag with no width check.
				layout_tag.addView(MeasureChildUtil.AddTextView(context,
						saleShop.getFeature()));
			}
		}
	}

	/**
	 * @category 获得childview宽度
	 */
	private int getViewWidth(View view) {
		// The detached tag is measured so that its width can be added to the running total.
		view.measure(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		return view.getMeasuredWidth();
	}

	/**
	 * @category 获得父view宽度
	 */
	private int getParentWidth(View view) {
		// 申明widthMeasureSpec与heightMeasureSpec
		int widthMeasureSpec = MeasureSpec.makeMeasureSpec(
				DensityUtil.getScreenWidth(getContext()), MeasureSpec.EXACTLY);
		// The whole row is measured at screen width so that the tag row's measured width is
		// available before layout.
		int heightMeasureSpec = MeasureSpec.makeMeasureSpec(
				DensityUtil.getScreenWidth(getContext()), MeasureSpec.AT_MOST);
		// 进行measure，传入上面的对应参数
		this.measure(widthMeasureSpec, heightMeasureSpec);
		// One 5 dp margin is removed from the tag row's measured width before it is compared with
		// the running total.
		return view.getMeasuredWidth()
				- DensityUtil.dip2px(context, marginRight);
	}

}
