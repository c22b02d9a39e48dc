/*
 * Binds one of the user's sale listings to a row: review state, image, title, size line, total and
 * unit price, and as many feature tags as fit on one line. The constructor inflates
 * item_mysalehouse and caches the views that setData fills, and setData resets each part on every
 * call, so a reused row shows only the current listing. Delete posts a removal of type sale and
 * prunes the adapter's list on success; edit fetches the full sale detail and hands it to the
 * publish screen.
 */
package com.alnonor.shht.customv_view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.libs.util.DensityUtil;
import com.alnonor.shht.App;
import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.activity.Activity_PublishSaleHouseSecond;
import com.alnonor.shht.activity.personinfo.Activity_MyHouseList;
import com.alnonor.shht.util.MeasureChildUtil;
import com.alnonor.shht.util.OtherUtil;
import com.alnonor.shht.webinterface.TSaleHouseDetail;
import com.alnonor.shht.webinterface.TuHouseResourceForMeDel;
import com.alnonor.shht.webinterface.model.W_SaleHouse;
import com.alnonor.shht.webinterface.model.W_TSaleHouseDetail;

import java.util.List;

public class Item_MySaleHouse extends LinearLayout {

	private int marginRight = 5;
	private Context context;
	private TextView textView_state;
	private Button button_edit;
	private Button button_delete;
	private ImageView imageView_image;
	private TextView textView_title;
	private TextView textView_content;
	private TextView textView_totalPrcie;
	private TextView textView_unitPrice;
	private LinearLayout layout_feature;
	
	public Item_MySaleHouse(Context context) {
		super(context);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.item_mysalehouse, this, true);
		
		textView_state = (TextView) findViewById(R.id.state);
		button_edit = (Button) findViewById(R.id.edit);
		button_delete = (Button) findViewById(R.id.delete);
		
