/*
 * Second step of publishing a sale listing. The constructor copies fields from an
 * M_PublishSaleHouse into the inherited map, and getSuccessResult decodes the reply into a
 * W_PublishSaleHouseSecond. Unlike the rental form, it sends totalPrice instead of rent and
 * rentType. A null m throws NullPointerException at the first getter.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.M_PublishSaleHouse;
import com.alnonor.shht.webinterface.model.W_PublishSaleHouseSecond;

public class TuPublishSaleHouseSecond extends TWebBase
{

	public TuPublishSaleHouseSecond( SHHTAjaxCallBack callBack, M_PublishSaleHouse m )
	{
		super( "tuPublishSaleHouseSecond.tuhtml", callBack );

		map.put( "tableId", m.getTableId() );
		// cityPartitionId is filled from getAreaId. The key name, not the getter name, is what the
		// map records.
		map.put( "cityPartitionId", m.getAreaId() );
		map.put( "businessAreaId", m.getBusinessAreaId() );
		map.put( "communityId", m.getCommunityId() );
		map.put( "communityName", m.getCommunityName() );
		map.put( "dong", m.getDong() );
		map.put( "unit", m.getUnit() );
		map.put( "shi", m.getShi() );
		map.put( "room", m.getRoom() );
		map.put( "hall", m.getHall() );
		map.put( "toilet", m.getToilet() );
		map.put( "theFloor", m.getTheFloor() );
		map.put( "totalFloor", m.getTotalFloor() );
		map.put( "coverSquare", m.getCoverSquare() );
		map.put( "square", m.getSquare() );
		map.put( "gardenSquare", m.getGardenSquare() );
		map.put( "totalPrice", m.getTotalPrice() );
		map.put( "finishDegree", m.getFinishDegree() );
		map.put( "facility", m.getFacility() );
		map.put( "feature", m.getFeature() );
		map.put( "theTitle", m.getTheTitle() );
		// The key description comes from getTheDescription. Keep the shorter key if the getter is
		// renamed.
		map.put( "description", m.getTheDescription() );
		map.put( "houseType", m.getHouseType() );
		map.put( "landImagePath", m.getLandImagePath() );
		map.put( "houseImagePath", m.getHouseImagePath() );
		map.put( "orientation", m.getOrientation() );
		map.put( "propertyType", m.getPropertyType() );
		map.put( "buildingType", m.getBuildingType() );
		map.put( "propertyFee", m.getPropertyFee() );
		map.put( "coverImage", m.getCoverImage() );
		map.put( "realHouseOperator", m.getRealHouseOperator() );
	}

    public static W_PublishSaleHouseSecond getSuccessResult( String jsonResult )
    {
        // Date fields in the reply must match the year-month-day 24-hour pattern, or parsing
        // fails.
        Gson gson = new GsonBuilder().setDateFormat( "yyyy-MM-dd HH:mm:ss" ).create();
        W_PublishSaleHouseSecond w = gson.fromJson( jsonResult,
        		new TypeToken<W_PublishSaleHouseSecond>(){}.getType() );
        return w;
    }
}
