/*
 * A plain holder for one contact as stored by UserDao, with one field per column of the users
 * table. vocation is an Integer, so a missing value stays null instead of becoming 0.
 */
package com.alnonor.shht.easemob.domain;

/**
 * 环信联系人：username 为环信 id，header 为通讯录分组字母
 */
public class User {

	/**
	 * Used as the map key in UserDao.getContactList and as the users table's primary key.
	 */
	private String username;
	private String nick;
	private String avatar;
	private String header;
	private Integer vocation;
	private String phone;
	private String userId;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public Integer getVocation() {
		return vocation;
	}

	public void setVocation(Integer vocation) {
		this.vocation = vocation;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
