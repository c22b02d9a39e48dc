/*
 * First step of publishing a wanted-to-rent request. The constructor stores the contact's source,
 * name, gender, phone number and iCode under named keys. The static getSuccessResult turns the
 * reply into a W_PublishWantedRentHouseFirst.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_PublishWantedRentHouseFirst;

public class TuPublishWantedRentHouseFirst extends TWebBase
{

	public TuPublishWantedRentHouseFirst( SHHTAjaxCallBack callBack, String source, String theName, 
			Integer gender, String phoneNumber,
			Integer iCode )
	{
		super( "tuPublishWantedRentHouseFirst.tuhtml", callBack );
		map.put( "source", source );
		map.put( "theName", theName );
		map.put( "gender", gender );
		map.put( "phoneNumber", phoneNumber );
		map.put( "iCode", iCode );
	}

    public static W_PublishWantedRentHouseFirst getSuccessResult( String jsonResult )
    {
        // Gson parses Date fields in the year-month-day 24-hour pattern and throws on malformed
        // JSON.
        Gson gson = new GsonBuilder().setDateFormat( "yyyy-MM-dd HH:mm:ss" ).create();
        W_PublishWantedRentHouseFirst w = gson.fromJson( jsonResult,
        		new TypeToken<W_PublishWantedRentHouseFirst>(){}.getType() );
        return w;
    }
}
