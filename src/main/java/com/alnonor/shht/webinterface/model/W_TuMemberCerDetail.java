/*
 * Wraps one W_MemberCer on top of W_Base through a getter and setter; it is null until set.
 */
package com.alnonor.shht.webinterface.model;

public class W_TuMemberCerDetail extends W_Base {

    private W_MemberCer memberCer;

    public W_MemberCer getMemberCer() {
        return this.memberCer;
    }

    public void setMemberCer( W_MemberCer memberCer ) {
        this.memberCer = memberCer;
    }

}
