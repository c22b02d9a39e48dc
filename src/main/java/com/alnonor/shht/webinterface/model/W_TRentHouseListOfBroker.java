/*
 * Carries one page of W_RentHouse items with its page number, page size and page total on top of
 * W_Base, read and written through plain accessors.
 */
package com.alnonor.shht.webinterface.model;

import java.util.List;

public class W_TRentHouseListOfBroker extends W_Base {
    private List<W_RentHouse> rentHouseList;
    private Integer pageNumber;
    private Integer countPerPage;
    /**
     * Stored as given; nothing here compares it with pageNumber or the list size, so a pageNumber
     * of 5 with totalPage 3 passes unchecked.
     */
    private Integer totalPage;

    public List<W_RentHouse> getRentHouseList() {
        return this.rentHouseList;
    }

    public void setRentHouseList( List<W_RentHouse> rentHouseList ) {
        this.rentHouseList = rentHouseList;
    }

    public Integer getPageNumber() {
        return this.pageNumber;
    }

    public void setPageNumber( Integer pageNumber ) {
        this.pageNumber = pageNumber;
    }

    public Integer getCountPerPage() {
        return this.countPerPage;
    }

    public void setCountPerPage( Integer countPerPage ) {
        this.countPerPage = countPerPage;
    }

    public Integer getTotalPage() {
        return this.totalPage;
    }

    public void setTotalPage( Integer totalPage ) {
        this.totalPage = totalPage;
    }

}
