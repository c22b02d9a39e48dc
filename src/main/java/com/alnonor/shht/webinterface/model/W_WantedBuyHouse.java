/*
 * Concrete wanted-to-buy listing that adds area, floor range, room layout, fees, community and
 * description fields to W_WantedBuyBase, and binds itself into two kinds of list rows. getView
 * fills an Item_WantedBuy with this listing and the fixed label 住宅, reusing the passed view when
 * there is one. getItemView fills an Item_MyWantedBuyHouse together with the adapter and list it
 * is given. Both methods return the same view object they bind, so a list adapter can recycle it.
 */
package com.alnonor.shht.webinterface.model;

import android.content.Context;
import android.view.View;

import com.alnonor.shht.activity.personinfo.Activity_MyHouseList;
import com.alnonor.shht.customv_view.Item_MyWantedBuyHouse;
import com.alnonor.shht.customv_view.Item_WantedBuy;

import java.util.List;

public class W_WantedBuyHouse extends W_WantedBuyBase {

    /**
     * Own fixed serialization id, separate from the one in W_WantedBuyBase; change it only when
     * old serialized data must stop loading.
     */
    private static final long serialVersionUID = 3170165154566103260L;

    /**
     * 片区ID
     */
    private Long areaId;

    /**
     * Floor range as a start and an end; the detail model also has a single theFloor and
     * totalFloor.
     */
    private Integer theStartFloor;
    /**
     * Nothing here checks that theEndFloor is at least theStartFloor; a range of 12 to 3 is stored
     * as given.
     */
    private Integer theEndFloor;
    private String businessAreaName;
    /**
     * Integer, while areaId above is Long.
     */
    private Integer businessAreaId;

    //厕所
    private Integer toilet;

    //物业费
    private Double propertyFee;


    //社区
    private Integer communityId;

    /**
     * Integer code stored as given; nothing here interprets it, and W_WantedBuyHouseDetail has no
     * such field.
     */
    private Integer state;


    //室
    private Integer room;

    //厅
    private Integer hall;

    //具体描述
    private String theDescription;

    //联系电话
    private String phoneNumber;

    /**
     * Name text kept apart from communityId; nothing keeps the two in step.
     */
    private String communityName;

    //平方数
    private Double square;

    //装修
    private String finishDegree;

    //朝向
    private String orientation;

    //房型特点
    private String feature;

    //配套设施
    private String facility;


    public Long getAreaId() {
        return areaId;
    }

    public void setAreaId( Long areaId ) {
        this.areaId = areaId;
    }

    public Integer getTheStartFloor() {
        return theStartFloor;
    }

    public void setTheStartFloor( Integer theStartFloor ) {
        this.theStartFloor = theStartFloor;
    }

    public Integer getTheEndFloor() {
        return theEndFloor;
    }

    public void setTheEndFloor( Integer theEndFloor ) {
        this.theEndFloor = theEndFloor;
    }

    public String getBusinessAreaName() {
        return businessAreaName;
    }

    public void setBusinessAreaName( String businessAreaName ) {
        this.businessAreaName = businessAreaName;
    }

    public Integer getBusinessAreaId() {
        return businessAreaId;
    }

    public void setBusinessAreaId( Integer businessAreaId ) {
        this.businessAreaId = businessAreaId;
    }

    public Integer getToilet() {
        return toilet;
    }

    public void setToilet( Integer toilet ) {
        this.toilet = toilet;
    }

    public Double getPropertyFee() {
        return propertyFee;
    }

    public void setPropertyFee( Double propertyFee ) {
        this.propertyFee = propertyFee;
    }




    public Integer getCommunityId() {
        return communityId;
    }

    public void setCommunityId( Integer communityId ) {
        this.communityId = communityId;
    }

    public Integer getState() {
        return state;
    }

    public void setState( Integer state ) {
        this.state = state;
    }

    public Integer getRoom() {
        return room;
    }

    public void setRoom( Integer room ) {
        this.room = room;
    }

    public Integer getHall() {
        return hall;
    }

    public void setHall( Integer hall ) {
        this.hall = hall;
    }

    public String getTheDescription() {
        return theDescription;
    }

    public void setTheDescription( String theDescription ) {
        this.theDescription = theDescription;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber( String phoneNumber ) {
        this.phoneNumber = phoneNumber;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName( String communityName ) {
        this.communityName = communityName;
    }




    /**
     * Double here but Integer in W_WantedBuyHouseDetail, so an area of 89.5 cannot move to the
     * detail model without a conversion that drops the .5.
     */
    public Double getSquare() {
        return square;
    }

    public void setSquare( Double square ) {
        this.square = square;
    }

    public String getFinishDegree() {
        return finishDegree;
    }

    public void setFinishDegree( String finishDegree ) {
        this.finishDegree = finishDegree;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation( String orientation ) {
        this.orientation = orientation;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature( String feature ) {
        this.feature = feature;
    }

    public String getFacility() {
        return facility;
    }

    public void setFacility( String facility ) {
        this.facility = facility;
    }

    /**
     * Callers must pass null or an Item_WantedBuy: null builds a new row, and any other non-null
     * view hits the cast and throws ClassCastException. The row is rebound on every call, so a
     * recycled row always shows this listing.
     */
    @Override
    public Item_WantedBuy getView( Context context, View view ) {
        if( view == null ) {
            view = new Item_WantedBuy( context );
        } else {
            view = (Item_WantedBuy) view;
        }

        ( (Item_WantedBuy) view ).setData( this, "住宅" );
        return (Item_WantedBuy) view;
    }

    /**
     * Overrides a getItemView declared higher up. Unlike getView, it tests the type first, so a
     * recycled view of any other class is dropped. A new Item_MyWantedBuyHouse is built before
     * this listing is bound with the adapter and list.
     */
    @Override
    public View getItemView( Context context, View view,
                             Activity_MyHouseList.MyHouseAdapter adapter, List list ) {

        if( view != null && view instanceof Item_MyWantedBuyHouse ) {
            view = (Item_MyWantedBuyHouse) view;
        } else {
            view = new Item_MyWantedBuyHouse( context );
        }

        ( (Item_MyWantedBuyHouse) view ).setData( context,
                W_WantedBuyHouse.this, adapter, list );

        return (Item_MyWantedBuyHouse) view;

    }
}
