/*
 * Serializable local photo entry. Its path is fixed by the constructor and has no setter, while
 * the select flag and the optional photoID can change afterwards.
 */
package com.alnonor.shht.model.album;

import java.io.Serializable;

/**
 * 本地照片
 */
public class M_PhotoItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long photoID;
	private String path;
	private boolean select;

	public Long getPhotoID() {
		return photoID;
	}

	public void setPhotoID(Long photoID) {
		this.photoID = photoID;
	}

	public String getPath() {
		return path;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}

	public M_PhotoItem(String path, boolean select) {
		this.path = path;
		this.select = select;
	}
}
