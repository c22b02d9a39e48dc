/*
 * Exposes the W_HuanxinFriend list held in friendList through getServiceList, on top of W_Base.
 */
package com.alnonor.shht.webinterface.model;

import java.util.List;

public class W_TuAdminServiceList extends W_Base {

    private List<W_HuanxinFriend> friendList;

    public List<W_HuanxinFriend> getServiceList() {
        return this.friendList;
    }

}
