/*
 * Sends the query for the current user's order list and decodes its reply. The constructor hands
 * the endpoint name and callback to TWebBase, then stores type, state, page number and page size
 * under the positional keys p1 to p4.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.webinterface.model.W_OrderListForMe;

public class TuOrderListForMe extends TWebBase
{

	public TuOrderListForMe( SHHTAjaxCallBack callBack, String type, Integer state, Integer pageNumber, 
			Integer countPerPage )
	{
		super( "tuOrderListForMe.tuhtml", callBack );
		map.put( "p1", type );
		map.put( "p2", state );
		map.put( "p3", pageNumber );
		map.put( "p4", countPerPage );
	}

    public static W_OrderListForMe getSuccessResult( String jsonResult )
    {
        // Gson reads Date fields only in the pattern year-month-day followed by 24-hour time.
        Gson gson = new GsonBuilder().setDateFormat( "yyyy-MM-dd HH:mm:ss" ).create();
        W_OrderListForMe w = gson.fromJson( jsonResult, new TypeToken<W_OrderListForMe>(){}.getType() );
        return w;
    }

}
