/*
 * Backs a list of zones such as provinces or areas. Each row is an Item_Zone filled by setData
 * from the W_Base_Zone at its position, and a recycled row is refilled instead of rebuilt.
 */
package com.alnonor.shht.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alnonor.shht.customv_view.Item_Zone;
import com.alnonor.shht.webinterface.model.W_Base_Zone;

import java.util.List;

/**
 * 省份、区域列表，每行显示名称
 */
public class ZoneAdapter extends BaseAdapter {
	private Context context;
	private List<W_Base_Zone> zones;

	public ZoneAdapter(Context context, List<W_Base_Zone> zones) {
		this.context = context;
		this.zones = zones;
	}

	@Override
	public int getCount() {
		return zones.size();
	}

	@Override
	public Object getItem(int position) {
		return zones.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast holds because this adapter only hands out Item_Zone rows; a null convertView
		// means a new row must be made.
		Item_Zone item = convertView == null ? new Item_Zone(context) : (Item_Zone) convertView;
		item.setData(zones.get(position));
		return item;
	}
}
