/*
 * First step of publishing a rental listing. The constructor records the contact's source, name,
 * gender, phone number and icode under named keys rather than positional ones. getSuccessResult
 * decodes the server's reply into a W_PublishRentHouseFirst.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_PublishRentHouseFirst;

public class TuPublishRentHouseFirst extends TWebBase
{

	public TuPublishRentHouseFirst( SHHTAjaxCallBack callBack, String source, String theName, 
			Integer gender, String phoneNumber,
			Integer icode )
	{
		super( "tuPublishRentHouseFirst.tuhtml", callBack );
		map.put( "source", source );
		map.put( "theName", theName );
		map.put( "gender", gender );
		map.put( "phoneNumber", phoneNumber );
		// The key is spelled iCode while the parameter is icode. Only the key string goes into the
		// map, so keep its spelling when editing.
		map.put( "iCode", icode );
	}

    public static W_PublishRentHouseFirst getSuccessResult( String jsonResult )
    {
        Gson gson = new GsonBuilder().setDateFormat( "yyyy-MM-dd HH:mm:ss" ).create();
        W_PublishRentHouseFirst w_PublishRentHouseFirst = gson.fromJson( jsonResult,
        		new TypeToken<W_PublishRentHouseFirst>(){}.getType() );

        return w_PublishRentHouseFirst;
    }

}
