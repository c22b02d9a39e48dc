/*
 * Second step of publishing a wanted-to-rent request. The constructor copies the wanted criteria
 * from an M_PublishWantedRentHouse into the inherited map, and getSuccessResult decodes the reply.
 * A null m throws NullPointerException at the first getter.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.M_PublishWantedRentHouse;
import com.alnonor.shht.webinterface.model.W_PublishWantedBuyHouseSecond;

public class TuPublishWantedRentHouseSecond extends TWebBase
{

	public TuPublishWantedRentHouseSecond( SHHTAjaxCallBack callBack, M_PublishWantedRentHouse m )
	{
		super( "tuPublishWantedRentHouseSecond.tuhtml", callBack );

		map.put( "tableId", m.getTableId() );
		// theType is sent alongside the criteria, which the wanted-to-buy form does not send.
		map.put( "theType", m.getTheType() );
		// cityPartitionId is filled from getAreaId, so the key name differs from the getter.
		map.put( "cityPartitionId", m.getAreaId() );
		map.put( "businessAreaId", m.getBusinessAreaId() );
		map.put( "communityId", m.getCommunityId() );
		map.put( "communityName", m.getCommunityName() );
		map.put( "room", m.getRoom() );
		map.put( "hall", m.getHall() );
		map.put( "toilet", m.getToilet() );
		// lowerFloor and upperFloor send a floor range, and rent replaces the totalPrice used by
		// the buy form.
		map.put( "lowerFloor", m.getLowerFloor() );
		map.put( "upperFloor", m.getUpperFloor() );
		map.put( "orientation", m.getOrientation() );
		map.put( "square", m.getSquare() );
		map.put( "rent", m.getRent() );
		map.put( "finishDegree", m.getFinishDegree() );
		map.put( "facility", m.getFacility() );
		map.put( "feature", m.getFeature() );
		map.put( "theTitle", m.getTheTitle() );
		map.put( "description", m.getTheDescription() );
		map.put( "realHouseOperator", m.getRealHouseOperator() );
	}

    public static W_PublishWantedBuyHouseSecond getSuccessResult( String jsonResult )
    {
        Gson gson = new GsonBuilder().setDateFormat( "yyyy-MM-dd HH:mm:ss" ).create();
        W_PublishWantedBuyHouseSecond w = gson.fromJson( jsonResult,
        		new TypeToken<W_PublishWantedBuyHouseSecond>(){}.getType() );
        return w;
    }

}
