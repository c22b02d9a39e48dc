// Stand-in for EaseMob's EMContactManager: there is no chat server, so a friend request is taken at once and the blacklist stays empty.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.List;

public class EMContactManager {

	private static final EMContactManager INSTANCE = new EMContactManager();

	public static EMContactManager getInstance() {
		return INSTANCE;
	}

	/** reason, the note of the friend request, goes nowhere. */
	public void addContact(String username, String reason) throws EaseMobException {
		if (username == null || username.length() == 0) {
			throw new EaseMobException("no username");
		}
	}

	public List<String> getBlackListUsernames() {
		return new ArrayList<String>();
	}
}
