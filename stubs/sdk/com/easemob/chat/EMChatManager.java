// Stand-in for EaseMob's EMChatManager: there is no chat server, so login answers success off the main thread and logout has nothing to end.
// Conversations are kept in memory for each logged-in user; a message sent goes into the conversation with its receiver and is reported sent.
package com.easemob.chat;

import com.easemob.EMCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMChatManager {

	private static final EMChatManager INSTANCE = new EMChatManager();

	private String currentUser;
	private final Map<String, EMConversation> conversations = new HashMap<String, EMConversation>();

	public static EMChatManager getInstance() {
		return INSTANCE;
	}

	public void login(String username, String password, final EMCallBack callback) {
		currentUser = username;
		new Thread(callback::onSuccess, "EMChatManager").start();
	}

	public void logout() {
		currentUser = null;
	}

	/** The logged-in user's conversation with username, made empty on first use. */
	public synchronized EMConversation getConversation(String username) {
		String key = currentUser + "\n" + username;
		EMConversation conversation = conversations.get(key);
		if (conversation == null) {
			conversation = new EMConversation();
			conversations.put(key, conversation);
		}
		return conversation;
	}

	/** Adds message to the conversation with its receiver at once, then reports it sent off the main thread. */
	public void sendMessage(EMMessage message, final EMCallBack callback) {
		getConversation(message.getTo()).addMessage(message);
		new Thread(callback::onSuccess, "EMChatManager").start();
	}
}
