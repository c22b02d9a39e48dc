/*
 * Serializable bean for a chat contact keyed by huanXinId, holding a member name, a real name and
 * a head image path, with no logic.
 */
package com.alnonor.shht.webinterface.model;

import java.io.Serializable;

public class W_ChatFriend implements Serializable {
	private String huanXinId;
	private String memberName;
	/**
	 * memberName and realName are separate fields. Nothing here picks one for display or falls
	 * back when one is null.
	 */
	private String realName;
	private String headImagePath;

	public String getHuanXinId() {
		return huanXinId;
	}

	public String getMemberName() {
		return memberName;
	}

	public String getRealName() {
		return realName;
	}

	public String getHeadImagePath() {
		return headImagePath;
	}

	public void setHuanXinId(String huanXinId) {
		this.huanXinId = huanXinId;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public void setHeadImagePath(String headImagePath) {
		this.headImagePath = headImagePath;
	}
}
