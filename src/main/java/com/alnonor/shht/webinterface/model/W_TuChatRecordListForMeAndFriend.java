/*
 * Carries one page of W_ChatRecord items with its page number, page size and page total on top of
 * W_Base, read and written through plain accessors.
 */
package com.alnonor.shht.webinterface.model;

import java.util.List;

public class W_TuChatRecordListForMeAndFriend extends W_Base {
    private List<W_ChatRecord> chatRecordList;
    private Integer pageNumber;
    private Integer countPerPage;
    /**
     * Boxed and null until set; nothing here ties it to countPerPage or the size of
     * chatRecordList.
     */
    private Integer totalPage;

    public List<W_ChatRecord> getChatRecordList() {
        return this.chatRecordList;
    }

    public void setChatRecordList( List<W_ChatRecord> chatRecordList ) {
        this.chatRecordList = chatRecordList;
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
