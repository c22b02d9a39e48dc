/*
 * Carries one page of notices, together with the filter and paging values of a member's notice
 * query, on top of W_Base. The association type and id form a pair. pageNumber and countPerPage
 * select a page, and totalPage reports how many pages there are.
 */
package com.alnonor.shht.webinterface.model;

import java.util.List;

/**
 * @Describe 用户-查询订单消息（个人，房源服务，专家服务）
 */
public class W_NoticeListForMe extends W_Base {

    private String theAssociatedType; // 关联类型
    private Integer theAssociatedId;     // 关联id
    /**
     * Stored by reference and null until set.
     */
    private List<W_Notice> noticeList;
    private Integer pageNumber; // 第几页
    private Integer countPerPage; // 每页的个数
    /**
     * Set independently of the list and the paging inputs. Nothing in this class computes it from
     * a total count.
     */
    private Integer totalPage; // 总页数

    public String getTheAssociatedType() {
        return theAssociatedType;
    }

    public void setTheAssociatedType(String theAssociatedType) {
        this.theAssociatedType = theAssociatedType;
    }

    public Integer getTheAssociatedId() {
        return theAssociatedId;
    }

    public void setTheAssociatedId(Integer theAssociatedId) {
        this.theAssociatedId = theAssociatedId;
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

    public List<W_Notice> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(List<W_Notice> noticeList) {
        this.noticeList = noticeList;
    }
}
