/*
 * Asks the server to change an order's state. The constructor stores the order's table id, a
 * change type and free-form content under keys p1 to p3. getSuccessResult decodes the reply into a
 * W_OrderStateUpdate.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_OrderStateUpdate;

public class TuOrderStateUpdate extends TWebBase
{
	/**
	 * These are predefined values a caller can pass as type. The constructor does not check its
	 * argument against them.
	 */
	public static final String TYPE_PAID_SUCCESS = "paid";
	public static final String TYPE_REFUND = "refund";

	public TuOrderStateUpdate( SHHTAjaxCallBack callBack, Integer tableId, String type, String content )
	{
		super( "tuOrderStateUpdate.tuhtml", callBack );
		map.put( "p1", tableId );
		map.put( "p2", type );
		map.put( "p3", content );
	}

    public static W_OrderStateUpdate getSuccessResult( String jsonResult )
    {
        Gson gson = new GsonBuilder().setDateFormat( "yyyy-MM-dd HH:mm:ss" ).create();
        W_OrderStateUpdate w = gson.fromJson( jsonResult,
        		new TypeToken<W_OrderStateUpdate>(){}.getType() );
        return w;
    }

}
