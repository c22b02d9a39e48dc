/*
 * Base for house records shown in Activity_MyHouseList. It holds tableId and source and leaves
 * row-view creation to each subclass.
 */
package com.alnonor.shht.webinterface.model;

import android.content.Context;
import android.view.View;
import com.alnonor.shht.activity.personinfo.Activity_MyHouseList;

import java.io.Serializable;
import java.util.List;

/**
 * 房源的公共部分；我的房源列表 (Activity_MyHouseList) 由各子类给出自己的行视图。
 */
public abstract class W_Base_House implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer tableId;
	private String source;

	public Integer getTableId() {
		return tableId;
	}

	public String getSource() {
		return source;
	}

	/**
	 * Implementations return a row bound to this house, reusing convertView only when it is their
	 * own view type. W_RentHouse and W_SaleHouse pass list on to the row's setData.
	 */
	public abstract View getItemView(Context context, View convertView,
			Activity_MyHouseList.MyHouseAdapter adapter, List list);
}
