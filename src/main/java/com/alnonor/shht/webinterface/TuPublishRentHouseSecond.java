/*
 * Second step of publishing a rental listing. The constructor copies the listing fields of an
 * M_PublishRentHouse into the inherited map, one getter per key. getSuccessResult decodes the
 * reply into a W_PublishRentHouseSecond. If m is null, the first getter call throws
 * NullPointerException after super has already run but before any key is stored. Values are read
 * once, at construction, so the map holds whatever the getters returned at that moment.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.M_PublishRentHouse;
import com.alnonor.shht.webinterface.model.W_PublishRentHouseSecond;

public class TuPublishRentHouseSecond extends TWebBase
{

	public TuPublishRentHouseSecond( SHHTAjaxCallBack callBack, M_PublishRentHouse m )
	{
		super( "tuPublishRentHouseSecond.tuhtml", callBack );

		map.put( "tableId", m.getTableId() );
		// The key cityPartitionId is filled from getAreaId. Key names and model getter names
		// differ here, so a rename on either side must keep the key string unchanged.
		map.put( "cityPartitionId", m.getAreaId() );
		map.put( "businessAreaId", m.getBusinessAreaId() );
		map.put( "communityId", m.getCommunityId() );
		map.put( "communityName", m.getCommunityName() );
		map.put( "theType", m.getTheType() );
		map.put( "dong", m.getDong() );
		map.put( "unit", m.getUnit() );
		map.put( "shi", m.getShi() );
		map.put( "room", m.getRoom() );
		map.put( "hall", m.getHall() );
		map.put( "toilet", m.getToilet() );
		map.put( "theFloor", m.getTheFloor() );
		map.put( "totalFloor", m.getTotalFloor() );
		map.put( "square", m.getSquare() );
		map.put( "rent", m.getRent() );
		map.put( "rentType", m.getRentType() );
		map.put( "finishDegree", m.getFinishDegree() );
		map.put( "facility", m.getFacility() );
		map.put( "feature", m.getFeature() );
		map.put( "theTitle", m.getTheTitle() );
		// The key description takes getTheDescription. This is another case where the key does not
		// match the getter name.
		map.put( "description", m.getTheDescription() );
		map.put( "houseType", m.getHouseType() );
		map.put( "landImagePath", m.getLandImagePath() );
		map.put( "houseImagePath", m.getHouseImagePath() );
		map.put( "orientation", m.getOrientation() );
		map.put( "propertyType", m.getPropertyType() );
		map.put( "buildingType", m.getBuildingType() );
		map.put( "propertyFee", m.getPropertyFee() );
		map.put( "coverImage", m.getCoverImage() );
		map.put( "orientation", m.getOrientation() );
		map.put( "realHouseOperator", m.getRealHouseOperator() );
		map.put( "coverSquare", m.getCoverSquare() );
		map.put( "gardenSquare", m.getGardenSquare() );
		map.put( "propertyFee", m.getPropertyFee() );
	}

    public static W_PublishRentHouseSecond getSuccessResult( String jsonResult )
    {
        // The reply is parsed with the same date pattern as the other requests, so any Date field
        // must arrive as year-month-day followed by 24-hour time.
        Gson gson = new GsonBuilder().setDateFormat( "yyyy-MM-dd HH:mm:ss" ).create();
        W_PublishRentHouseSecond w_PublishRentHouseSecond = gson.fromJson( jsonResult,
        		new TypeToken<W_PublishRentHouseSecond>(){}.getType() );
        return w_PublishRentHouseSecond;
    }
}
