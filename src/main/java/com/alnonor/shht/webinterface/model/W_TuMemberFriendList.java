/*
 * Wraps a W_HuanxinFriend list on top of W_Base; the setter keeps the caller's list reference
 * rather than a copy.
 */
package com.alnonor.shht.webinterface.model;

import java.util.List;

public class W_TuMemberFriendList extends W_Base {

    private List<W_HuanxinFriend> friendList;

    public List<W_HuanxinFriend> getFriendList() {
        return this.friendList;
    }

    public void setFriendList( List<W_HuanxinFriend> friendList ) {
        this.friendList = friendList;
    }

}
