/*
 * Second-hand house record on top of W_House: total and unit price, contact and chat details,
 * images, facilities, coordinates and community, all read-only. It overrides getItemView so
 * Activity_MyHouseList can show it in an Item_MySaleHouse row.
 */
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

	/**
	 * Independent boxed doubles; nothing here derives one from the other, and either may be null.
	 */
	private Double totalPrice;
	private Double unitPrice;
	private String contactName;
	private String phoneNumber;
	private String headImagePath;
	private String huanxinId;
	private Boolean isOnline;
	private String store;
	private List<W_Image> imageList;
	/**
	 * Kept apart from imageList; nothing here ties it to imageList.size().
	 */
	private Integer imageCount;
	private String facility;
	/**
	 * Boxed coordinates; either may be null.
	 */
	private Double latitude;
	private Double longitude;
	private W_Community community;

	public Double getTotalPrice() {
		return totalPrice;
	}

	public Double getUnitPrice() {
		return unitPrice;
	}

	public String getContactName() {
		return contactName;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public String getHeadImagePath() {
		return headImagePath;
	}

	public String getHuanxinId() {
		return huanxinId;
	}

	public Boolean getIsOnline() {
		return isOnline;
	}

	public String getStore() {
		return store;
	}

	public List<W_Image> getImageList() {
		return imageList;
	}

	public Integer getImageCount() {
		return imageCount;
	}

	public String getFacility() {
		return facility;
	}

	public Double getLatitude() {
		return latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public W_Community getCommunity() {
		return community;
	}

	@Override
	public View getItemView(Context context, View convertView,
			Activity_MyHouseList.MyHouseAdapter adapter, List houseList) {
		Item_MySaleHouse v;
		// A recycled view of another type, such as an Item_MyRentHouse from a W_RentHouse in the
		// same list, cannot be cast, so a fresh Item_MySaleHouse is made instead.
		if (convertView == null || !(convertView instanceof Item_MySaleHouse))
			v = new Item_MySaleHouse(context);
		else
			v = (Item_MySaleHouse) convertView;
		// Runs for new and reused rows alike, so every returned row is bound to this house, the
		// shared adapter and the list.
		v.setData(context, this, adapter, houseList);
		return v;
	}
}
