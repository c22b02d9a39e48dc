/*
 * Binds one of the user's wanted-to-buy requests to a row with a review-state label, a title and a
 * total price. The constructor inflates item_mywantedbuyhouse and caches the views; setData fills
 * them and wires the delete and edit buttons, capturing the request, the adapter and the shared
 * list in the listeners. Delete posts a removal of type wantedBuy and prunes that list on success.
 */
package com.alnonor.shht.customv_view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.activity.Activity_PublishWantedBuyHouseSecond;
import com.alnonor.shht.activity.personinfo.Activity_MyHouseList;
import com.alnonor.shht.util.OtherUtil;
import com.alnonor.shht.webinterface.TuHouseResourceForMeDel;
import com.alnonor.shht.webinterface.model.W_WantedBuyHouse;

import java.util.List;

public class Item_MyWantedBuyHouse extends LinearLayout {
	private TextView textView_state;
	private Button button_edit;
	private Button button_delete;
	private TextView textView_title;
	private TextView textView_price;
	
	public Item_MyWantedBuyHouse(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.item_mywantedbuyhouse, this, true);
		
		textView_state = (TextView) findViewById(R.id.state);
		button_edit = (Button) findViewById(R.id.edit);
		button_delete = (Button) findViewById(R.id.delete);
		textView_title = (TextView) findViewById(R.id.title);
		textView_price = (TextView) findViewById(R.id.price);
	}
	
	public void setData(final Context context, final W_WantedBuyHouse w, final Activity_MyHouseList.MyHouseAdapter adapter, final List houseList){
		
		// States outside 0 to 2 leave the label and icon from any earlier bind.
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
		
		// The parts are joined with no separators after the 求购 prefix.
		textView_title.setText("求购" + w.getAreaName() + w.getCommunityName() + w.getRoom() + "室" + w.getHall() + "厅");
		// The budget is shown through the same helper the sale rows use for totals, in 万.
		OtherUtil.showViewForHouse(textView_price, true, w.getTotalPrice(), "", "万");
		
		button_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only resultSuccess changes houseList: it removes the request by object and then
				// has the adapter redraw.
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
						"wantedBuy",
						w.getTableId()
						).post();
				
			}
		});
		
		// Unlike the rent and sale rows, no detail request is made before the editor opens.
		button_edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Edit opens the publish screen with this request under "WantedBuyHouse".
				context.startActivity(new Intent(context, Activity_PublishWantedBuyHouseSecond.class).putExtra("WantedBuyHouse", w));
			}
		});
		
	}
	
}
