/*
 * Response model that wraps a list of communities on top of W_Base. The list is stored and
 * returned by reference.
 */
package com.alnonor.shht.webinterface.model;

import java.util.List;

public class W_CommunityListForInput extends W_Base {

    private List<W_Community> communityList;

    public List<W_Community> getCommunityList() {
        return communityList;
    }

    public void setCommunityList(List<W_Community> communityList) {
        this.communityList = communityList;
    }

}
