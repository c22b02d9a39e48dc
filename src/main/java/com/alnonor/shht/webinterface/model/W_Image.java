/*
 * Wraps a single image path, read-only.
 */
package com.alnonor.shht.webinterface.model;

import java.io.Serializable;

public class W_Image implements Serializable {

	private static final long serialVersionUID = 1L;

	private String imagePath;

	public String getImagePath() {
		return imagePath;
	}
}
