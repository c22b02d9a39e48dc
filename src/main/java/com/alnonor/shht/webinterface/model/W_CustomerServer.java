/*
 * Describes one customer-service contact: a chat-service account id, an avatar path, a display
 * name, a numeric type, and the latest chat text with its time. It has plain getters and setters
 * only, with no validation.
 */
package com.alnonor.shht.webinterface.model;

/**
 * @Describe 客服信息
 */
public class W_CustomerServer {

    private String huanXinId; // 环信账号
    private String headImagePath;
    private String theName; // 名称
    /**
     * The meaning of the type codes is not defined in this class. It only stores the Integer,
     * which may be null.
     */
    private Integer type;
    private String content;   // 聊天内容
    /**
     * Stored as a boxed Long with no unit conversion here, and null until set.
     */
    private Long chatTime;    // 聊天时间

    public String getHuanXinId() {
        return huanXinId;
    }

    public void setHuanXinId(String huanXinId) {
        this.huanXinId = huanXinId;
    }

    public String getHeadImagePath() {
        return headImagePath;
    }

    public void setHeadImagePath(String headImagePath) {
        this.headImagePath = headImagePath;
    }

    public String getTheName() {
        return theName;
    }

    public void setTheName(String theName) {
        this.theName = theName;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getChatTime() {
        return chatTime;
    }

    public void setChatTime(Long chatTime) {
        this.chatTime = chatTime;
    }
}
