/*
 * Carries one page of W_SaleHouse items with its page number, page size and page total on top of
 * W_Base, read and written through plain accessors.
 */
package com.alnonor.shht.webinterface.model;

import java.util.List;

public class W_TSaleHouseListOfBroker extends W_Base {
    private List<W_SaleHouse> saleHouseList;
    private Integer pageNumber;
    private Integer countPerPage;
    /**
     * Boxed and null until set; nothing here computes it from countPerPage, e.g. 23 items at 10
     * per page giving 3.
     */
    private Integer totalPage;

    public List<W_SaleHouse> getSaleHouseList() {
        return this.saleHouseList;
    }

    public void setSaleHouseList( List<W_SaleHouse> saleHouseList ) {
        this.saleHouseList = saleHouseList;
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
