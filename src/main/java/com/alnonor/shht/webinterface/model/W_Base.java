/*
 * Subclasses inherit result and info and add their own payload. Both fields are read-only and null
 * until filled.
 */
package com.alnonor.shht.webinterface.model;

import java.io.Serializable;

/**
 * 每个接口返回的外层：result 为 "success" 表示成功，否则 info 为出错信息。
 */
public class W_Base implements Serializable {

	private static final long serialVersionUID = 1L;

	private String result;
	private String info;

	public String getResult() {
		return result;
	}

	public String getInfo() {
		return info;
	}
}
