/*
 * Holds the shop-specific details of a wanted-to-buy request on top of W_WantedBuyBase and renders
 * itself as a list row. Its fields mirror W_WantedBuyOffice, except that a business-type field
 * takes the place of facilities. getView fills the same Item_WantedBuy row class, but with the
 * label "商铺".
 */
package com.alnonor.shht.webinterface.model;

import android.content.Context;
import android.view.View;

import com.alnonor.shht.activity.personinfo.Activity_MyHouseList;
import com.alnonor.shht.customv_view.Item_WantedBuy;

import java.util.List;

public class W_WantedBuyShop extends W_WantedBuyBase{
	
	private String businessAreaName;//商圈名
	private String feature;//楼盘特色
	private String fitManage;//经营类型
	private Integer theFloor;//所在楼层
	/**
	 * Area is held as a whole number, so a fractional area cannot be represented here.
	 */
	private Integer square;//使用面积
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
	public String getFitManage() {
		return fitManage;
	}
	public void setFitManage(String fitManage) {
		this.fitManage = fitManage;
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
		v.setData(this,"商铺");
		return v;
	}
	@Override
	public View getItemView(Context context, View convertView,
			Activity_MyHouseList.MyHouseAdapter adapter, List houseList) {
		return null;
	}
}
