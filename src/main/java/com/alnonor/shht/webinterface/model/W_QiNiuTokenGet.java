/*
 * Response model extending W_Base that carries one upload token string, held exactly as set with
 * no checks.
 */
package com.alnonor.shht.webinterface.model;

public class W_QiNiuTokenGet extends W_Base {
	private String upLoadToken;

	public String getUpLoadToken() {
		return upLoadToken;
	}

	public void setUpLoadToken(String upLoadToken) {
		this.upLoadToken = upLoadToken;
	}

}
