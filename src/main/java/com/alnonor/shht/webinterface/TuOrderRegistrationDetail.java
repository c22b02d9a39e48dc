/*
 * Requests the detail of one order registration by its table id, which is stored under key p1. The
 * static getSuccessResult decodes the reply JSON into a W_OrderRegistrationDetail and needs no
 * instance.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_OrderRegistrationDetail;

public class TuOrderRegistrationDetail extends TWebBase
{

	public TuOrderRegistrationDetail( SHHTAjaxCallBack callBack, Integer tableId )
	{
		super( "tuOrderRegistrationDetail.tuhtml", callBack );
		map.put( "p1", tableId );
	}

    public static W_OrderRegistrationDetail getSuccessResult( String jsonResult )
    {
        // A new Gson is built on every call, so separate parses share no state.
        Gson gson = new GsonBuilder().setDateFormat( "yyyy-MM-dd HH:mm:ss" ).create();
        W_OrderRegistrationDetail w = gson.fromJson( jsonResult,
        		new TypeToken<W_OrderRegistrationDetail>(){}.getType() );
        return w;
    }

}
