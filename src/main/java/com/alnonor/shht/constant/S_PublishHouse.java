/*
 * Two mode strings for publishing a house: add a new one or edit an existing one.
 */
package com.alnonor.shht.constant;

public class S_PublishHouse {

	public static final String ADD_NEW = "add";
	public static final String EDIT_EXIST = "edit";
}
