// Stand-in for EaseMob's EMContactManager: the contacts and the blacklist, kept in memory.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EMContactManager {

	private static final EMContactManager INSTANCE = new EMContactManager();

	private final Set<String> contacts = new LinkedHashSet<String>();
	private final Set<String> blackList = new LinkedHashSet<String>();

	public static EMContactManager getInstance() {
		return INSTANCE;
	}

	/** Adds username to the contacts at once; reason, the note of the friend request, goes nowhere. */
	public synchronized void addContact(String username, String reason) throws EaseMobException {
		if (username == null || username.length() == 0) {
			throw new EaseMobException("no username");
		}
		contacts.add(username);
	}

	public synchronized List<String> getBlackListUsernames() {
		return new ArrayList<String>(blackList);
	}
}
