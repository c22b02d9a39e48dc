/*
 * Request model on top of W_Base that carries a list of image-info ids. The list is kept by
 * reference and may be null.
 */
package com.alnonor.shht.webinterface.model;

import java.util.List;

public class W_ImageInfoAdd extends W_Base {

    private List<Integer> imageInfoIdList; // 图片信息Id集合

    public List<Integer> getImageInfoIdList() {
        return imageInfoIdList;
    }

    public void setImageInfoIdList(List<Integer> imageInfoIdList) {
        this.imageInfoIdList = imageInfoIdList;
    }
}
