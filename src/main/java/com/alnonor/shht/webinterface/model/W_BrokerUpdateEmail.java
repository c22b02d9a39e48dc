/*
 * Reply bean extending W_Base that adds one W_Member, null unless set.
 */
package com.alnonor.shht.webinterface.model;

public class W_BrokerUpdateEmail extends W_Base {
	private W_Member member;

	public W_Member getMember() {
		return member;
	}

	public void setMember(W_Member member) {
		this.member = member;
	}
}
