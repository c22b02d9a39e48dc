package com.alnonor.shht.webinterface.model;

import android.content.Context;
import android.view.View;
import com.alnonor.shht.activity.personinfo.Activity_MyHouseList;
import com.alnonor.shht.customv_view.Item_MySaleHouse;

import java.util.List;

/**
 * 二手房
 */
public class W_SaleHouse extends W_House {

	private static final long serialVersionUID = 1L;

	private Double totalPrice;
	private Double unitPrice;
	private String contactName;
	private String phoneNumber;
	private String headImagePath;
	private String huanxinId;
	private Boolean isOnline;
	private String store;
	private List<W_Image> imageList;
	private Integer imageCount;
	private String facility;
	private Double latitude;
	private Double longitude;
	private W_Community community;

	public Double getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(Double totalPrice) {
		this.totalPrice = totalPrice;
	}

	public Double getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(Double unitPrice) {
		this.unitPrice = unitPrice;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getHeadImagePath() {
		return headImagePath;
	}

	public void setHeadImagePath(String headImagePath) {
		this.headImagePath = headImagePath;
	}

	public String getHuanxinId() {
		return huanxinId;
	}

	public void setHuanxinId(String huanxinId) {
		this.huanxinId = huanxinId;
	}

	public Boolean getIsOnline() {
		return isOnline;
	}

	public void setIsOnline(Boolean isOnline) {
		this.isOnline = isOnline;
	}

	public String getStore() {
		return store;
	}

	public void setStore(String store) {
		this.store = store;
	}

	public List<W_Image> getImageList() {
		return imageList;
	}

	public void setImageList(List<W_Image> imageList) {
		this.imageList = imageList;
	}

	public Integer getImageCount() {
		return imageCount;
	}

	public void setImageCount(Integer imageCount) {
		this.imageCount = imageCount;
	}

	public String getFacility() {
		return facility;
	}

	public void setFacility(String facility) {
		this.facility = facility;
	}

	public Double getLatitude() {
		return latitude;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public W_Community getCommunity() {
		return community;
	}

	public void setCommunity(W_Community community) {
		this.community = community;
	}

	@Override
	public View getItemView(Context context, View convertView,
			Activity_MyHouseList.MyHouseAdapter adapter, List houseList) {
		Item_MySaleHouse v;
		if (convertView == null || !(convertView instanceof Item_MySaleHouse))
			v = new Item_MySaleHouse(context);
		else
			v = (Item_MySaleHouse) convertView;
		v.setData(context, this, adapter, houseList);
		return v;
	}
}
