/*
 * Ad entry with an image path and a link. There are no setters, so the fields are only filled from
 * outside.
 */
package com.alnonor.shht.webinterface.model;

import java.io.Serializable;

/**
 * 首页广告
 */
public class W_Advertisement implements Serializable {

	private static final long serialVersionUID = 1L;

	private String imagePath;
	private String theLink;

	public String getImagePath() {
		return imagePath;
	}

	public String getTheLink() {
		return theLink;
	}
}
