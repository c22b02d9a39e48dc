/*
 * Adapter for the rows of a dialog that slides up from the bottom. The constructor copies the
 * given strings and may append a blank spacer row and a cancel row. The map records a type for
 * those extra positions, and any position without an entry is a plain button. getView reuses or
 * creates a TextView for each row. It picks a background from getBackground by looking at the
 * neighbouring rows, so a run of plain rows joins into one rounded group.
 */
package com.libs.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 从底部弹出的AlertDialog的适配器
 *
 */
@SuppressLint("UseSparseArrays")
class AlertAdapter extends BaseAdapter{

	/**
	 * Row type codes stored in map; getBackground gives TYPE_SPACE a transparent background and
	 * any other mapped type a separate full rounded row.
	 */
	public final static  int TYPE_BUTTON = 0;
	public final static int TYPE_TITLE = 1;
	public final static int TYPE_EXIT = 2;
	public final static int TYPE_CANCEL = 3;
	public final static int TYPE_SPACE = 4;
	
	private Context context;
	//对指定位置元素设置类型，默认为TYPE_BUTTON
	private Map<Integer,Integer> map = new HashMap<Integer,Integer>();
	//数据源
	private List<String> items = new ArrayList<String>();
	//是否有标题，默认为false
	private boolean isTitle = false;//是否有标题
	
	/**
	 * Null or empty items give an empty list, and a null or empty exitText adds no extra rows.
	 * Example: items {A, B} with exitText "Cancel" gives A, B, "" (spacer at 2), "Cancel" (cancel
	 * at 3).
	 */
	public AlertAdapter(Context context,String[] items,String exitText){
		if(items!=null && items.length!=0)
			Collections.addAll(this.items, items);
		this.context = context;
		
		if(exitText!=null&&!exitText.equals("")){
			// The key is read before add, so it equals the index the new row receives.
			map.put(this.items.size(),TYPE_SPACE);
			this.items.add("");
			map.put(this.items.size(),TYPE_CANCEL);
			this.items.add(exitText);
		}
	}
	
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are not distinct; every row reports 0.
        return 0;
    }
    
    @Override
    public boolean isEnabled(int position) {
    	//上方的标题栏的点击不会有响应，setEnabled(false)会令这个标题栏响应的高亮效果也失效，setClickable无法实现
    	if(position == 0 && isTitle){
    		return false;
    	}else{
    		// BaseAdapter enables every row, so only a title at row 0 is ever disabled.
    		return super.isEnabled(position);
    	}
    }
    
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String textString = (String) getItem(position);
		
		// New views get centred 15dp text once. The styling below is reapplied on every call
		// because a recycled view still carries the previous row's look.
		if(convertView==null){
			convertView = new TextView(context);
			((TextView)convertView).setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
			((TextView)convertView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
		}
		
		//设置布局外观
		int bg = getBackground(position);
		convertView.setBackgroundResource(bg);
		// The transparent spacer gets zero padding, and every other row gets 10dp on each side,
		// converted to pixels.
		if(bg==R.drawable.transparent)
			convertView.setPadding(0, 0, 0, 0);
		else
			convertView.setPadding(DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 10), 
					DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 10));
		
		// The null check comes first, since comparing a missing Integer with == would unbox null
		// and throw.
		if(map.get(position)!=null && map.get(position)== TYPE_CANCEL)
			((TextView)convertView).setTextColor(Color.RED);
		else    
			((TextView)convertView).setTextColor(Color.GRAY);
		
		((TextView)convertView).setText(textString);

		return convertView;
	}
	
	/**
	 * True when the position has no type entry, meaning a plain button row; positions outside the
	 * list also count as empty.
	 */
	private boolean isEmpty(int position){
		if(map.get(position)==null){
			return true;
		}
		return false;
	}
		
	/**
	 * Mapped rows stand alone. A plain row gets a top piece if only the next row is plain, a
	 * bottom piece if only the previous row is plain, a middle piece if both are plain, and a full
	 * circle otherwise. Example for A, B, spacer, Cancel: A is top, B is bottom, the spacer is
	 * transparent and Cancel is a circle.
	 */
	private int getBackground(int positon){
		
		if(map.get(positon)!=null){
			if(map.get(positon) == TYPE_SPACE)
				return R.drawable.transparent;
			return R.drawable.selector_list_circle;
		}
		
		if(positon == 0){
			// The size test stops a lone single row from taking a top piece, so it falls through
			// to a full circle.
			if(isEmpty(positon+1) && positon+1 < items.size()){
				return R.drawable.selector_list_top;
			}else{
				return R.drawable.selector_list_circle;
			}
		}else if(positon == items.size()-1){
			if(isEmpty(positon-1)){
				return R.drawable.selector_list_bottom;
			}else{
				return R.drawable.selector_list_circle;
			}
		}else{
			if(isEmpty(positon-1)){
				if(isEmpty(positon+1)){
					return R.drawable.selector_list;
				}else{
					return R.drawable.selector_list_bottom;
				}
			}else{
				if(isEmpty(positon+1)){
					return R.drawable.selector_list_top;
				}else{
					return R.drawable.selector_list_circle;
				}
			}
		}
	}
    
}
