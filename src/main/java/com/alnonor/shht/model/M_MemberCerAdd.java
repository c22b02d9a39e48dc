/*
 * Carries one professional certification request as plain data: a type code in professional, then
 * fields used only by designers, by agency companies or by lawyers, and a shared block of
 * identity, certificate and image fields. Each field has a getter and setter that store and return
 * the value unchanged, with no checks, so unset fields read back as null. The type code decides
 * which group matters, so callers fill the group that matches that code before reading the object
 * back out.
 */
package com.alnonor.shht.model;

/**
 * 认证号码
 */
public class M_MemberCerAdd {

    /**
     * Defaults to 1, the first type, whose form Activity_MemberCerAdd shows until another is picked.
     */
    private Integer professional = 1;        //认证的类型（设计师，中介）

    // ---------------设计师-------------------
    private String store;                                //所在门店
    /**
     * Designer-only, like store and designCase; when professional selects another type these stay
     * null unless a caller sets them anyway.
     */
    private String designerType;                        //擅长风格
    private String designCase;                            //作品案例
    // ---------------中介公司-----------------
    private String company;                            //所属公司
    // ---------------律师-----------------
    private String lawyerOffice;                        //律师事务所
    /**
     * Lawyer-only: together with lawyerOffice, these are the two type-specific fields for that
     * group, and everything else for a lawyer comes from the shared block.
     */
    private String areasOfSpecificity;                    //执业范围

    // -----------------公共--------------------
    private String practisingCertificateNo;                //执业证号（设计师，中介）
    private String realName;                            //真实姓名(设计师，中介)
    private String idCardNumber;                        //身份证号(设计师，中介)
    /**
     * Both ID image fields hold path strings rather than image bytes, so copying the object copies
     * only the two paths.
     */
    private String idCardReverseImagePath;                //身份证反面(设计师，中介，律师)
    private String idCardFrontImagePath;                //身份证正面(设计师，中介，律师)
    private String businessCard;                        //名片(设计师，中介)
    private String personalIntroduction;                //个人简介(设计师，中介)
    private String awards;                            //所获奖项(设计师，中介)

    /**
     * The value is boxed: it starts at 1, but after setProfessional(null) it returns null, and
     * unboxing it into an int then throws NullPointerException.
     */
    public Integer getProfessional() {
        return professional;
    }

    public void setProfessional(Integer professional) {
        this.professional = professional;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public String getIdCardFrontImagePath() {
        return idCardFrontImagePath;
    }

    public void setIdCardFrontImagePath(String idCardFrontImagePath) {
        this.idCardFrontImagePath = idCardFrontImagePath;
    }

    public String getIdCardReverseImagePath() {
        return idCardReverseImagePath;
    }

    public void setIdCardReverseImagePath(String idCardReverseImagePath) {
        this.idCardReverseImagePath = idCardReverseImagePath;
    }

    public String getBusinessCard() {
        return businessCard;
    }

    public void setBusinessCard(String businessCard) {
        this.businessCard = businessCard;
    }

    public String getPractisingCertificateNo() {
        return practisingCertificateNo;
    }

    public void setPractisingCertificateNo(String practisingCertificateNo) {
        this.practisingCertificateNo = practisingCertificateNo;
    }

    public String getAwards() {
        return awards;
    }

    public void setAwards(String awards) {
        this.awards = awards;
    }

    public String getPersonalIntroduction() {
        return personalIntroduction;
    }

    public void setPersonalIntroduction(String personalIntroduction) {
        this.personalIntroduction = personalIntroduction;
    }

    public String getAreasOfSpecificity() {
        return areasOfSpecificity;
    }

    public void setAreasOfSpecificity(String areasOfSpecificity) {
        this.areasOfSpecificity = areasOfSpecificity;
    }

    public String getLawyerOffice() {
        return lawyerOffice;
    }

    public void setLawyerOffice(String lawyerOffice) {
        this.lawyerOffice = lawyerOffice;
    }

    public String getDesignerType() {
        return designerType;
    }

    public void setDesignerType(String designerType) {
        this.designerType = designerType;
    }

    public String getDesignCase() {
        return designCase;
    }

    public void setDesignCase(String designCase) {
        this.designCase = designCase;
    }
}
