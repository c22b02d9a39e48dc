/*
 * Carries an unread count on top of W_Base; the boxed Integer is null, not zero, until set.
 */
package com.alnonor.shht.webinterface.model;

public class W_TuNoticeOfUnReadCount extends W_Base {
    private Integer unReadCount;

    public Integer getUnReadCount() {
        return this.unReadCount;
    }

    public void setUnReadCount( Integer unReadCount ) {
        this.unReadCount = unReadCount;
    }

}
