/*
 * Stores the selected city name, the city id, a JSON string of the city's partitions and the last
 * latitude and longitude in a private SharedPreferences file reached through the App singleton.
 * Each value has a save and read pair that opens the file on every call and saves with commit.
 * Coordinates are kept as text and parsed back on read, with fallbacks when the value is missing
 * or unreadable.
 */
package com.alnonor.shht.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alnonor.shht.App;
import com.alnonor.shht.constant.S_AppDefault;

public class CitySharedPreferenceUtil {
	/**
	 * Every method in this class opens the file under this name.
	 */
	private static final String SharePreferenceName = "CityPreference";
	private static final String SELECTED_CITY_NAME = "selected_city_name";
	private static final String CITY_ID = "city_id";
	private static final String CITY_PARTITIONS = "city_partitions";
	private static final String CUR_LATITUDE = "cur_latitude";
	private static final String CUR_LONGITUDE = "cur_longitude";
	
	public static String readSelCity(){
		SharedPreferences sharedPreferences = App.getInstance().getSharedPreferences(SharePreferenceName, Context.MODE_PRIVATE);
		// Returns an empty string when no city has been saved.
		return sharedPreferences.getString(SELECTED_CITY_NAME, "");
	}
	
	public static void saveSelCity(String selCityName){
		SharedPreferences sharedPreferences = App.getInstance().getSharedPreferences(SharePreferenceName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(SELECTED_CITY_NAME, selCityName);
		editor.commit();
	}
	
	public static Long readCityId(){
		SharedPreferences sharedPreferences = App.getInstance().getSharedPreferences(SharePreferenceName, Context.MODE_PRIVATE);
		// Returns S_AppDefault.INVALID_CITY_ID when no id has been saved; the long is boxed into a
		// Long for the caller.
		return sharedPreferences.getLong(CITY_ID, S_AppDefault.INVALID_CITY_ID);
	}
	
	/**
	 * cityId is unboxed for putLong, so a null argument throws NullPointerException.
	 */
	public static void saveCityId(Long cityId){
		SharedPreferences sharedPreferences = App.getInstance().getSharedPreferences(SharePreferenceName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putLong(CITY_ID, cityId);
		editor.commit();
	}
	
	public static void saveCurCityPartitions(String jsonPartitions){
		SharedPreferences sharedPreferences = App.getInstance().getSharedPreferences(SharePreferenceName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(CITY_PARTITIONS, jsonPartitions);
		editor.commit();
	}
	
	public static String readCurCityPartitions(){
		SharedPreferences sharedPreferences = App.getInstance().getSharedPreferences(SharePreferenceName, Context.MODE_PRIVATE);
		// The default "[]" gives callers an empty JSON array to parse when nothing has been saved.
		return sharedPreferences.getString(CITY_PARTITIONS, "[]");
	}
	
	public static void saveCurLatitude(double latitude){
		SharedPreferences sharedPreferences = App.getInstance().getSharedPreferences(SharePreferenceName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// Stored as text because SharedPreferences has no double type; Double.valueOf reads back
		// exactly the value that Double.toString wrote.
		editor.putString(CUR_LATITUDE, Double.toString(latitude));
		editor.commit();
	}
	
	public static double readCurLatitude(){
		SharedPreferences sharedPreferences = App.getInstance().getSharedPreferences(SharePreferenceName, Context.MODE_PRIVATE);
		// A missing key gives this string default, which is then parsed; a stored value that fails
		// to parse keeps S_AppDefault.DEFAULT_LATITUDE instead.
		String latitudeStr = sharedPreferences.getString(CUR_LATITUDE, "31.1553");
		double lat = S_AppDefault.DEFAULT_LATITUDE;
		try {
			lat = Double.valueOf(latitudeStr);
		}catch (Exception e){}
		return lat;
	}
	
	public static void saveCurLongitude(double longitude){
		SharedPreferences sharedPreferences = App.getInstance().getSharedPreferences(SharePreferenceName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(CUR_LONGITUDE, Double.toString(longitude));
		editor.commit();
	}
	
	public static double readCurLongitude(){
		SharedPreferences sharedPreferences = App.getInstance().getSharedPreferences(SharePreferenceName, Context.MODE_PRIVATE);
		// Same two fallbacks as for latitude: this string default when the key is missing, and
		// S_AppDefault.DEFAULT_LONGITUDE when parsing fails.
		String longitudeStr = sharedPreferences.getString(CUR_LONGITUDE, "120.4341");
		double lng = S_AppDefault.DEFAULT_LONGITUDE;
		try {
			lng = Double.valueOf(longitudeStr);
		}catch (Exception e){} 
		return lng; 
	}
}
