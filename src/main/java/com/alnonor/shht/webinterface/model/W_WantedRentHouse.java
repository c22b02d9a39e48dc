/*
 * Models a wanted-to-rent request for a home, adding location ids, layout and fees to
 * W_WantedRentBase, and provides two row renderings. getView produces an Item_WantedRent row
 * labelled "住宅" for general listings. getItemView produces an Item_MyWantedRentHouse row for the
 * MyHouseAdapter list and hands that row the adapter and the list. The two methods treat a
 * recycled view differently: only getItemView checks the view's class before reusing it.
 */
package com.alnonor.shht.webinterface.model;

import android.content.Context;
import android.view.View;

import com.alnonor.shht.activity.personinfo.Activity_MyHouseList;
import com.alnonor.shht.customv_view.Item_MyWantedRentHouse;
import com.alnonor.shht.customv_view.Item_WantedRent;

import java.util.List;

//求租住宅
public class W_WantedRentHouse extends W_WantedRentBase{
	
	/**
	 * This class's own serialization version id, separate from the base class's; keep it fixed so
	 * that stored instances still deserialize.
	 */
	private static final long serialVersionUID = 76409596826314248L;
	/**
	 * areaId is a Long while businessAreaId and communityId are Integers, so equals never matches
	 * across them: Long.valueOf(5).equals(Integer.valueOf(5)) is false.
	 */
	private Long areaId;//区域id
	private String businessAreaName;//商圈名
	private Integer businessAreaId;//商圈id
	private Integer toilet;//卫生间
	private Double propertyFee;//物业费
	private Integer communityId;//社区id
	/**
	 * Raw integer code; this class attaches no meaning to its values.
	 */
	private Integer state;//状态
	private String communityName;//社区名
	private String feature;//楼盘特色
	private String facility;//房屋配套设施
	private String finishDegree;//装修程度
	private Integer hall;//厅
	private String orientation;//朝向
	private String phoneNumber;//电话
	private Integer room;//室
	private Integer square;//面积
	private String theDescription;//楼盘描述
	
	public Long getAreaId() {
		return areaId;
	}
	public void setAreaId(Long areaId) {
		this.areaId = areaId;
	}
	public String getBusinessAreaName() {
		return businessAreaName;
	}
	public void setBusinessAreaName(String businessAreaName) {
		this.businessAreaName = businessAreaName;
	}
	public Integer getBusinessAreaId() {
		return businessAreaId;
	}
	public void setBusinessAreaId(Integer businessAreaId) {
		this.businessAreaId = businessAreaId;
	}
	public Integer getToilet() {
		return toilet;
	}
	public void setToilet(Integer toilet) {
		this.toilet = toilet;
	}
	public Double getPropertyFee() {
		return propertyFee;
	}
	public void setPropertyFee(Double propertyFee) {
		this.propertyFee = propertyFee;
	}
	public Integer getCommunityId() {
		return communityId;
	}
	public void setCommunityId(Integer communityId) {
		this.communityId = communityId;
	}
	public Integer getState() {
		return state;
	}
	public void setState(Integer state) {
		this.state = state;
	}
	public String getCommunityName() {
		return communityName;
	}
	public void setCommunityName(String communityName) {
		this.communityName = communityName;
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
	public Integer getHall() {
		return hall;
	}
	public void setHall(Integer hall) {
		this.hall = hall;
	}
	public String getOrientation() {
		return orientation;
	}
	public void setOrientation(String orientation) {
		this.orientation = orientation;
	}
	public String getPhoneNumber() {
		return phoneNumber;
	}
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	public Integer getRoom() {
		return room;
	}
	public void setRoom(Integer room) {
		this.room = room;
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
	public View getView(Context context, View convertView) {
		Item_WantedRent v;
		if(convertView == null){
			v = new Item_WantedRent(context);
		}
		else{
			v = (Item_WantedRent)convertView;
		}
		v.setData(this,"住宅");
		return v;
	}
	@Override
	public View getItemView(Context context, View convertView,
			Activity_MyHouseList.MyHouseAdapter adapter, List houseList) {
		Item_MyWantedRentHouse v;
		// Checks the view's class before reusing it, so a recycled view of another type from the
		// same list is replaced with a new Item_MyWantedRentHouse instead of failing on the cast.
		if(convertView == null || !(convertView instanceof Item_MyWantedRentHouse))
			v = new Item_MyWantedRentHouse(context);
		else
			v = (Item_MyWantedRentHouse)convertView;
		
		// Hands the row the context, this entry, the adapter and the raw list it came from; what
		// the row does with them is decided by Item_MyWantedRentHouse.
		v.setData(context, this, adapter, houseList);
		return v;
	}
}
