/*
 * App entry with name, image path, introduction and Android link, all read-only strings.
 */
package com.alnonor.shht.webinterface.model;

import java.io.Serializable;

/**
 * 推荐应用
 */
public class W_RecommendApp implements Serializable {

	private static final long serialVersionUID = 1L;

	private String appName;
	private String imagePath;
	private String introduction;
	private String androidLink;

	public String getAppName() {
		return appName;
	}

	public String getImagePath() {
		return imagePath;
	}

	public String getIntroduction() {
		return introduction;
	}

	public String getAndroidLink() {
		return androidLink;
	}
}
