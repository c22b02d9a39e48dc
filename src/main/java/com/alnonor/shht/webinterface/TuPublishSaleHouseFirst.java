/*
 * First step of publishing a sale listing. The constructor stores the contact's source, name,
 * gender, phone number and iCode under named keys. The static getSuccessResult turns the reply
 * JSON into a W_PublishSaleHouseFirst.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_PublishSaleHouseFirst;

public class TuPublishSaleHouseFirst extends TWebBase
{

	public TuPublishSaleHouseFirst( SHHTAjaxCallBack callBack, String source, String theName, 
			Integer gender, String phoneNumber,
			Integer iCode )
	{
		super( "tuPublishSaleHouseFirst.tuhtml", callBack );
		map.put( "source", source );
		map.put( "theName", theName );
		map.put( "gender", gender );
		map.put( "phoneNumber", phoneNumber );
		map.put( "iCode", iCode );
	}

    public static W_PublishSaleHouseFirst getSuccessResult( String jsonResult )
    {
        // A fresh Gson per call keeps parsing independent of any instance.
        Gson gson = new GsonBuilder().setDateFormat( "yyyy-MM-dd HH:mm:ss" ).create();
        W_PublishSaleHouseFirst w = gson.fromJson( jsonResult,
        		new TypeToken<W_PublishSaleHouseFirst>(){}.getType() );
        return w;
    }
}
