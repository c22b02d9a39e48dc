/*
 * List adapter for action-sheet rows of plain text built from a string array, optionally followed
 * by a blank spacer row and a cancel row. The map holds types only for those two extra rows, keyed
 * by position; rows missing from it are ordinary buttons. getView gives each row a centered
 * TextView and picks its background from the rows next to it, so neighbouring buttons form one
 * block.
 */
package com.alnonor.shht.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.libs.util.DensityUtil;
import com.alnonor.shht.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Alter表项适配器
 */
@SuppressLint("UseSparseArrays")
class AlertAdapter extends BaseAdapter {
	/** 按钮 */
	public static final int TYPE_BUTTON = 0x00;
	/** 标题 */
	public static final int TYPE_TITLE = 0x01;
	/** 表尾 */
	public static final int TYPE_EXIT = 0x02;
	/** 取消 */
	public static final int TYPE_CANCEL = 0x03;
	/** 空格 */
	public static final int TYPE_SPACE = 0x04;
	
	/** 上下文 */
	private Context context;
	/** 是否设置标题 */
	private boolean isTitle = false;
	/** 表项类型 */
	private Map<Integer, Integer> map = new HashMap<Integer, Integer>();
	/** 表项数据 */
	private List<String> items = new ArrayList<String>();
	
	/**
	 * ActionSheet表项适配器构造
	 * @param context 上下文
	 * @param items 数据
	 * @param cancel 取消
	 */
	public AlertAdapter(Context context, String items[], String cancel){
		// A null or empty array gives no button rows, but the cancel rows can still be added.
		if (items != null && items.length != 0) {
			Collections.addAll(this.items, items);
		}
		this.context = context;
		if(cancel != null && !cancel.equals("")){
			// Each position is the list size taken before its add, so with three items the spacer
			// lands at 3 and cancel at 4.
			map.put(this.items.size(), TYPE_SPACE);
			this.items.add("");
			map.put(this.items.size(), TYPE_CANCEL);
			this.items.add(cancel);
		}
	}
	
	/**
	 * 获取元素数量
	 * @return 元素数量
	 */
	@Override
	public int getCount() {
		return items.size();
	}
	
	/**
	 * 获取指定索引的元素
	 * @param position 索引
	 * @return 指定元素
	 */
	@Override
	public Object getItem(int position) {
		return items.get(position);
	}
	
	/**
	 * 获取指定索引的元素的ID
	 * @param position 索引
	 * @return 指定元素的ID
	 */
	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	/**
	 * 表项是否可选择
	 * @param position 指定index索引
	 * @return true/false
	 */
	@Override
	public boolean isEnabled(int position) {
		// The first row is made unclickable only when isTitle is true.
		if(position == 0 && isTitle){
			return false;
		}
		return super.isEnabled(position);
	}
	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String textString = (String) getItem(position);
		
		// A recycled view is reused as it is, so every property set below must be set again on
		// each call.
		if(convertView==null){
			convertView = new TextView(context);
			((TextView) convertView).setGravity(Gravity.CENTER);
			((TextView) convertView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
		}
		int bg = getBackground(position);
		convertView.setBackgroundResource(bg);
		// The transparent spacer gets no padding; other rows get 10dp on all sides, converted to
		// pixels.
		if (bg == R.drawable.transparent) {
			convertView.setPadding(0, 0, 0, 0);
		}else{
			convertView.setPadding(DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 10));
		}
		// Only the cancel row is red; the buttons and the spacer are gray.
		if(map.get(position) == null || map.get(position) != TYPE_CANCEL){ 
			((TextView) convertView).setTextColor(Color.GRAY);
		}else {
			((TextView) convertView).setTextColor(Color.RED);
		}
		
		((TextView) convertView).setText(textString);
		
		return convertView;
	}
	
	/**
	 * 判断是否为空位Item
	 * @param position index索引
	 * @return 是否为空位Item
	 */
	private boolean isEmpty(int position){
		// True for rows with no map entry, which are the ordinary button rows.
		return map.get(position) == null;
	}
	
	/**
	 * 计算Item的恰当背景
	 * @param position index索引
	 * @return 背景id
	 */
	private int getBackground(int position){
		// Example with items A, B, C and a cancel: positions 0 to 2 are buttons, 3 is the spacer
		// and 4 is cancel. Position 0 has a button below, giving selector_list_top. Position 1
		// sits between buttons, giving selector_list. Position 2 has a button above and the spacer
		// below, giving selector_list_bottom. Position 3 gets transparent and position 4 gets
		// selector_list_circle.
		int background = R.drawable.selector_list_top;
		if (map.get(position) != null) {
			background = map.get(position) == TYPE_SPACE ? R.drawable.transparent : R.drawable.selector_list_circle;
		}else if(position == 0){
			// The bounds check means a lone button with no row after it gets selector_list_circle
			// rather than the top shape.
			background = isEmpty(position + 1) && position + 1 < items.size() ? R.drawable.selector_list_top : R.drawable.selector_list_circle;
		}else if(position == items.size() - 1){
			background = isEmpty(position - 1) ? R.drawable.selector_list_bottom : R.drawable.selector_list_circle;
		}else{
			background = isEmpty(position - 1) ? (isEmpty(position + 1) ? R.drawable.selector_list : R.drawable.selector_list_bottom) : (isEmpty(position + 1) ? R.drawable.selector_list_top : R.drawable.selector_list_circle);
		}
		return background;
	}
}
