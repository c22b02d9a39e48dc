/*
 * First step of publishing a wanted-to-buy request. The constructor records source, name, gender,
 * phone number and iCode under named keys. The static getSuccessResult decodes the reply into a
 * W_PublishWantedBuyHouseFirst.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_PublishWantedBuyHouseFirst;

public class TuPublishWantedBuyHouseFirst extends TWebBase
{

	public TuPublishWantedBuyHouseFirst( SHHTAjaxCallBack callBack, String source, String theName, 
			Integer gender, String phoneNumber,
			Integer iCode )
	{
		super( "tuPublishWantedBuyHouseFirst.tuhtml", callBack );
		map.put( "source", source );
		map.put( "theName", theName );
		map.put( "gender", gender );
		map.put( "phoneNumber", phoneNumber );
		map.put( "iCode", iCode );
	}

    public static W_PublishWantedBuyHouseFirst getSuccessResult( String jsonResult )
    {
        // A new Gson per call, using the same date pattern as the other requests.
        Gson gson = new GsonBuilder().setDateFormat( "yyyy-MM-dd HH:mm:ss" ).create();
        W_PublishWantedBuyHouseFirst w = gson.fromJson( jsonResult,
        		new TypeToken<W_PublishWantedBuyHouseFirst>(){}.getType() );
        return w;
    }
}
