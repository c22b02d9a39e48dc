/*
 * Carries one page of W_Question items together with its page number, page size and page total,
 * written and read only through plain accessors; unlike the other page holders here it does not
 * extend W_Base.
 */
package com.alnonor.shht.webinterface.model;

import java.util.List;

public class W_TQuestionNewestList {
    private List<W_Question> questionNewestList;
    private Integer pageNumber;
    private Integer countPerPage;
    /**
     * Kept exactly as set; nothing derives it from countPerPage or checks pageNumber against it.
     */
    private Integer totalPage;

    public List<W_Question> getQuestionNewestList() {
        return this.questionNewestList;
    }

    public void setQuestionNewestList( List<W_Question> questionNewestList ) {
        this.questionNewestList = questionNewestList;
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
