/*
 * Summary of a service professional as the interface delivers it, with a converter to
 * W_ServerPerson. The fields are filled through the setters, and toServerPerson then copies them
 * into a new object, renaming several along the way.
 */
package com.alnonor.shht.webinterface.model;

/**
 * @Describe 获得所有的专业提供者接口信息
 */
public class W_Professional {

    private Integer memberId; // 律师，评估师，设计师Id
    private String huanXinId; // 环信账号
    private String headImagePath; // 头像
    private Boolean isOnline; // 是否在线
    private String memberName; // 名称
    private String company; // 单位
    private String phoneNumber; // 电话号码
    private String address; // 地址
    /**
     * Held as text rather than a Boolean, unlike in the detail model. Only the converter below
     * interprets it.
     */
    private String isCerPass; // 认证是否通过

    /**
     * Builds a new W_ServerPerson on each call. memberId becomes id, headImagePath becomes
     * photoPath, phoneNumber becomes contactInfo, and the rest keep their names.
     * Boolean.parseBoolean yields true only for the text true in any letter case: "TRUE" gives
     * true, while "1", "yes" or a null isCerPass all give false.
     */
    public W_ServerPerson toServerPerson() {
        W_ServerPerson serverPerson = new W_ServerPerson();
        serverPerson.setId(memberId);
        serverPerson.setPhotoPath(headImagePath);
        // Identity certification is taken from isCerPass.
        serverPerson.setIdentityCertificated( Boolean.parseBoolean(isCerPass));
        // isOnline is passed on as the boxed Boolean, null included.
        serverPerson.setOnline(isOnline);
        serverPerson.setName(memberName);
        serverPerson.setCompany(company);
        serverPerson.setContactInfo( phoneNumber);
        serverPerson.setHuanXinId(huanXinId);
        serverPerson.setAddress( address);
        return serverPerson;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public String getHeadImagePath() {
        return headImagePath;
    }

    public void setHeadImagePath(String headImagePath) {
        this.headImagePath = headImagePath;
    }

    public Boolean getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(Boolean isOnline) {
        this.isOnline = isOnline;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getHuanXinId() {
        return huanXinId;
    }

    public void setHuanXinId(String huanXinId) {
        this.huanXinId = huanXinId;
    }

    public String getIsCerPass() {
        return isCerPass;
    }

    public void setIsCerPass(String isCerPass) {
        this.isCerPass = isCerPass;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
