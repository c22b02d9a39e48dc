/*
 * Describes one news or information item: id, cover image, title, full and short text, source, a
 * date-time string and a detail link. It is a plain bean of getters and setters. Nothing here
 * derives the short text from the full text or checks the link.
 */
package com.alnonor.shht.webinterface.model;

/**
 * @Describe 资讯信息
 */
public class W_HouseInfo {

    /**
     * Boxed id, null for an item that has not been given one.
     */
    private Integer tableId;
    private String coverImagePath;
    private String theName;      // 资讯名
    private String indexContent; // 具体资讯
    private String shortContent; // 资讯简介
    private String source; // 来源
    /**
     * Held as a String, so its format is whatever the producer writes, and sorting by it is
     * textual.
     */
    private String dateTime;      // 日期时间
    private String detailUrl; // 详情链接

    public Integer getTableId() {
        return tableId;
    }

    public void setTableId(Integer tableId) {
        this.tableId = tableId;
    }

    public String getCoverImagePath() {
        return coverImagePath;
    }

    public void setCoverImagePath(String coverImagePath) {
        this.coverImagePath = coverImagePath;
    }

    public String getTheName() {
        return theName;
    }

    public void setTheName(String theName) {
        this.theName = theName;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getIndexContent() {
        return indexContent;
    }

    public void setIndexContent(String indexContent) {
        this.indexContent = indexContent;
    }

    public String getShortContent() {
        return shortContent;
    }

    public void setShortContent(String shortContent) {
        this.shortContent = shortContent;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

}
