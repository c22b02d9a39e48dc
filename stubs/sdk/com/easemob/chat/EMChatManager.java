// Stand-in for EaseMob's EMChatManager: there is no chat server, so login answers success off the main thread and logout has nothing to end.
package com.easemob.chat;

import com.easemob.EMCallBack;

public class EMChatManager {

	private static final EMChatManager INSTANCE = new EMChatManager();

	public static EMChatManager getInstance() {
		return INSTANCE;
	}

	public void login(String username, String password, final EMCallBack callback) {
		new Thread(callback::onSuccess, "EMChatManager").start();
	}

	public void logout() {
	}
}
