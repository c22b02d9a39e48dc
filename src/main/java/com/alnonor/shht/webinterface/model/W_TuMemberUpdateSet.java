/*
 * Wraps one W_Member on top of W_Base, with a getter and setter for it.
 */
package com.alnonor.shht.webinterface.model;

public class W_TuMemberUpdateSet extends W_Base {

    private W_Member member;

    public W_Member getMember() {
        return this.member;
    }

    public void setMember( W_Member member ) {
        this.member = member;
    }
}
