/*
 * Holds process-wide state for the app. onCreate starts the map SDK, the chat helper, the image
 * loader and ShareSDK, builds a shared Gson with a fixed date format and a push cache, then
 * restores three mode flags from saved preferences. Other code reaches this state through
 * getInstance and the static fields. Contact lists, credentials and logout are passed straight to
 * the shared ShhtHXSDKHelper. getInstance returns null, and the static fields other than
 * hxSDKHelper stay null, until onCreate has run.
 */
package com.alnonor.shht;

import android.app.Application;

import cn.sharesdk.framework.ShareSDK;

import com.baidu.mapapi.SDKInitializer;
import com.easemob.EMCallBack;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.alnonor.shht.easemob.ShhtHXSDKHelper;
import com.alnonor.shht.easemob.domain.User;
import com.alnonor.shht.model.app.M_PushCache;
import com.alnonor.shht.util.AppSettingShdPrefUtil;
import com.alnonor.shht.webinterface.model.W_HuanxinFriend;

import java.util.Map;

public class App extends Application {

	/**
	 * Set only in onCreate, so any caller of getInstance that runs before the Application is
	 * created gets null.
	 */
	private static App instance = null;
	public static String currentUserNick = "";

	// ----------------------------------------
	public final String PREF_USERNAME = "username";

	/**
	 * Built in onCreate with a "yyyy-MM-dd HH:mm:ss" date format; GeXinPushReceiver parses push
	 * payloads with it, so pushes that arrive before onCreate would hit a null parser.
	 */
	public static Gson gson;
	public static FinalBitmapHelper finalBitmap;
	/**
	 * 设置-推送-个推机制消息
	 */
	public static M_PushCache m_PushCache;
	/**
	 * Created when the class loads, before onCreate calls onInit on it; every contact, credential
	 * and logout method below delegates to this one shared helper.
	 */
	public static ShhtHXSDKHelper hxSDKHelper = new ShhtHXSDKHelper();

	private boolean isShhtInit = true;
	/**
	 * Stays false until GeXinPushReceiver's client id upload succeeds; after that, later client id
	 * broadcasts are skipped.
	 */
	private boolean isClientIdSet = false;
	
	// 是否启用无图模式
	private boolean isModeNoPicture = false;

	@Override
	public void onCreate() {
		super.onCreate();
		SDKInitializer.initialize(this);
		// Assigned before the helpers start, because FinalBitmapHelper.displayWithPictureMode
		// reads the no-picture flag through getInstance.
		instance = this;
		
		hxSDKHelper.onInit(instance);
		finalBitmap = FinalBitmapHelper.getInstance(instance);
		ShareSDK.initSDK(instance);
		gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		m_PushCache = new M_PushCache();
		// 按保存的设置启动
		setModeNoPicture(AppSettingShdPrefUtil.readIsModeNoPicture());
		// The saved values replace the field defaults, which are true for both notification flags
		// and false for no-picture mode.
		setModeImNoti(AppSettingShdPrefUtil.readIsModeImNoti());
		setModeShhtNoti(AppSettingShdPrefUtil.readIsModeShhtNoti());
	}

	public static App getInstance() {
		return instance;
	}

	public boolean isModeNoPicture() {
		return isModeNoPicture;
	}

	public void setModeNoPicture(boolean isModeNoPicture) {
		this.isModeNoPicture = isModeNoPicture;
	}

	private boolean isModeImNoti = true;

	public boolean isModeImNoti() {
		return isModeImNoti;
	}

	public void setModeImNoti(boolean isModeImNoti) {
		this.isModeImNoti = isModeImNoti;
	}

	private boolean isModeShhtNoti = true;

	public boolean isModeShhtNoti() {
		return isModeShhtNoti;
	}

	public void setModeShhtNoti(boolean isModeShhtNoti) {
		this.isModeShhtNoti = isModeShhtNoti;
	}

	public Map<String, User> getContactList() {
		return hxSDKHelper.getContactList();
	}

	public Map<String, W_HuanxinFriend> getTempContactList() {
		return hxSDKHelper.getTempContactList();
	}

	public void setContactList(Map<String, User> contactList) {
		hxSDKHelper.setContactList(contactList);
	}

	/**
	 * 获取当前登陆用户名
	 */
	public String getUserName() {
		return hxSDKHelper.getHXId();
	}

	/**
	 * 获取密码
	 */
	public String getPassword() {
		return hxSDKHelper.getPassword();
	}

	/**
	 * 设置用户名
	 * 
	 * @param username
	 */
	public void setUserName(String username) {
		hxSDKHelper.setHXId(username);
	}

	/**
	 * 设置密码
	 * 
	 * @param pwd
	 */
	public void setPassword(String pwd) {
		hxSDKHelper.setPassword(pwd);
	}

	/**
	 * 退出登录
	 */
	public void logout(EMCallBack emCallBack) {
		hxSDKHelper.logout(emCallBack);
	}

	/**
	 * Starts as BACKGROUND until some screen calls setWhatUi.
	 */
	private ShhtHXSDKHelper.ImMsgFromWhatUI whatUi = ShhtHXSDKHelper.ImMsgFromWhatUI.BACKGROUND;

	public ShhtHXSDKHelper.ImMsgFromWhatUI getWhatUi() {
		return whatUi;
	}

	public void setWhatUi(ShhtHXSDKHelper.ImMsgFromWhatUI whatUi) {
		this.whatUi = whatUi;
	}

	public boolean isShhtInit() {
		return isShhtInit;
	}

	public void setShhtInit(boolean isShhtInit) {
		this.isShhtInit = isShhtInit;
	}

	public boolean isClientIdSet() {
		return isClientIdSet;
	}

	public void setClientIdSet(boolean isClientIdSet) {
		this.isClientIdSet = isClientIdSet;
	}
	
}
