/*
 * Carries the chat-service identity of a member: account id, display name, avatar path, a numeric
 * professional code and an object-type string. Getters come first and setters after, and none of
 * them validates or converts its value.
 */
package com.alnonor.shht.webinterface.model;

public class W_HuanxinUser {

    private String huanXinId;
    private String memberName;
    private String headImagePath;
    /**
     * An Integer code whose values are not defined here. It may be null.
     */
    private Integer professional;
    private String objectType;

    public String getHuanXinId() {
        return huanXinId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getHeadImagePath() {
        return headImagePath;
    }

    public Integer getProfessional() {
        return professional;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setHuanXinId(String huanXinId) {
        this.huanXinId = huanXinId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setHeadImagePath(String headImagePath) {
        this.headImagePath = headImagePath;
    }

    public void setProfessional(Integer professional) {
        this.professional = professional;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

}
