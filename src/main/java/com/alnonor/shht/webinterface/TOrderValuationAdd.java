/*
 * Submits a valuation order built from an M_Valuation and decodes the JSON reply into
 * W_OrderValuationAdd.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.M_Valuation;
import com.alnonor.shht.webinterface.model.W_OrderValuationAdd;

public class TOrderValuationAdd extends TWebBase{

	/**
	 * Copies thirteen values from m_Valuation into map. A null model throws NullPointerException
	 * at the first getter, while null field values are handed to map.put as they are.
	 */
	public TOrderValuationAdd(SHHTAjaxCallBack shhtAjaxCallBack,M_Valuation m_Valuation) {
		super("tOrderValuationAdd.thtml", shhtAjaxCallBack);
		
		map.put("areaId", m_Valuation.getAreaId());
		map.put("address", m_Valuation.getAddress());
		map.put("contactName", m_Valuation.getContactName());
		map.put("contactPhone", m_Valuation.getContactPhone());
		map.put("theType", m_Valuation.getTheType());
		map.put("orderTime", m_Valuation.getOrderTime());
		map.put("valuationPurpose", m_Valuation.getValuationPurpose());
		map.put("square", m_Valuation.getSquare());
		// The receiver name, phone and address are keys separate from the contact pair above, and
		// they are copied without any comparison between the two.
		map.put("receiverName", m_Valuation.getReceiverName());
		map.put("receiverPhone", m_Valuation.getReceiverPhone());
		map.put("receiverAddress", m_Valuation.getReceiverAddress());
		map.put("thePrice", m_Valuation.getThePrice());
		map.put("payWay", m_Valuation.getPayWay());
		
	
	}

	public static W_OrderValuationAdd getSuccessResult(String jsonResult){
		Gson gson = new GsonBuilder()
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .create();
		W_OrderValuationAdd w = gson.fromJson(jsonResult, new TypeToken<W_OrderValuationAdd>(){}.getType());
		return w;
	}
	
}
