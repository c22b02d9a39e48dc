/*
 * Keeps three on/off app settings in a private SharedPreferences file reached through the App
 * singleton, with one read and one save method per flag. Each method opens the file by name on
 * every call, so no state is held in this class. A flag that was never saved reads as its default:
 * no-picture mode off, both notification modes on.
 */
package com.alnonor.shht.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alnonor.shht.App;

public class AppSettingShdPrefUtil {
	/**
	 * All six methods use this file name, so changing it leaves earlier saved values unread and
	 * every flag back at its default.
	 */
	private static final String SharePreferenceName = "AppSettingSharedPreference";
	private static final String IS_NO_PICTURE = "mode_no_picture";
	private static final String IS_IM_NOTI = "mode_im_noti";
	private static final String IS_SHHT_NOTI = "mode_shht_noti";
	
	public static boolean readIsModeNoPicture(){
		SharedPreferences sharedPreferences = App.getInstance().getSharedPreferences(SharePreferenceName, Context.MODE_PRIVATE);
		// Default false, so an install that never saved this flag shows pictures.
		return sharedPreferences.getBoolean(IS_NO_PICTURE, false);
	}
	
	public static void saveIsModeNoPicture(boolean isNoPicture){
		SharedPreferences sharedPreferences = App.getInstance().getSharedPreferences(SharePreferenceName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(IS_NO_PICTURE, isNoPicture);
		// commit writes to disk synchronously on the calling thread and returns only after the
		// write.
		editor.commit();
	}
	
	public static boolean readIsModeImNoti(){
		SharedPreferences sharedPreferences = App.getInstance().getSharedPreferences(SharePreferenceName, Context.MODE_PRIVATE);
		// Default true, so this notification mode stays on until a false is saved.
		return sharedPreferences.getBoolean(IS_IM_NOTI, true);
	}
	
	public static void saveIsModeImNoti(boolean isImNoti){
		SharedPreferences sharedPreferences = App.getInstance().getSharedPreferences(SharePreferenceName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(IS_IM_NOTI, isImNoti);
		editor.commit();
	}
	
	public static boolean readIsModeShhtNoti(){
		SharedPreferences sharedPreferences = App.getInstance().getSharedPreferences(SharePreferenceName, Context.MODE_PRIVATE);
		// Also defaults to true, like the other notification flag.
		return sharedPreferences.getBoolean(IS_SHHT_NOTI, true);
	}
	
	public static void saveIsModeShhtNoti(boolean isShhtNoti){
		SharedPreferences sharedPreferences = App.getInstance().getSharedPreferences(SharePreferenceName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(IS_SHHT_NOTI, isShhtNoti);
		editor.commit();
	}
	
}
