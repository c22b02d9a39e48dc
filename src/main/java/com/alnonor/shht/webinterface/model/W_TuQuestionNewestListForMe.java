/*
 * Carries one page of W_Question items with its page number, page size and page total on top of
 * W_Base, read and written through plain accessors.
 */
package com.alnonor.shht.webinterface.model;

import java.util.List;

public class W_TuQuestionNewestListForMe extends W_Base {
    private List<W_Question> questionList;
    private Integer pageNumber;
    private Integer countPerPage;
    /**
     * Boxed and null until set; nothing here ties it to countPerPage or the size of questionList.
     */
    private Integer totalPage;

    public List<W_Question> getQuestionList() {
        return this.questionList;
    }

    public void setQuestionList( List<W_Question> questionList ) {
        this.questionList = questionList;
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
