/*
 * Response model that pairs one community with the second-hand sale listings and rental listings
 * tied to it, on top of whatever W_Base carries. Setters store the given references directly, and
 * either list is null until set.
 */
package com.alnonor.shht.webinterface.model;

import java.util.List;

/**
 * @Describe 根据小区获取小区和相关联的二手房信息和租房信息
 */
public class W_CommunityDetail extends W_Base {

    private W_Community community;
    private List<W_SaleHouse> saleHouseList;
    private List<W_RentHouse> rentHouseList;

    public W_Community getCommunity() {
        return community;
    }

    public void setCommunity(W_Community community) {
        this.community = community;
    }

    public List<W_RentHouse> getRentHouseList() {
        return rentHouseList;
    }

    public void setRentHouseList(List<W_RentHouse> rentHouseList) {
        this.rentHouseList = rentHouseList;
    }

    public List<W_SaleHouse> getSaleHouseList() {
        return saleHouseList;
    }

    public void setSaleHouseList(List<W_SaleHouse> saleHouseList) {
        this.saleHouseList = saleHouseList;
    }
}
