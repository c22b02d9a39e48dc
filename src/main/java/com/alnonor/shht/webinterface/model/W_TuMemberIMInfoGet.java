/*
 * Exposes the W_HuanxinUser held in field member through getHuanxinUser; there is no setter.
 */
package com.alnonor.shht.webinterface.model;

public class W_TuMemberIMInfoGet extends W_Base {

    private W_HuanxinUser member;

    public W_HuanxinUser getHuanxinUser() {
        return this.member;
    }

}
