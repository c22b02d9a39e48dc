/*
 * Holds the office-specific details of a wanted-to-buy request on top of W_WantedBuyBase and
 * renders itself as a list row. getView reuses or builds an Item_WantedBuy and fills it with this
 * object and the label "写字楼". W_WantedBuyShop uses the same row class with a different label, so
 * only the label tells the two row kinds apart.
 */
package com.alnonor.shht.webinterface.model;

import android.content.Context;
import android.view.View;

import com.alnonor.shht.activity.personinfo.Activity_MyHouseList;
import com.alnonor.shht.customv_view.Item_WantedBuy;

import java.util.List;

//求购写字楼
public class W_WantedBuyOffice extends W_WantedBuyBase{
    
	private String businessAreaName;//商圈名
	private String feature;//楼盘特色
	private String facility;//房屋配套设施
	/**
	 * These are boxed Integers, so a value missing from the source stays null rather than becoming
	 * zero, and callers that unbox them must check for null first.
	 */
	private Integer theFloor;//所在楼层
	private Integer square;//建筑面积
	private String finishDegree;//装修程度
	private String theDescription;//楼盘描述
	private String phoneNumber;//电话
	private Double propertyFee;//物业费
	
	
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
	public Integer getTheFloor() {
		return theFloor;
	}
	public void setTheFloor(Integer theFloor) {
		this.theFloor = theFloor;
	}
	@Override
	public Item_WantedBuy getView(Context context, View convertView) {
		Item_WantedBuy v;
		if(convertView == null){
			v = new Item_WantedBuy(context);
		}
		else{
			v = (Item_WantedBuy)convertView;
		}
		v.setData(this,"写字楼");
		return v;
	}
	@Override
	public View getItemView(Context context, View convertView,
			Activity_MyHouseList.MyHouseAdapter adapter, List houseList) {
		return null;
	}
}
