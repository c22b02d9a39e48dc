/*
 * Flat result row for a keyword search, holding ids, a title, a city partition name and id, and a
 * count; it extends nothing and does no checks.
 */
package com.alnonor.shht.webinterface.model;

/**
 * 根据关键字searchByKeyword,列表、地图共用
 * 
 */
public class W_SearchByKeyword {
	/**
	 * houseId and tableId are separate fields; setting one leaves the other untouched.
	 */
	private Integer houseId;
	private Integer businessAreaId;
	private Integer tableId;
	private String cityPartitionTheName;
	private String title;
	/**
	 * Long, unlike the Integer ids beside it, so code copying between them must convert types.
	 */
	private Long cityPartitionId;
	/**
	 * count is stored as given; nothing here computes it from other fields.
	 */
	private Integer count;

	public Integer getBusinessAreaId() {
		return businessAreaId;
	}

	public void setBusinessAreaId(Integer businessAreaId) {
		this.businessAreaId = businessAreaId;
	}

	public Integer getHouseId() {
		return houseId;
	}

	public void setHouseId(Integer houseId) {
		this.houseId = houseId;
	}

	public String getCityPartitionTheName() {
		return cityPartitionTheName;
	}

	public void setCityPartitionTheName(String cityPartitionTheName) {
		this.cityPartitionTheName = cityPartitionTheName;
	}

	public Long getCityPartitionId() {
		return cityPartitionId;
	}

	public void setCityPartitionId(Long cityPartitionId) {
		this.cityPartitionId = cityPartitionId;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public Integer getTableId() {
		return tableId;
	}

	public void setTableId(Integer tableId) {
		this.tableId = tableId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
