/*
 * Wraps one W_Member on top of W_Base for a password change, holding the reference as given.
 */
package com.alnonor.shht.webinterface.model;

/**
 * @Describe 成员密码修改
 */
public class W_MemberUpdatePassword extends W_Base {

    private W_Member member;

    public W_Member getMember() {
        return member;
    }

    public void setMember(W_Member member) {
        this.member = member;
    }
}
