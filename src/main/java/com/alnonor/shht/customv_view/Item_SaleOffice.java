/*
 * Builds one list row for a second-hand office listing. The constructor inflates item_saleoffice
 * and caches its child views. setData fills them from a W_SaleOffice: the photo, the area and
 * business-area title, the source icon, a size, grade and floor line, the prices, and as many
 * comma-separated feature tags as fit the tag row's measured width. It uses the same two measuring
 * helpers as the house row, but each tag costs a wider 15 dp margin.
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
import com.alnonor.shht.webinterface.model.W_SaleOffice;

/**
 * @category 商务二手办公楼
 */
public class Item_SaleOffice extends LinearLayout {
	private Context context;

	private ImageView imageView_image;
	private TextView textView_title;
	private ImageView imageView_status;
	private TextView textView_content;
	private LinearLayout layout_tag;
	private TextView textView_privce;
	private TextView textView_average;
	// 指定margin
	private int marginRight = 15;

	@SuppressWarnings("deprecation")
	public Item_SaleOffice(Context context) {
		super(context);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.item_saleoffice, this,
				true);
		imageView_image = (ImageView) findViewById(R.id.image);
		textView_title = (TextView) findViewById(R.id.title);
		imageView_status = (ImageView) findViewById(R.id.status);
		textView_content = (TextView) findViewById(R.id.content);
		layout_tag = (LinearLayout) findViewById(R.id.layout_tag);
		textView_privce = (TextView) findViewById(R.id.price);
		textView_average = (TextView) findViewById(R.id.average);
	}

	public void setData(Context context, W_SaleOffice saleOffice) {
		// 缓存
		imageView_image.setImageDrawable(null);
		// Clearing the image first keeps a reused row from showing the previous office's photo
		// until the new one loads.
		FinalBitmapHelper.getInstance(context).displayWithPictureMode(
				imageView_image, saleOffice.getImagePath());

		// The title is only the area and the business-area name, separated by a space, with no
		// layout counts.
		textView_title.setText(saleOffice.getAreaName() + " "
				+ saleOffice.getBusinessAreaName());

		// An unrecognised source leaves the status icon empty because it was cleared just before.
		imageView_status.setImageDrawable(null);
		if ("sourcePersonal".equals(saleOffice.getSource())) {
			imageView_status.setImageDrawable(getResources().getDrawable(
					R.drawable.ico_housetype_people));
		} else if ("sourceBroker".equals(saleOffice.getSource())) {
			imageView_status.setImageDrawable(getResources().getDrawable(
					R.drawable.ico_housetype_broker));
		} else if ("sourceZhiWu".equals(saleOffice.getSource())) {
			imageView_status.setImageDrawable(getResources().getDrawable(
					R.drawable.ico_housetype_zhiwu));
		}

		// With grade "A" on floor 12 of 30 this gives "m² | A | 12/30层". A null grade drops both
		// the grade and its separator, giving "m² | 12/30层".
		String text = "m² | "
				+ (saleOffice.getGrade() == null ? "" : saleOffice.getGrade()
						+ " | ") + saleOffice.getTheFloor() + "/"
				+ saleOffice.getTotalFloor() + "层";
		OtherUtil.showViewForHouse(textView_content, false,
				saleOffice.getSquare(), "", text);

		OtherUtil.showViewForHouse(textView_privce, true,
				saleOffice.getTotalPrice(), "￥", "万");
		OtherUtil.showViewForHouse(textView_average, true,
				saleOffice.getUnitPrice(), "", "元/m²");

		// Tags from a previous binding are removed so they do not pile up when the row is reused.
		layout_tag.removeAllViews();
		if (saleOffice.getFeature() != null) {
			// 显示特色tag
			if (saleOffice.getFeature().indexOf(",") > -1) {
				// Each tag adds its own width plus 15 dp to the total. With a 600 px row, a
				// density of 2 and tags 200 px wide, each tag costs 230 px. The totals are 230 and
				// 460, then 690 exceeds the row, so two tags are shown and the rest are dropped.
				String[] strings = saleOffice.getFeature().split(",");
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
				// A single feature with no comma is always added, even if it is wider than the
				// row.
				layout_tag
						.addView(MeasureChildUtil.AddTextView(context,
								saleOffice.getFeature()));
			}
		}
	}

	/**
	 * @category 获得childview宽度
	 */
	private int getViewWidth(View view) {
		// The tag is measured before it is attached, so its width is known ahead of the fit check.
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
		// The row is measured at the exact screen width so that layout_tag has a measured width
		// before it is laid out.
		int heightMeasureSpec = MeasureSpec.makeMeasureSpec(
				DensityUtil.getScreenWidth(getContext()),
				MeasureSpec.AT_MOST);
		// 进行measure，传入上面的对应参数
		this.measure(widthMeasureSpec, heightMeasureSpec);
		// One 15 dp margin is subtracted from the tag row's width, which matches the per-tag
		// margin in the fit loop.
		return view.getMeasuredWidth()
				- DensityUtil.dip2px(context, marginRight);
	}
}
