/*
 * Second step of publishing a wanted-to-buy request. The constructor copies the wanted criteria
 * from an M_PublishWantedBuyHouse into the inherited map, and getSuccessResult decodes the reply.
 * A null m throws NullPointerException at the first getter.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.M_PublishWantedBuyHouse;
import com.alnonor.shht.webinterface.model.W_PublishWantedRentHouseSecond;

public class TuPublishWantedBuyHouseSecond extends TWebBase
{

	public TuPublishWantedBuyHouseSecond( SHHTAjaxCallBack callBack, M_PublishWantedBuyHouse m )
	{
		super( "tuPublishWantedBuyHouseSecond.tuhtml", callBack );

		map.put( "tableId", m.getTableId() );
		// cityPartitionId is filled from getAreaId, so key and getter names differ.
		map.put( "cityPartitionId", m.getAreaId() );
		map.put( "businessAreaId", m.getBusinessAreaId() );
		map.put( "communityId", m.getCommunityId() );
		map.put( "communityName", m.getCommunityName() );
		map.put( "room", m.getRoom() );
		map.put( "hall", m.getHall() );
		map.put( "toilet", m.getToilet() );
		// A floor range, lowerFloor to upperFloor, is sent here instead of the single theFloor and
		// totalFloor used by listing forms.
		map.put( "lowerFloor", m.getLowerFloor() );
		map.put( "upperFloor", m.getUpperFloor() );
		map.put( "square", m.getSquare() );
		map.put( "totalPrice", m.getTotalPrice() );
		map.put( "finishDegree", m.getFinishDegree() );
		map.put( "facility", m.getFacility() );
		map.put( "feature", m.getFeature() );
		map.put( "theTitle", m.getTheTitle() );
		map.put( "description", m.getTheDescription() );
		map.put( "orientation", m.getOrientation() );
		map.put( "realHouseOperator", m.getRealHouseOperator() );
	}

    public static W_PublishWantedRentHouseSecond getSuccessResult( String jsonResult )
    {
        Gson gson = new GsonBuilder().setDateFormat( "yyyy-MM-dd HH:mm:ss" ).create();
        W_PublishWantedRentHouseSecond w = gson.fromJson( jsonResult,
        		new TypeToken<W_PublishWantedRentHouseSecond>(){}.getType() );
        return w;
    }

}
