/*
 * Declares no fields beyond serialVersionUID, so it carries no data.
 */
package com.alnonor.shht.webinterface.model;

import java.io.Serializable;

/**
 * 聊天记录
 */
public class W_ChatRecord implements Serializable {

	private static final long serialVersionUID = 1L;
}
