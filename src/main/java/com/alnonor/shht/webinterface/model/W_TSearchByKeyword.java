/*
 * Wraps a W_SearchByKeyword list on top of W_Base.
 */
package com.alnonor.shht.webinterface.model;

import java.util.List;

public class W_TSearchByKeyword extends W_Base {

    /**
     * Package-private rather than private, so code in this package can reach it without the
     * accessors.
     */
    List<W_SearchByKeyword> houseList;

    public List<W_SearchByKeyword> getHouseList() {
        return houseList;
    }

    public void setHouseList( List<W_SearchByKeyword> houseList ) {
        this.houseList = houseList;
    }
}
