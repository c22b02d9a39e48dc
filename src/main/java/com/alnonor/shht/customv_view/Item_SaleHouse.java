/*
 * Builds one list row for a second-hand house listing. The constructor inflates the row layout and
 * keeps references to its child views. setData then fills those views from a W_SaleHouse: the
 * photo, the title, the source icon, the area and floor line, the prices and the feature tags. The
 * tags are added to layout_tag only while their total width fits. getParentWidth measures the
 * whole row at screen width to find the room the tag row has, and getViewWidth measures each tag
 * before it is added.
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
import com.alnonor.shht.webinterface.model.W_SaleHouse;

/**
 * @category 二手房item
 */
public class Item_SaleHouse extends LinearLayout {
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
	public Item_SaleHouse(Context context) {
		super(context);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.item_salehouse, this,
				true);
		imageView_image = (ImageView) findViewById(R.id.image);
		textView_title = (TextView) findViewById(R.id.title);
		imageView_status = (ImageView) findViewById(R.id.status);
		textView_content = (TextView) findViewById(R.id.content);
		layout_tag = (LinearLayout) findViewById(R.id.layout_tag);
		textView_privce = (TextView) findViewById(R.id.price);
		textView_average = (TextView) findViewById(R.id.average);
	}

	public void setData(Context context, W_SaleHouse saleHouse) {
		// 缓存
		imageView_image.setImageDrawable(null);
		// The image is cleared before the async load so that a row reused for another listing does
		// not show the old photo while the new one loads.
		FinalBitmapHelper.getInstance(context).displayWithPictureMode(
				imageView_image, saleHouse.getImagePath());

		// This reads as area, community and layout, for example "AreaName CommunityName 3室2厅". A
		// null community name becomes an empty string, which leaves two spaces between the area
		// and the room count.
		textView_title.setText(saleHouse.getAreaName()
				+ " "
				+ (saleHouse.getCommunityName() == null ? "" : saleHouse
						.getCommunityName()) + " " + saleHouse.getRoom() + "室"
				+ saleHouse.getHall() + "厅");

		// The icon is cleared first, so a source other than the three listed leaves no icon rather
		// than the icon from a previous listing.
		imageView_status.setImageDrawable(null);
		if ("sourcePersonal".equals(saleHouse.getSource())) {
			imageView_status.setImageDrawable(getResources().getDrawable(
					R.drawable.ico_housetype_people));
		} else if ("sourceBroker".equals(saleHouse.getSource())) {
			imageView_status.setImageDrawable(getResources().getDrawable(
					R.drawable.ico_housetype_broker));
		} else if ("sourceZhiWu".equals(saleHouse.getSource())) {
			imageView_status.setImageDrawable(getResources().getDrawable(
					R.drawable.ico_housetype_zhiwu));
		}

		// This becomes the suffix after the square value passed to showViewForHouse. With floor 5
		// of 18 built in 2005 it reads "m² | 5/18层 | 2005年建". A null build year drops the whole "
		// | …年建" part.
		String text = "m² | "
				+ saleHouse.getTheFloor()
				+ "/"
				+ saleHouse.getTotalFloor()
				+ "层"
				+ (saleHouse.getBuildYear() == null ? "" : " | "
						+ saleHouse.getBuildYear() + "年建");
		OtherUtil.showViewForHouse(textView_content, false,
				saleHouse.getSquare(), "", text);

		// The total price gets a "￥" prefix and a "万" suffix. The unit price on the next call gets
		// only the "元/m²" suffix.
		OtherUtil.showViewForHouse(textView_privce, true,
				saleHouse.getTotalPrice(), "￥", "万");
		OtherUtil.showViewForHouse(textView_average, true,
				saleHouse.getUnitPrice(), "", "元/m²");

		// The old tags must be removed first, or a reused row would add the new tags after the
		// previous listing's tags.
		layout_tag.removeAllViews();
		if (saleHouse.getFeature() != null) {
			// 显示特色tag
			if (saleHouse.getFeature().indexOf(",") > -1) {
				// Tags are added in order while the running width, with the margin counted per
				// tag, stays within totalWidth. With a totalWidth of 300 px and three tags of 110
				// px each including the margin, the totals are 110, 220 and then 330. The third
				// tag does not fit, and the loop stops at the first tag that does not fit, so no
				// later, shorter tag is tried.
				String[] strings = saleHouse.getFeature().split(",");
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
				// A feature string with no comma is added as one tag without any width check.
				layout_tag
						.addView(MeasureChildUtil.AddTextView(context,
								saleHouse.getFeature()));
			}
		}
	}

	/**
	 * @category 获得childview宽度
	 */
	private int getViewWidth(View view) {
		// The tag is measured while it is still detached, so its measured width can be read before
		// deciding whether it fits.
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
				DensityUtil.getScreenWidth(getContext()),
				MeasureSpec.EXACTLY);
		// The whole row is measured at exactly the screen width, with height capped at the screen
		// width, so that layout_tag gets a measured width before layout. This changes the measured
		// size of this row as a side effect.
		int heightMeasureSpec = MeasureSpec.makeMeasureSpec(
				DensityUtil.getScreenWidth(getContext()),
				MeasureSpec.AT_MOST);
		// 进行measure，传入上面的对应参数
		this.measure(widthMeasureSpec, heightMeasureSpec);
		// The value assumes the row spans the full screen width. One margin is taken off the tag
		// row's measured width, so the last tag keeps some spacing at the end.
		return view.getMeasuredWidth()
				- DensityUtil.dip2px(context, marginRight);
	}

}
