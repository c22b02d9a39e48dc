/*
 * Full profile of a service professional: common fields plus the lawyer-only and designer-only
 * fields that the comments mark. Only getters are declared, so no method here assigns a field.
 * Values must be filled from outside these methods, for example by reflection; otherwise every
 * getter returns null.
 */
package com.alnonor.shht.webinterface.model;

public class W_ProfessionalDetail {
    private Integer memberId; // 律师，评估师，设计师Id
    private String headImagePath; // 头像
    /**
     * A Boolean here, whereas W_Professional holds the same flag as text, so moving data between
     * the two needs a conversion.
     */
    private Boolean isCerPass; // 认证是否通过
    private Boolean isOnline; // 是否在线
    private String memberName; // 名称
    private String company; // 单位
    private String lawyerOffice; // 律所
    private String phoneNumber; // 电话号码
    private String areasOfSpecificity; // 擅长领域
    private String practisingCertificateNo; // 执业证号（律师专属）
    private String awards; // 所获奖项（律师专属）
    private String address; // 地址
    private String personalIntroduction; // 个人简介
    private String designerType; // 设计师类型（设计师专属）
    private String designCase; // 设计案例（设计师专属）

    public Integer getMemberId() {
        return memberId;
    }

    public String getHeadImagePath() {
        return headImagePath;
    }

    public Boolean getIsCerPass() {
        return isCerPass;
    }

    public Boolean getIsOnline() {
        return isOnline;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getCompany() {
        return company;
    }

    public String getLawyerOffice() {
        return lawyerOffice;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getAreasOfSpecificity() {
        return areasOfSpecificity;
    }

    public String getPractisingCertificateNo() {
        return practisingCertificateNo;
    }

    public String getAwards() {
        return awards;
    }

    public String getAddress() {
        return address;
    }

    public String getPersonalIntroduction() {
        return personalIntroduction;
    }

    public String getDesignerType() {
        return designerType;
    }

    public String getDesignCase() {
        return designCase;
    }
}
