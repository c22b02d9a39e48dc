/*
 * Serializable holder with getters only and no setters; the areas are W_Business objects, kept in
 * the order of the stored list.
 */
package com.alnonor.shht.webinterface.model;

import java.io.Serializable;
import java.util.List;

/**
 * 区域分组：type 为名称，areaList 为其下的区域
 */
public class W_Zone implements Serializable {

	private static final long serialVersionUID = 1L;

	private String type;
	private List<W_Business> areaList;

	public String getType() {
		return type;
	}

	public List<W_Business> getAreaList() {
		return areaList;
	}
}
