/*
 * Simple province entry: a Long id and a name, with plain getters and setters and no validation.
 */
package com.alnonor.shht.webinterface.model;

public class W_Province {

    private Long tableId;
    private String theName;

    public Long getTableId() {
        return tableId;
    }

    public void setTableId(Long tableId) {
        this.tableId = tableId;
    }

    public String getTheName() {
        return theName;
    }

    public void setTheName(String theName) {
        this.theName = theName;
    }
}
