/*
 * Pairs an Integer image value with a name; both are null until set, and nothing is derived.
 */
package com.alnonor.shht.model;

public class M_ShareItem {

	private Integer image;
	private String name;

	public Integer getImage() {
		return image;
	}

	public void setImage(Integer image) {
		this.image = image;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
