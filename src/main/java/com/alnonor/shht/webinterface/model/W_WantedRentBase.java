/*
 * Abstract base for wanted-to-rent requests that keeps the fields every kind shares, from floor
 * range and area to expected rent. It requires each subclass to render itself as a list row
 * through getView. Subclasses such as W_WantedRentHouse add their own details and choose the row
 * view.
 */
package com.alnonor.shht.webinterface.model;

import android.content.Context;
import android.view.View;

//求租基类
public abstract class W_WantedRentBase extends W_Base_House{
	
	/**
	 * Version id checked by Java serialization; changing it stops previously serialized instances
	 * from being read back.
	 */
	private static final long serialVersionUID = 2707127139544086659L;
	private String propertyNumber;//编号
	/**
	 * Start and end floor are independent values, and nothing here checks that the start is not
	 * above the end.
	 */
	private Integer theStartFloor;//起始楼层
	private Integer theEndFloor;		//终止楼层
	private String areaName;//区域名称
	private String theTitle;//出租标题
	private String theType;//求租类型
	private String contactName;//联系人
	private String updateTime;//更新时间
	/**
	 * Whole-number amount whose period comes from rentType, so the same value stands for a price
	 * per day, month or year.
	 */
	private Integer rent;//期望出租价格
	private String rentType;//期望出租价格方式(按日，按月，按年)
	
	public String getPropertyNumber() {
		return propertyNumber;
	}
	public void setPropertyNumber(String propertyNumber) {
		this.propertyNumber = propertyNumber;
	}
	public Integer getTheStartFloor() {
		return theStartFloor;
	}
	public void setTheStartFloor(Integer theStartFloor) {
		this.theStartFloor = theStartFloor;
	}
	public Integer getTheEndFloor() {
		return theEndFloor;
	}
	public void setTheEndFloor(Integer theEndFloor) {
		this.theEndFloor = theEndFloor;
	}
	public String getAreaName() {
		return areaName;
	}
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	public String getTheTitle() {
		return theTitle;
	}
	public String getTheType() {
		return theType;
	}
	public void setTheType(String theType) {
		this.theType = theType;
	}
	public void setTheTitle(String theTitle) {
		this.theTitle = theTitle;
	}
	public String getContactName() {
		return contactName;
	}
	public void setContactName(String contactName) {
		this.contactName = contactName;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public Integer getRent() {
		return rent;
	}
	public void setRent(Integer rent) {
		this.rent = rent;
	}
	public String getRentType() {
		return rentType;
	}
	public void setRentType(String rentType) {
		this.rentType = rentType;
	}
	
	/**
	 * Takes a recycled view, which may be null, and returns the row to show; each subclass decides
	 * which view class it builds.
	 */
	public abstract View getView(Context context, View convertView);
}
