/*
 * Requests the valuation detail of one order, keyed by its table id under p1. The reply is decoded
 * into a W_OrderValuationDetail by the static getSuccessResult, so parsing does not need the
 * request object.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_OrderValuationDetail;

public class TuOrderValuationDetail extends TWebBase
{

	public TuOrderValuationDetail( SHHTAjaxCallBack callBack, Integer tableId )
	{
		super( "tuOrderValuationDetail.tuhtml", callBack );
		map.put( "p1", tableId );
	}

    public static W_OrderValuationDetail getSuccessResult( String jsonResult )
    {
        // Malformed reply text makes fromJson throw JsonSyntaxException, while null input yields
        // null.
        Gson gson = new GsonBuilder().setDateFormat( "yyyy-MM-dd HH:mm:ss" ).create();
        W_OrderValuationDetail w = gson.fromJson( jsonResult,
        		new TypeToken<W_OrderValuationDetail>(){}.getType() );
        return w;
    }

}