		imageView_image = (ImageView) findViewById(R.id.image);
		textView_title = (TextView) findViewById(R.id.title);
		textView_content = (TextView) findViewById(R.id.content);
		textView_totalPrcie = (TextView) findViewById(R.id.price);
		textView_unitPrice = (TextView) findViewById(R.id.average);
		layout_feature = (LinearLayout) findViewById(R.id.layout_tag);
	}
	
	public void setData(final Context context, final W_SaleHouse w, final Activity_MyHouseList.MyHouseAdapter adapter, final List houseList){
		// Only states 0, 1 and 2 change the label; any other value keeps whatever text and icon
		// the row already had.
		if (w.getState() == 0) {
			textView_state.setText("待审核");
			textView_state.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ico_state_wait), null, null, null);
		} else if (w.getState() == 1) {
			textView_state.setText("已发布");
			textView_state.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ico_state_yes), null, null, null);
		} else if (w.getState() == 2) {
			textView_state.setText("失败");
			textView_state.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ico_state_no), null, null, null);
		}
		
		imageView_image.setImageDrawable(null);
		// The image is cleared before the load request, so a recycled row does not show the old
		// picture meanwhile.
		App.finalBitmap.display(imageView_image, w.getImagePath());
		
		// A null community name is replaced with empty text, which leaves two spaces between the
		// area and the room count.
		textView_title.setText(w.getAreaName() + " " + (w.getCommunityName() == null ? "" : w.getCommunityName()) + " " + w.getRoom() + "室" + w.getHall() + "厅");
		
		// The size line is the square value followed by a suffix such as m² | 3/6层 | 2005年建 for
		// floor 3 of 6 built in 2005; the year part is dropped when there is no build year.
		OtherUtil.showViewForHouse(
				textView_content, 
				false, 
				w.getSquare(), 
				"", 
				"m² | " + w.getTheFloor() + "/" + w.getTotalFloor() + "层" + (w.getBuildYear() == null ? "":" | " + w.getBuildYear() + "年建")
				);
		// Both price views use the same helper with the flag set to true: the total price is shown
		// in 万 and the unit price in 元/m².
		OtherUtil.showViewForHouse(textView_totalPrcie, true, w.getTotalPrice(), "", "万");
		OtherUtil.showViewForHouse(textView_unitPrice, true, w.getUnitPrice(), "", "元/m²");
		
		//标签
		layout_feature.removeAllViews();
		if (w.getFeature() != null) {
			if (w.getFeature().indexOf(",") > -1) {
				String[] str = w.getFeature().split(",");
				int myCount = 0;
				// Width is measured once per bind; each tag then adds its own width plus 5dp, and
				// the loop stops at the first tag that would overflow, so one long tag hides every
				// tag after it.
				int featureMaxWidth = getParentWidth(layout_feature);
				for (int i = 0; i < str.length; i++) {
					View view = MeasureChildUtil.AddTextView(context, str[i]);
					myCount += getViewWidth(view);
					myCount += DensityUtil.dip2px(context, marginRight);
					if(featureMaxWidth < myCount)break;
					layout_feature.addView(view);
				}
			} else {
				// With no comma the whole feature string becomes one tag and is added without a
				// width check.
				layout_feature.addView(MeasureChildUtil.AddTextView(context, w.getFeature()));
			}
		}
		
		//删除
		button_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Removal from houseList is by object, so the adapter's list must hold this very
				// listing for the row to disappear.
				new TuHouseResourceForMeDel(
						new SHHTAjaxCallBack(context) {
							@Override
							public void resultSuccess(String jsonStr) {
								super.resultSuccess(jsonStr);
								Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
								houseList.remove(w);
								adapter.notifyDataSetChanged();
							}
						},
						"sale",
						w.getTableId()
						).post();
				
			}
		});
		
		//编辑
		button_edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				new TSaleHouseDetail(
						new SHHTAjaxCallBack(context) {
							@Override
							public void resultSuccess(String jsonStr) {
								super.resultSuccess(jsonStr);
								// This local w hides the listing w inside the callback; the table
								// id was already read when the request was built.
								W_TSaleHouseDetail w = TSaleHouseDetail.getSuccessResult(jsonStr);
								context.startActivity(new Intent(context, Activity_PublishSaleHouseSecond.class).putExtra("SaleHouseDetail", w.getSaleHouse()));
							}
						},
						w.getTableId()
						).post();
				
			}
		});
		
	}
	
	/**
	 * Builds a red 10sp single-line tag with 5dp horizontal padding and a 5dp right margin.
	 */
	private View AddTextView(Context context, String str){
		TextView textView = new TextView(context);
		textView.setBackgroundResource(R.drawable.shape_tag_background);
		textView.setPadding(DensityUtil.dip2px(context, 5), 0, DensityUtil.dip2px(context, 5), 0);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 0, DensityUtil.dip2px(context, 5), 0);
		textView.setLayoutParams(params);
		textView.setTextColor(context.getResources().getColor(R.color.red));
		textView.setTextSize(10);
		textView.setSingleLine(true);
		textView.setText(str);
		return textView;
	}
	
	/**
	 * Returns the tag's own measured pixel width, taken without any parent layout.
	 */
	private int getViewWidth(View view) {
		view.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		return (view.getMeasuredWidth());
	}
	
	// 获取父容器宽度
    private int getParentWidth(View view) {
    	// Measuring the whole row with the screen width as an exact width gives the tag container
    	// a measured width even when the row has not been laid out yet; one margin is then
    	// subtracted.
    	measure(  
    			View.MeasureSpec.makeMeasureSpec(DensityUtil.getScreenWidth(getContext()), View.MeasureSpec.EXACTLY),  
                View.MeasureSpec.makeMeasureSpec(DensityUtil.getScreenWidth(getContext()), View.MeasureSpec.AT_MOST));
    	return view.getMeasuredWidth() - DensityUtil.dip2px(context, marginRight);
    }
}
