package com.alnonor.shht.webinterface.model;

import java.io.Serializable;

/**
 * 专业人士认证资料
 */
public class W_MemberCer implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer professional;
	private String realName;
	private String company;
	private String designerType;
	private String designCase;
	private String practisingCertificateNo;
	private String awards;
	private String areasOfSpecificity;
	private String personalIntroduction;
	private String idCardNumber;
	private String idCardFrontImagePath;
	private String idCardReverseImagePath;
	private String businessCard;
	private Integer state;

	public Integer getProfessional() {
		return professional;
	}

	public void setProfessional(Integer professional) {
		this.professional = professional;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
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

	public String getAreasOfSpecificity() {
		return areasOfSpecificity;
	}

	public void setAreasOfSpecificity(String areasOfSpecificity) {
		this.areasOfSpecificity = areasOfSpecificity;
	}

	public String getPersonalIntroduction() {
		return personalIntroduction;
	}

	public void setPersonalIntroduction(String personalIntroduction) {
		this.personalIntroduction = personalIntroduction;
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

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}
}
