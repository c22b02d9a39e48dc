/*
 * Carries one page of a member's orders, with its paging values, on top of W_Base. The list is
 * typed to W_Base_Order, so it can hold instances of any of its subclasses side by side.
 */
package com.alnonor.shht.webinterface.model;

import java.util.List;

/**
 * @Describe 用户-订单查询（个人，房源服务，专家服务）
 */
public class W_OrderListForMe extends W_Base {

    private List<W_Base_Order> orderList;
    private Integer pageNumber; // 第几页
    private Integer countPerPage; // 每页的个数
    /**
     * Stored as given. Nothing here derives it from pageNumber, countPerPage or the size of the
     * list.
     */
    private Integer totalPage; // 总页数

    public List<W_Base_Order> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<W_Base_Order> orderList) {
        this.orderList = orderList;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public Integer getCountPerPage() {
        return countPerPage;
    }

    public void setCountPerPage(Integer countPerPage) {
        this.countPerPage = countPerPage;
    }

    public Integer getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(Integer totalPage) {
        this.totalPage = totalPage;
    }
}
