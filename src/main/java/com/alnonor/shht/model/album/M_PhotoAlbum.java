/*
 * Serializable description of one local album: a name, a photo count, a cover id and the photos as
 * M_PhotoItem. Nothing derives count from bitList, so the two agree only if the caller sets both.
 */
package com.alnonor.shht.model.album;

import java.io.Serializable;
import java.util.List;

/**
 * 本地相册：bitmap 为封面图片的 id
 */
public class M_PhotoAlbum implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private Integer count;
	private Long bitmap;
	/**
	 * The list is held by reference, so later changes to it are seen through the album.
	 */
	private List<M_PhotoItem> bitList;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public Long getBitmap() {
		return bitmap;
	}

	public void setBitmap(Long bitmap) {
		this.bitmap = bitmap;
	}

	public List<M_PhotoItem> getBitList() {
		return bitList;
	}

	public void setBitList(List<M_PhotoItem> bitList) {
		this.bitList = bitList;
	}
}
