/*
 * Submits a registration order built from an M_Registration and decodes the JSON reply into
 * W_OrderRegistrationAdd.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.M_Registration;
import com.alnonor.shht.webinterface.model.W_OrderRegistrationAdd;

public class TOrderRegistrationAdd extends TWebBase{
	
	/**
	 * Copies eight values from m_Registration into the inherited map, under keys named like its
	 * getters. The model must be non-null. orderTime goes in exactly as its getter returns it,
	 * with no formatting here. areaId through orderTime, thePrice and payWay use the same keys as
	 * in TOrderValuationAdd.
	 */
	public TOrderRegistrationAdd(SHHTAjaxCallBack shhtAjaxCallBack,M_Registration m_Registration) {
		super("tOrderRegistrationAdd.thtml", shhtAjaxCallBack);
		map.put("areaId", m_Registration.getAreaId());
		map.put("address", m_Registration.getAddress());
		map.put("contactName", m_Registration.getContactName());
		map.put("contactPhone", m_Registration.getContactPhone());
		map.put("theType", m_Registration.getTheType());
		map.put("orderTime", m_Registration.getOrderTime());
		map.put("thePrice", m_Registration.getThePrice());
		map.put("payWay", m_Registration.getPayWay());
	}

	public static W_OrderRegistrationAdd getSuccessResult(String jsonResult){
		Gson gson = new GsonBuilder()
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .create();
		W_OrderRegistrationAdd w_OrderRegistrationAdd = gson.fromJson(jsonResult, new TypeToken<W_OrderRegistrationAdd>(){}.getType());
		return w_OrderRegistrationAdd;
	}
	
}
