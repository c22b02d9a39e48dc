/*
 * Shows a dialog with two lists for choosing a city and one of its areas, and reports the choice
 * to a listener as {cityIndex, areaIndex}. Tapping a city loads areas.get(position) into the area
 * list and clears the area choice. The chosen indexes are kept in static fields that the confirm
 * button reads. Cancel closes the dialog without calling the listener.
 */
package com.alnonor.shht.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.alnonor.shht.adapters.ScreenAloneAdapter;
import com.alnonor.shht.customv_view.Dialog_CityPartions;

import java.util.List;

public class CityPartionsUtil {
	/**
	 * The selection is static and is reset to city 0 with no area each time a dialog is shown.
	 */
	private static int city = 0;
	/**
	 * -1 means no area chosen; confirming without tapping an area reports {city, -1}.
	 */
	private static int area = -1;
	
	/**
	 * 显示城市列表
	 */
	public static Dialog showCityList(
			final Context context,
			final List<String> cities, 
			String title, 
			final List<List<String>> areas,
			final resultListener l){
		final Dialog_CityPartions dialog = new Dialog_CityPartions(context);
        dialog.getTextView_title().setText(title); 
        city = 0;
        area = -1;
        
        final ScreenAloneAdapter cityAdapter = new ScreenAloneAdapter(context, cities);
        cityAdapter.setSelection(0);
        // areas must have an entry for each city index and at least one entry overall, because
        // areas.get(0) is shown at first to match the preselected city 0.
        final ScreenAloneAdapter areaAdapter = new ScreenAloneAdapter(context, areas.get(0));
               
        dialog.getListView_city().setAdapter(cityAdapter);
        dialog.getListView_area().setAdapter(areaAdapter);
        
        dialog.getListView_city().setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	public void onItemClick(AdapterView<?> parent, View view, int position, long id) { 
        		city = position;
        		cityAdapter.setSelection(position);
        		
        		// Clearing the area choice on each city tap keeps the index from pointing into the
        		// previous city's area list.
        		areaAdapter.setSelection(-1);
        		area = -1;
        		areaAdapter.setLabels(areas.get(position));
        		
        		areaAdapter.notifyDataSetChanged();
        		cityAdapter.notifyDataSetChanged(); 
        	}             
        });
        dialog.getListView_area().setOnItemClickListener(new AdapterView.OnItemClickListener() {
    		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    			area = position;
    			areaAdapter.setSelection(position);
        		areaAdapter.notifyDataSetChanged(); 
    		}
    			         
        });
        
        dialog.getButton_sure().setOnClickListener(new View.OnClickListener() { 
    		@Override
    		public void onClick(View v) {
    			// Example: tapping city 2 and then its first area reports {2, 0}.
    			l.result(new Integer[]{city, area});  
    			dialog.dismiss();
    		} 
    	});
        
        dialog.getButton_cancel().setOnClickListener(new View.OnClickListener() { 
        	@Override
        	public void onClick(View v) {
        		dialog.dismiss();
        	} 
        });
        					
        dialog.show();	
        return dialog;
	}
	
	public static interface resultListener{
		public void result(Integer[] resultS);
	}
}
