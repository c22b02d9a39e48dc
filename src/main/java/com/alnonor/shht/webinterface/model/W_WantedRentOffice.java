/*
 * Holds one office-space record as plain fields with getters and setters, on top of what
 * W_WantedRentBase provides. getView turns the record into a list row by creating or reusing an
 * Item_WantedRent and binding this object to it with a fixed category label. An adapter can
 * therefore render different record types through the shared base method. No method checks or
 * converts stored values, and every field stays null until a setter or deserializer fills it.
 */
package com.alnonor.shht.webinterface.model;

import android.content.Context;
import android.view.View;

import com.alnonor.shht.activity.personinfo.Activity_MyHouseList;
import com.alnonor.shht.customv_view.Item_WantedRent;

import java.util.List;

public class W_WantedRentOffice extends W_WantedRentBase {

	private String businessAreaName;

	/** 特色 */
	private String feature;
	/** 配套设施 */
	private String facility;

	/** 装修程度 */
	private String finishDegree;

	private String phoneNumber;

	/** 物业费 */
	private Double propertyFee;

	private Integer square;

	private String theDescription;
	
	private String huanxinId; // 环信id
	
	private Integer memberId; // 发布人id
	
	/**
	 * Boxed Boolean with three states: true, false, or null when never set.
	 */
	private Boolean isOnline; // 是否在线

	public String getBusinessAreaName() {
		return businessAreaName;
	}

	public void setBusinessAreaName(String businessAreaName) {
		this.businessAreaName = businessAreaName;
	}

	public String getFeature() {
		return feature;
	}

	public void setFeature(String feature) {
		this.feature = feature;
	}

	public String getFacility() {
		return facility;
	}

	public void setFacility(String facility) {
		this.facility = facility;
	}

	public String getFinishDegree() {
		return finishDegree;
	}

	public void setFinishDegree(String finishDegree) {
		this.finishDegree = finishDegree;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public Double getPropertyFee() {
		return propertyFee;
	}

	public void setPropertyFee(Double propertyFee) {
		this.propertyFee = propertyFee;
	}

	public Integer getSquare() {
		return square;
	}

	public void setSquare(Integer square) {
		this.square = square;
	}

	public String getTheDescription() {
		return theDescription;
	}

	public void setTheDescription(String theDescription) {
		this.theDescription = theDescription;
	}
	
	@Override
	public View getItemView(Context context, View convertView,
			Activity_MyHouseList.MyHouseAdapter adapter, List houseList) {
		return null;
	}

	/**
	 * Reuses convertView when one is given, and it must then be an Item_WantedRent or the cast
	 * throws; a null convertView yields a freshly built row.
	 */
	@Override
	public View getView(Context context, View convertView) {
		Item_WantedRent mItem;
		if(convertView == null){
			mItem = new Item_WantedRent(context);
		}else{
			mItem = (Item_WantedRent) convertView;
		}
		// Binding on every call matters because a reused row still shows its previous record until
		// setData replaces it with this one.
		mItem.setData(W_WantedRentOffice.this, "写字楼");
		
		return mItem;
	}

	/**
	 * @return the huanxinId
	 */
	public String getHuanxinId() {
		return huanxinId;
	}

	/**
	 * @param huanxinId the huanxinId to set
	 */
	public void setHuanxinId(String huanxinId) {
		this.huanxinId = huanxinId;
	}

	/**
	 * @return the memberId
	 */
	public Integer getMemberId() {
		return memberId;
	}

	/**
	 * @param memberId the memberId to set
	 */
	public void setMemberId(Integer memberId) {
		this.memberId = memberId;
	}

	/**
	 * @return the isOnline
	 */
	public Boolean getIsOnline() {
		return isOnline;
	}

	/**
	 * @param isOnline the isOnline to set
	 */
	public void setIsOnline(Boolean isOnline) {
		this.isOnline = isOnline;
	}
}
