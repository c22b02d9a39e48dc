/*
 * Holds the Easemob login (hxId and password) and the contact lists in one process-wide instance.
 * The constructor registers itself as that instance. onInit must supply the app context before
 * getContactList is called. getContactList loads contacts from UserDao lazily and caches them
 * until the account changes or setContactList replaces them. Temporary contacts live only in
 * memory and are cleared on logout.
 */
package com.alnonor.shht.easemob;

import android.content.Context;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.alnonor.shht.App;
import com.alnonor.shht.easemob.db.UserDao;
import com.alnonor.shht.easemob.domain.User;
import com.alnonor.shht.webinterface.model.W_HuanxinFriend;

import java.util.HashMap;
import java.util.Map;

/**
 * 环信的封装：当前登录的环信账号，以及联系人（存于本地表）和临时联系人（只在内存中）
 */
public class ShhtHXSDKHelper {

	/**
	 * 收到的环信消息由哪个界面处理
	 */
	public enum ImMsgFromWhatUI {
		BACKGROUND
	}

	private static ShhtHXSDKHelper instance;

	private Context appContext;
	private String hxId;
	private String password;
	private Map<String, User> contactList;
	private Map<String, W_HuanxinFriend> tempContactList = new HashMap<String, W_HuanxinFriend>();

	/**
	 * getInstance returns null until this constructor has run, and each new instance replaces the
	 * previous one.
	 */
	public ShhtHXSDKHelper() {
		instance = this;
	}

	public static ShhtHXSDKHelper getInstance() {
		return instance;
	}

	public void onInit(App app) {
		appContext = app;
	}

	/**
	 * 环信是否已登录（登录成功后才有 id 与密码）
	 */
	public boolean isLogined() {
		return hxId != null && password != null;
	}

	public String getHXId() {
		return hxId;
	}

	/**
	 * 换了账号时，联系人改从该账号的表里重新载入
	 */
	public void setHXId(String hxId) {
		// The cache is dropped only when the id actually changes, including a change to or from
		// null.
		if (hxId == null ? this.hxId != null : !hxId.equals(this.hxId)) {
			contactList = null;
		}
		this.hxId = hxId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Map<String, User> getContactList() {
		if (contactList == null) {
			// The UserDao helper picks its database by App's user name, not by hxId.
			contactList = new UserDao(appContext).getContactList();
		}
		return contactList;
	}

	public void setContactList(Map<String, User> contactList) {
		this.contactList = contactList;
	}

	public Map<String, W_HuanxinFriend> getTempContactList() {
		return tempContactList;
	}

	/**
	 * 退出环信，并清掉内存中的账号与联系人
	 */
	public void logout(EMCallBack callback) {
		// The callback, when given, gets onSuccess right after these steps; no failure path is
		// reported.
		EMChatManager.getInstance().logout();
		setHXId(null);
		password = null;
		tempContactList.clear();
		if (callback != null) {
			callback.onSuccess();
		}
	}
}
