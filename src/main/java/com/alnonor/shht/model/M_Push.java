/*
 * Holds one pushed notice as plain data: an id, a type and id pair linking it to another record,
 * and the title and content text.
 */
package com.alnonor.shht.model;

/**
 * 消息推送
 */
public class M_Push {
    private Integer noticeSendId;            //消息ID
    /**
     * Type and id are separate boxed values that both start null, so a reader should check each
     * before treating the pair as a link.
     */
    private Integer theAssociatedType;        //关联类型
    private Integer theAssociatedId;        //关联属性ID
    private String title;                    //标题
    private String content;                    //内容

    public Integer getNoticeSendId() {
        return noticeSendId;
    }

    public void setNoticeSendId(Integer noticeSendId) {
        this.noticeSendId = noticeSendId;
    }

    public Integer getTheAssociatedType() {
        return theAssociatedType;
    }

    public void setTheAssociatedType(Integer theAssociatedType) {
        this.theAssociatedType = theAssociatedType;
    }

    public Integer getTheAssociatedId() {
        return theAssociatedId;
    }

    public void setTheAssociatedId(Integer theAssociatedId) {
        this.theAssociatedId = theAssociatedId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
