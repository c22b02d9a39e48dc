/*
 * Abstract base for wanted-to-buy listings: it adds contact, price, title, time and area text plus
 * huanxinId, memberId, isOnline and propertyNumber to W_Base_House. It leaves getView to each
 * subclass, which builds its own Item_WantedBuy list row. Fields are boxed, so anything unset
 * reads as null.
 */
package com.alnonor.shht.webinterface.model;

import android.content.Context;
import android.view.View;

import com.alnonor.shht.customv_view.Item_WantedBuy;

public abstract class W_WantedBuyBase extends W_Base_House {

    /**
     * Java serialization checks this fixed id on read; without it the id would be computed from
     * the class shape and would shift with edits.
     */
    private static final long serialVersionUID = 1774311434658718014L;

    private String contactName;
    /**
     * Double here, while W_WantedBuyHouseDetail keeps totalPrice as Integer.
     */
    private Double totalPrice;
    private String theTitle;
    private String updateTime;
    private String areaName;

    private String huanxinId;
    private Integer memberId;
    /**
     * Boxed Boolean, null until set, so unbox it only after a null check.
     */
    private Boolean isOnline;
    private String propertyNumber;


    public String getContactName() {
        return this.contactName;
    }

    public void setContactName( String contactName ) {
        this.contactName = contactName;
    }

    public Double getTotalPrice() {
        return this.totalPrice;
    }

    public void setTotalPrice( Double totalPrice ) {
        this.totalPrice = totalPrice;
    }

    public String getTheTitle() {
        return this.theTitle;
    }

    public void setTheTitle( String theTitle ) {
        this.theTitle = theTitle;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime( String updateTime ) {
        this.updateTime = updateTime;
    }

    public String getAreaName() {
        return this.areaName;
    }

    public void setAreaName( String areaName ) {
        this.areaName = areaName;
    }

    /**
     * Subclasses return a bound Item_WantedBuy; W_WantedBuyHouse reuses the given view when it is
     * non-null and binds itself with the label 住宅.
     */
    public abstract Item_WantedBuy getView( Context context, View view );

    public String getHuanxinId() {
        return huanxinId;
    }

    public void setHuanxinId( String huanxinId ) {
        this.huanxinId = huanxinId;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public void setMemberId( Integer memberId ) {
        this.memberId = memberId;
    }

    public Boolean getIsOnline() {
        return isOnline;
    }

    public void setIsOnline( Boolean isOnline ) {
        this.isOnline = isOnline;
    }

    public String getPropertyNumber() {
        return propertyNumber;
    }

    public void setPropertyNumber( String propertyNumber ) {
        this.propertyNumber = propertyNumber;
    }
}
