/*
 * Binds one of the user's wanted-to-rent requests to a row showing review state, a title and the
 * rent price. setData runs after construction and again on each reuse, filling the cached views
 * and attaching delete and edit listeners that capture the request, the adapter and the list the
 * adapter shows. Delete posts a removal of type wantedRent and updates that list on success, while
 * edit opens the publish screen directly with the request.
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
import com.alnonor.shht.activity.Activity_PublishWantedRentHouseSecond;
import com.alnonor.shht.activity.personinfo.Activity_MyHouseList;
import com.alnonor.shht.util.OtherUtil;
import com.alnonor.shht.webinterface.TuHouseResourceForMeDel;
import com.alnonor.shht.webinterface.model.W_WantedRentHouse;

import java.util.List;

public class Item_MyWantedRentHouse extends LinearLayout {
	private TextView textView_state;
	private Button button_edit;
	private Button button_delete;
	private TextView textView_title;
	private TextView textView_price;
	
	public Item_MyWantedRentHouse(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.item_mywantedrenthouse, this, true);
		
		textView_state = (TextView) findViewById(R.id.state);
		button_edit = (Button) findViewById(R.id.edit);
		button_delete = (Button) findViewById(R.id.delete);
		textView_title = (TextView) findViewById(R.id.title);
		textView_price = (TextView) findViewById(R.id.price);
	}
	
	public void setData(final Context context, final W_WantedRentHouse w, final Activity_MyHouseList.MyHouseAdapter adapter, final List houseList){
		
		// The pending, published and failed states map to 0, 1 and 2; any other value changes
		// nothing here.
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
		
		// The parts are joined without separators and prefixed with 求租. The rent type, when the
		// request has one, ends the title and is also passed to the price view.
		textView_title.setText("求租" + w.getAreaName() + w.getCommunityName() + w.getRoom() + "室" + w.getHall() + "厅" + (w.getRentType() == null ? "" : w.getRentType()));
		// The rent and its type go to the shared price helper, with null as its second argument,
		// as in the rent listing row.
		OtherUtil.setPriceView(textView_price, null, w.getRent(), w.getRentType());
		
		button_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Deletes by table id with type wantedRent; only resultSuccess touches houseList,
				// removing w by object before the adapter is told to redraw.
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
						"wantedRent",
						w.getTableId()
						).post();
				
			}
		});
		
		// No network call comes before the edit screen, so the request object is sent exactly as
		// it was bound.
		button_edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Edit opens the publish screen with this request under "WantedRentHouse".
				context.startActivity(new Intent(context, Activity_PublishWantedRentHouseSecond.class).putExtra("WantedRentHouse", w));
			}
		});
		
	}
	
}
