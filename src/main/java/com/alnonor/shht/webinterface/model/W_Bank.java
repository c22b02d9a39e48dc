/*
 * Serializable bean holding a bank's id, name, logo image path, three rate values and a feature
 * text, with no logic.
 */
package com.alnonor.shht.webinterface.model;

import java.io.Serializable;

public class W_Bank implements Serializable {
	private Integer tableId;
	private String theName;
	private String logoImagePath;
	/**
	 * The first-year, second-year and monthly rates are kept as Strings, so nothing here parses or
	 * rounds them. Code that computes with them must parse the text itself and handle values that
	 * are not numeric or are null.
	 */
	private String firstYearRate;
	private String secondYearRate;
	private String monthRate;
	private String feature;

	public Integer getTableId() {
		return tableId;
	}

	public void setTableId(Integer tableId) {
		this.tableId = tableId;
	}

	public String getFeature() {
		return feature;
	}

	public void setFeature(String feature) {
		this.feature = feature;
	}

	public String getFirstYearRate() {
		return firstYearRate;
	}

	public void setFirstYearRate(String firstYearRate) {
		this.firstYearRate = firstYearRate;
	}

	public String getLogoImagePath() {
		return logoImagePath;
	}

	public void setLogoImagePath(String logoImagePath) {
		this.logoImagePath = logoImagePath;
	}

	public String getMonthRate() {
		return monthRate;
	}

	public void setMonthRate(String monthRate) {
		this.monthRate = monthRate;
	}

	public String getSecondYearRate() {
		return secondYearRate;
	}

	public void setSecondYearRate(String secondYearRate) {
		this.secondYearRate = secondYearRate;
	}

	public String getTheName() {
		return theName;
	}

	public void setTheName(String theName) {
		this.theName = theName;
	}
}
