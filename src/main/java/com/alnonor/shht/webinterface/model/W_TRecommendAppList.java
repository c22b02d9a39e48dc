/*
 * Carries one page of W_RecommendApp items with its page number, page size and page total on top
 * of W_Base, all read and written through plain accessors.
 */
package com.alnonor.shht.webinterface.model;

import java.util.List;

public class W_TRecommendAppList extends W_Base {
    private List<W_RecommendApp> recommendAppList;
    private Integer pageNumber;
    private Integer countPerPage;
    /**
     * Boxed and null until set, so unboxing an unset page field, as in int n = getTotalPage(),
     * throws NullPointerException.
     */
    private Integer totalPage;

    public List<W_RecommendApp> getRecommendAppList() {
        return this.recommendAppList;
    }

    public void setRecommendAppList( List<W_RecommendApp> recommendAppList ) {
        this.recommendAppList = recommendAppList;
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
