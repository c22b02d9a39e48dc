/*
 * Plain bean for a city with a Long id, name, first letter, an area code and coordinates. It has
 * no logic, and the accessors mirror the fields.
 */
package com.alnonor.shht.webinterface.model;

public class W_City {
	private Long tableId;
	private String theName;
	/**
	 * firstLetter is a String, not a char, and nothing checks that it matches theName.
	 */
	private String firstLetter;
	/**
	 * The accessors keep the underscore, as getArea_code and setArea_code, so bean tools see the
	 * property as area_code.
	 */
	private Integer area_code;
	private Double longitude;
	private Double latitude;

	public Long getTableId() {
		return tableId;
	}

	public void setTableId(Long tableId) {
		this.tableId = tableId;
	}

	public String getTheName() {
		return theName;
	}

	public void setTheName(String theName) {
		this.theName = theName;
	}

	public String getFirstLetter() {
		return firstLetter;
	}

	public void setFirstLetter(String firstLetter) {
		this.firstLetter = firstLetter;
	}

	public Integer getArea_code() {
		return area_code;
	}

	public void setArea_code(Integer area_code) {
		this.area_code = area_code;
	}

	public Double getLongitude() {
		return longitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public Double getLatitude() {
		return latitude;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}
}
