/*
 * Holds a W_CommunityForMap list on top of W_Base, shaped like the rent-house version; the setter
 * keeps the caller's list reference.
 */
package com.alnonor.shht.webinterface.model;

import java.util.List;

public class W_TSaleHouseListForCommunity extends W_Base {
    private List<W_CommunityForMap> communityList;

    public List<W_CommunityForMap> getCommunityList() {
        return this.communityList;
    }

    public void setCommunityList( List<W_CommunityForMap> communityList ) {
        this.communityList = communityList;
    }

}
