/*
 * Fetches one page of the current user's rental listings. The constructor stores page number and
 * page size under p1 and p2, then area id and state taken from an M_RealEstateList under p3 and
 * p4. getSuccessResult decodes the reply.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.M_RealEstateList;
import com.alnonor.shht.webinterface.model.W_RentHouseListForMe;

public class TuRentHouseListForMe extends TWebBase
{

	public TuRentHouseListForMe( SHHTAjaxCallBack callBack, Integer pageNumber, Integer countPerPage,
			M_RealEstateList m )
	{
		super( "tuRentHouseListForMe.tuhtml", callBack );
		map.put( "p1", pageNumber );
		map.put( "p2", countPerPage );
		// Only getAreaId and getState are read from m. A null m throws NullPointerException after
		// the paging keys are stored.
		map.put( "p3", m.getAreaId() );
		map.put( "p4", m.getState() );
	}

    public static W_RentHouseListForMe getSuccessResult( String jsonResult )
    {
        Gson gson = new GsonBuilder().setDateFormat( "yyyy-MM-dd HH:mm:ss" ).create();
        W_RentHouseListForMe w = gson.fromJson( jsonResult,
        		new TypeToken<W_RentHouseListForMe>(){}.getType() );
        return w;
    }

}
